/*
 * Shows one video class: a header with the player and like and follow info, the class's videos, a
 * paged comment list and a reply box. Setup builds the list and header, then chains requests in
 * order: like status, then the class's videos (which picks the first video and records a view),
 * then page 1 of comments. classId is sent with each request. currentPage is shared by refresh,
 * load more and the comment callbacks. A posted reply reloads comments from page 1.
 */
package com.telrebex.zkt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.VideoDetailAdapter;
import com.telrebex.zkt.holder.video.VideoDetailHeaderListener;
import com.telrebex.zkt.holder.video.VideoDetailReplyListener;
import com.telrebex.zkt.holder.video.VideoDetailTop;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.video.ReplyModel;
import com.telrebex.zkt.http.model.video.VideoClassModel;
import com.telrebex.zkt.http.model.video.VideoClassResult;
import com.telrebex.zkt.http.model.video.VideoCommentsResult;
import com.telrebex.zkt.http.model.video.VideoIsLikeResult;
import com.telrebex.zkt.util.SoftKeyBoardListener;
import com.telrebex.zkt.util.decoration.VideoDecoration;

import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailActivity extends BaseActivity implements OnToolsItemClickListener<VideoClassModel>, SwipeRecyclerView.OnLoadListener {

    /**
     * These are the extras keys VideoListActivity fills. Only KEY_VIDEO_ID is read in
     * getBundleExtras; initList reads the other four for the header.
     */
    public static final String KEY_VIDEO_ID = "key.video.id";
    public static final String KEY_VIDEO_TITLE = "key.video.title";
    public static final String KEY_VIDEO_NAME = "key.video.name";
    public static final String KEY_VIDEO_DES = "key.video.des";
    public static final String KEY_VIDEO_AVATAR = "key.video.avatar";

    @Bind(R.id.activity_video_detail_content)
    SwipeRecyclerView content;

    /**
     * data and headList are created once in initList and handed to both the adapter and
     * VideoDecoration. Callbacks therefore clear and refill them in place and never replace them.
     */
    private VideoDetailAdapter adapter;
    private List<ReplyModel> data;
    private List<VideoClassModel> headList;

    private String classId;
    /**
     * This is the video currently shown. It is set from the first class video or from a clicked
     * item, and is used by updateWatchTimes and getVideoId.
     */
    private String videoId;
    /**
     * The header holder is built in initList only when the intent carries extras.
     */
    private VideoDetailTop top;

    @Bind(R.id.activity_video_detail_edit)
    EditText editText;

    @Bind(R.id.activity_video_post)
    TextView postButton;

    /**
     * This is the 1-based comment page, 10 comments per request.
     */
    private int currentPage = 1;

    @Override
    protected void initViewAndData() {
        // initViewAndData reads classId, which only getBundleExtras sets. Without a login, only
        // this one class id may stay open; any other closes before listeners or requests are set
        // up.
        if (!getApp().isLogin() && !"0000000034".equals(classId)) {
            finish();
            return;
        }

        // Showing the keyboard adds qb_px_10 to the top and bottom padding, and hiding subtracts
        // it again. Show and hide must alternate to restore the start value: with qb_px_10 at 10
        // px, a padding of 20 goes to 30 and back to 20.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                editText.setPadding(editText.getPaddingStart(),
                        editText.getPaddingTop() + getResources().getDimensionPixelSize(R.dimen.qb_px_10),
                        editText.getPaddingEnd(),
                        editText.getPaddingBottom() + getResources().getDimensionPixelSize(R.dimen.qb_px_10));
                ((RelativeLayout.LayoutParams) postButton.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_20);
            }

            @Override
            public void keyBoardHide(int height) {
                editText.setPadding(editText.getPaddingStart(),
                        editText.getPaddingTop() - getResources().getDimensionPixelSize(R.dimen.qb_px_10),
                        editText.getPaddingEnd(),
                        editText.getPaddingBottom() - getResources().getDimensionPixelSize(R.dimen.qb_px_10));
                ((RelativeLayout.LayoutParams) postButton.getLayoutParams()).bottomMargin = 0;
            }
        });

        // The Send key always hides the keyboard and is reported as handled, even when the text is
        // empty and nothing is sent. Other actions return false.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //回车事件处理
                    InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String content = editText.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        sendReply();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        // initList must run first, because the request callbacks use top, adapter and headList.
        initList();
        requestLikeById();
    }

    @OnClick(R.id.activity_video_post)
    public void sendReply() {
        // Empty input does nothing. The text is read again when the request is built and is sent
        // with classId.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            HttpService.insertComments(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult emptyResult) {
                    showToastCenter("评论成功");
                    // hideKeyboard copes with no view holding focus. The focus moves to the list
                    // afterwards, so the edit text is no longer focused.
                    hideKeyboard();
                    // Clearing after success keeps the text if posting fails.
                    editText.setText("");
                    content.requestFocus();
                    content.setFocusable(true);
                    content.setFocusableInTouchMode(true);
                    // Page 1 is reloaded, so the new comment appears in the freshly fetched first
                    // page.
                    onRefresh();
                }
            }, classId, editText.getText().toString());
        }

    }

    private void requestLikeById() {
        HttpService.queryLikeById(this, this, new BaseCallback<VideoIsLikeResult>(this, this, VideoIsLikeResult.class, false, false) {
            @Override
            protected void onResult(VideoIsLikeResult videoIsLikeResult) {
                // A missing result or data counts as not liked, and a missing or empty total shows
                // "0".
                top.setLike(videoIsLikeResult != null && videoIsLikeResult.data != null && videoIsLikeResult.data.mefDzno);
                top.setLikeCount(videoIsLikeResult != null && videoIsLikeResult.data != null && !TextUtils.isEmpty(videoIsLikeResult.data.total) ? videoIsLikeResult.data.total : "0");
                // The class videos are requested only after the like status succeeds.
                requestClasses();
            }

            @Override
            public void onFailed(String code, String msg) {
                // Only failure code "0006" closes the screen. Any other failure leaves the screen
                // open, with no videos or comments requested.
                if (code.equals("0006")) {
                    finish();
                }
            }
        }, classId);
    }

    private void requestClasses() {
        HttpService.queryVideoListById(this, this, new BaseCallback<VideoClassResult>(this, this, VideoClassResult.class, false, false) {
            @Override
            protected void onResult(VideoClassResult videoClassResult) {
                headList.clear();
                // The header fields and videoId come from the first entry only. An empty list
                // shows a toast, but comments are still requested.
                headList.addAll(videoClassResult.data.resultList);
                if (videoClassResult.data.resultList.size() > 0) {
                    VideoDetailActivity.this.videoId = videoClassResult.data.resultList.get(0).mebMsid;
                    top.setFollow(videoClassResult.data.isFollow);
                    top.setFollowNumber(videoClassResult.data.followCount);
                    top.setName(videoClassResult.data.resultList.get(0).mebSpth);
                    top.setTitle(videoClassResult.data.resultList.get(0).mebName);
                    top.setUrl(videoClassResult.data.resultList.get(0).mebPath);
                    updateWatchTimes();
                } else {
                    showToastCenter("暂无视频课程");
                }

                adapter.notifyDataSetChanged();
                requestComments();
            }
        }, classId);
    }

    /**
     * This records a view of videoId. Its result is ignored.
     */
    public void updateWatchTimes() {
        HttpService.updateMebLlslByMsid(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class, false, false) {
            @Override
            protected void onResult(EmptyResult emptyResult) {

            }
        }, videoId);
    }

    private void requestComments() {
        HttpService.queryCommentsById(this, this, new BaseCallback<VideoCommentsResult>(this, this, VideoCommentsResult.class, false, false) {
            @Override
            protected void onResult(VideoCommentsResult videoCommentsResult) {
                // Page 1 replaces the comments, and later pages append to them.
                if (currentPage == 1) {
                    data.clear();
                }
                if (videoCommentsResult.data != null && videoCommentsResult.data.resultList != null) {
                    data.addAll(videoCommentsResult.data.resultList);
                }

                // A page with fewer than 10 comments is treated as the last one. For example, 7
                // results turn load more and the bottom off, while 10 leave both on.
                if (videoCommentsResult.data == null || videoCommentsResult.data.resultList == null || videoCommentsResult.data.resultList.size() < 10) {
                    content.setLoadMoreEnable(false);
                    content.setHasBottom(false);
                } else {
                    content.setLoadMoreEnable(true);
                    content.setHasBottom(true);
                }

                content.complete();
                adapter.notifyDataSetChanged();
                dismissLoadingDialog();
                Trace.e("request finished");
            }
            @Override
            public void onFailed(String code, String msg) {
                // A failed later page is given back, so the next load more asks for it again.
                if (currentPage > 1) {
                    currentPage--;
                }
                content.complete();
            }
        }, classId, currentPage, 10);
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(VideoDetailActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.getRecyclerView().setLayoutManager(manager);
        data = new ArrayList<>();
        headList = new ArrayList<>();
        adapter = new VideoDetailAdapter(VideoDetailActivity.this, data, new VideoDetailReplyListener(), headList, new VideoDetailHeaderListener(this));
        // The header is inflated against the RecyclerView but not attached, so it gets that
        // parent's layout params.
        View topView = LayoutInflater.from(VideoDetailActivity.this).inflate(R.layout.top_video_detail, content.getRecyclerView(), false);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            top = new VideoDetailTop(this, topView,
                    intent.getExtras().getString(KEY_VIDEO_TITLE),
                    intent.getExtras().getString(KEY_VIDEO_NAME),
                    intent.getExtras().getString(KEY_VIDEO_AVATAR),
                    intent.getExtras().getString(KEY_VIDEO_DES),
                    classId);
            // Keeping the header holder out of recycling keeps its views, including the player,
            // bound while it scrolls out.
            top.setIsRecyclable(false);
            adapter.addTop(top);
        }
        content.setAdapter(adapter);
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        content.setRefreshEnable(true);
        content.setOnLoadListener(VideoDetailActivity.this);
        // The decoration reads the same data and headList as the adapter, so it tracks their
        // changes.
        content.getRecyclerView().addItemDecoration(new VideoDecoration(this, data, headList)
                .setColorTitleBg(Color.WHITE)
                .setColorTitleFont(ContextCompat.getColor(this, R.color.titleText))
                .setTitleFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_40))
        );
    }

    @Override
    public void onItemClick(int position, VideoClassModel item) {
        // videoId is always updated. The header changes and a view is counted only when the
        // position is inside headList and its path differs from the one playing, so tapping the
        // current video does neither.
        videoId = item.mebMsid;
        if (position < headList.size() && headList.get(position).mebPath != null && !headList.get(position).mebPath.equals(top.getCurrentUrl())) {
            top.setName(headList.get(position).mebSpth);
            top.setTitle(headList.get(position).mebName);
            top.setUrl(headList.get(position).mebPath);
            updateWatchTimes();
        }
        adapter.notifyDataSetChanged();
    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // classId stays null if the extras lack KEY_VIDEO_ID.
        classId = extras.getString(KEY_VIDEO_ID);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter center) {
        // Event 10005 closes this screen.
        if (center.getEventCode() == 10005) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void onRefresh() {
        // Paging is switched back on before the request, and the page-1 result may switch it off
        // again.
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        currentPage = 1;//重置请求页码为一
        requestComments();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. A failed load rolls it back.
        currentPage++;
        requestComments();
    }

    @Override
    protected int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onLeftClick(View v) {
        // When the player handles the back press itself, the screen stays open.
        if (!Jzvd.backPress()) {
            super.onLeftClick(v);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the screen is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        // Event 10004 is what VideoListActivity reloads on.
        EventBus.getDefault().post(new EventCenter<>(10004));
        int flag = content.getSystemUiVisibility();
        int newFlag = flag & ~View.SYSTEM_UI_FLAG_FULLSCREEN & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
