/*
 * Shows the class-room tab: a two-column grid with a banner header, a block of video-type tiles
 * and a list of videos, under a title bar whose background fades in as the list scrolls.
 * initViewAndData sets up the title bar, then creates the three shared lists and the adapter, then
 * starts loading. requestData fetches the classify data and appends banners and types into the
 * lists the adapter and header already hold, and only then asks for the video list. An event with
 * code 10004 clears the videos and re-queries them, and taps on video items go through
 * onItemClick, which gates VIP-only videos.
 */
package com.telrebex.zkt.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.activity.VideoListActivity;
import com.telrebex.zkt.activity.VideoRecordActivity;
import com.telrebex.zkt.activity.VideoSearchActivity;
import com.telrebex.zkt.adapter.ClassRoomAdapter;
import com.telrebex.zkt.holder.BlankFooter;
import com.telrebex.zkt.holder.classroom.ClassroomHeaderListener;
import com.telrebex.zkt.holder.classroom.ClassroomTop;
import com.telrebex.zkt.holder.classroom.ClassroomViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.ClassroomCallback;
import com.telrebex.zkt.http.callback.ClassroomVideoCallback;
import com.telrebex.zkt.http.model.home.ImageModel;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.http.model.room.ClassRoomResult;
import com.telrebex.zkt.http.model.room.ClassVideoResult;
import com.telrebex.zkt.http.model.room.VideoType;
import com.telrebex.zkt.util.UserUtil;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomFragment extends BaseFragment implements OnToolsItemClickListener<VideoModel> {

    @Bind(R.id.title_bar_title)
    TextView title;

    @Bind(R.id.title_bar_background)
    RelativeLayout titleParent;

    @Bind(R.id.title_bar_parent)
    Toolbar titleParentLayout;

    @Bind(R.id.title_bar_background_view)
    RelativeLayout titleBg;

    @Bind(R.id.fragment_class_room_content)
    SwipeRecyclerView content;

    @Bind(R.id.title_bar_left)
    LinearLayout left;

    @Bind(R.id.title_bar_left_image)
    ImageView leftImage;

    @Bind(R.id.title_bar_right_image)
    ImageView rightImage;

    @Bind(R.id.title_bar_left_text)
    TextView leftText;

    @Bind(R.id.title_bar_right)
    LinearLayout right;

    @Bind(R.id.title_bar_right_text)
    TextView rightText;

    @Bind(R.id.temp_status)
    View tempStatus;

    /**
     * data, headList and bannerList are created once in initList and handed by reference to the
     * adapter, the header holder and the video callbacks, so later code fills them in place rather
     * than replacing them.
     */
    private List<VideoModel> data;
    private List<VideoType> headList;
    private List<ImageModel> bannerList;
    /**
     * Passed as an argument to each video-list request; it defaults to 0 and no method here
     * changes it.
     */
    private int current;
    private ClassRoomAdapter adapter;

    @Override
    protected void initViewAndData() {
        // Order matters: initList creates the lists and adapter that requestData's callbacks write
        // into, so it must run first.
        initTitle();
        initList();
        requestData();
    }

    private void initTitle() {
        title.setText("");
        titleBg.setBackgroundResource(R.color.red);
        // The background starts fully transparent, and the scroll listener in initList raises its
        // alpha.
        titleBg.setAlpha(0f);
        titleBg.setVisibility(View.VISIBLE);
        left.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(R.drawable.icon_video_record);
        rightImage.setImageResource(R.drawable.icon_video_search);
        left.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getApp().isLogin() is false, the click does nothing here.
                if (getApp().isLogin()) {
                    readyGo(VideoRecordActivity.class);
                }
            }
        }));
        right.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(VideoSearchActivity.class);
            }
        }));
        setTempStatus();
    }

    private void setTempStatus() {
        // The cast assumes tempStatus sits in a LinearLayout; its height becomes the value
        // getStatusHeight returns.
        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) tempStatus.getLayoutParams());
        params.height = getStatusHeight(getContext());
        tempStatus.setLayoutParams(params);
        // Posted so it runs after layout, when getHeight returns measured sizes. The spacer is
        // made visible only when titleParent and titleParentLayout end up the same height;
        // otherwise its visibility stays as the layout set it.
        title.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                title.getLocationOnScreen(location);
                Trace.e("title top : " + title.getTop());
                Trace.e("title height : " + title.getHeight());
                Trace.e("titleParent : " + titleParent.getHeight());
                Trace.e("titleParentLayout height : " + titleParentLayout.getHeight());
                if (titleParent.getHeight() == titleParentLayout.getHeight()) {
                    tempStatus.setVisibility(View.VISIBLE);
                }
                Trace.e("126 : " + getResources().getDimensionPixelSize(R.dimen.qb_px_126));
            }
        });
    }

    public void requestData() {
        // The two requests are chained, so the video list is requested only after the classify
        // call returns and banners and type tiles are already in the lists.
        HttpService.queryVideoClassify((BaseActivity) getActivity(), this, new ClassroomCallback((BaseActivity) getActivity(), this, ClassRoomResult.class) {
            @Override
            protected void onResult(ClassRoomResult classRoomResult) {
                // addAll appends to whatever these lists already hold; only data is cleared
                // anywhere, in onEventComming.
                ClassRoomFragment.this.bannerList.addAll(classRoomResult.data.image);
                ClassRoomFragment.this.headList.addAll(classRoomResult.data.videoType);
                // The callback receives the shared data list and adapter, and the call passes two
                // nulls, current, 10 and "0" the same way each time.
                HttpService.queryVideoListByCond((BaseActivity) ClassRoomFragment.this.getActivity(), ClassRoomFragment.this, new ClassroomVideoCallback((BaseActivity) ClassRoomFragment.this.getActivity(), ClassRoomFragment.this, ClassVideoResult.class, ClassRoomFragment.this.data, ClassRoomFragment.this.adapter), null, null, ClassRoomFragment.this.current, 10, "0");
            }
        });
    }

    private void initList() {
        data = new ArrayList<>();
        headList = new ArrayList<>();
        bannerList = new ArrayList<>();

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        content.getRecyclerView().setLayoutManager(manager);
        content.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Maps the estimated scroll distance onto 0..1 over the qb_px_340 dimension. With
                // that dimension at 340 px, a 170 px scroll gives alpha 0.5, and anything past 340
                // px stays at 1.
                float percent = Math.min(1, getScrollYDistance() * 1.0f / getResources().getDimensionPixelSize(R.dimen.qb_px_340));
                titleBg.setAlpha(percent);
            }
        });
        // Type-tile clicks open VideoListActivity with the type's medMsid and medName as "id" and
        // "title"; the fragment itself is passed to ClassroomViewListener.
        adapter = new ClassRoomAdapter(getContext(), data, new ClassroomViewListener(this), headList, new ClassroomHeaderListener(new OnToolsItemClickListener<VideoType>() {
            @Override
            public void onItemClick(int position, VideoType item) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.medMsid);
                bundle.putString("title", item.medName);
                readyGo(VideoListActivity.class, bundle);
            }
        }));
        // The header is inflated with content as parent for its layout params but not attached.
        // ClassroomTop gets bannerList by reference, so it holds the same list requestData appends
        // to.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.new_header_class_room, content, false);
        adapter.addTop(new ClassroomTop(topView, getContext(), bannerList));
        adapter.addFoots(new BlankFooter(getContext()));
        content.setAdapter(adapter);
        // Paging, refresh and the bottom view are switched off, so the video list is loaded only
        // through requestData and onEventComming.
        content.setHasBottom(false);
        content.setLoadMoreEnable(false);
        content.setRefreshEnable(false);
        content.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 (the header) and everything after the type tiles span both columns,
                // and positions 1 to headList.size() take one column each. With four types,
                // positions 1 to 4 form two rows of two and position 5 onward is full width.
                return position > 0 && position < headList.size() + 1 ? 1 : 2;
            }
        });
    }

    @Override
    public void onItemClick(int position, VideoModel item) {
        // Putting the constant first keeps a null meaVips from throwing, and a null or any value
        // other than "1" lets every user through.
        if (!getApp().isVip() && "1".equals(item.meaVips)) {
            UserUtil.showVipDialog(getContext());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("key.video.id", item.meaMsid);
            bundle.putString("key.video.title", item.meaName);
            bundle.putString("key.video.name", item.meaSpth);
            bundle.putString("key.video.des", item.meaSpjs);
            bundle.putString("key.video.avatar", item.meaSlph);
            readyGo(VideoDetailActivity.class, bundle);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_class_room;
    }

    @Override
    protected View getLoadingTargetView() {
        return content;
    }

    @Override
    protected void onFirstUserInVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Estimates scroll offset as the top header's height (its banner's qb_px_340) plus the rows
     * between it and the first visible row, each at that row's height, minus that row's top. This
     * is exact only when those rows share a height. It relies on GridLayoutManager being a
     * LinearLayoutManager, and it fails if no child is visible.
     */
    public int getScrollYDistance() {
        int position = ((LinearLayoutManager) content.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        View firstVisibleChildView = ((LinearLayoutManager) content.getRecyclerView().getLayoutManager()).findViewByPosition(position);
        int itemHeight = firstVisibleChildView.getHeight();
        return (position > 0 ? getResources().getDimensionPixelSize(R.dimen.qb_px_340) + (position - 1) * itemHeight : 0) - firstVisibleChildView.getTop();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only code 10004 is handled. It clears the videos and re-runs the video query alone,
        // leaving banners and type tiles as they are.
        if (eventCenter.getEventCode() == 10004) {
            data.clear();
            HttpService.queryVideoListByCond((BaseActivity) getActivity(), this, new ClassroomVideoCallback((BaseActivity) getActivity(), this, ClassVideoResult.class, data, adapter), null, null, current, 10, "0");
        }
    }
}
