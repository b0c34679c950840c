/*
 * Lists videos paged 10 at a time, with a drop-down filter by video type and two sort tabs.
 * initView fetches the types, then builds the menus and loads page 1. The type menu, sort tabs,
 * refresh, load more and event 10004 all end in requestVideos with currentId, sort and
 * currentPage. Tapping a video either shows the VIP dialog or opens VideoDetailActivity with the
 * video's fields as extras.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.classroom.ClassroomViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.callback.ClassroomCallback;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.http.model.room.ClassRoomResult;
import com.telrebex.zkt.http.model.room.ClassVideoResult;
import com.telrebex.zkt.http.model.room.VideoType;
import com.telrebex.zkt.util.UserUtil;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class VideoListActivity extends RecyclerConditionActivity<VideoModel> implements OnToolsItemClickListener<VideoModel> {

    private String titleStr;
    /**
     * This is the type filter from the "id" extra or the type menu. An empty or null value sends
     * no type.
     */
    private String currentId;
    private List<VideoType> videoType;
    /**
     * The sort is "0" or "1". It starts at "0" in initView and is changed by onTabClick.
     */
    private String sort;

    @Override
    protected void createMenuViews() {
        // index counts types until currentId matches. With three types and no match, the loop ends
        // at 3 and the label falls back.
        int index = 0;
        String typeStr = null;
        for (VideoType type : videoType) {
            if (type.medMsid.equals(currentId)) {
                typeStr = type.medName;
                break;
            }
            index++;
        }
        if (TextUtils.isEmpty(typeStr)) {
            typeStr = "全部";
        }

        // The matched index is passed along with the label. Choosing a type sets currentId and
        // reloads from page 1.
        createListMenuView(typeStr, videoType, new ConditionListener<VideoType>() {
            @Override
            public String getLabel(VideoType t) {
                return t.medName;
            }

            @Override
            public void onItemClick(int position, VideoType t) {
                dropDownMenu.setTabText(t.medName);
                dropDownMenu.closeMenu();
                currentId = t.medMsid;
                onRefresh();
            }
        }, index);
        // These are tab positions 1 and 2, which onTabClick maps to sort "1" and "0".
        createListMenuView("最新");
        createListMenuView("最热");
    }

    @Override
    public void onTabClick(int position) {
        // Position 0, the type tab, leaves sort unchanged.
        if (position > 0) {
            if (position == 1) {
                sort = "1";
            } else if (position == 2) {
                sort = "0";
            }
        }
        // The list is cleared and reloaded from page 1 with paging back on, as a refresh does.
        data.clear();
        onRefresh();
    }

    @Override
    protected String getTitleStr() {
        return TextUtils.isEmpty(titleStr) ? "视频" : titleStr;
    }

    @Override
    public DefaultAdapterViewListener<VideoModel> getViewListener() {
        return new ClassroomViewListener(this);
    }

    @Override
    public void onItemClick(int position, VideoModel item) {
        // Only videos with meaVips "1" are blocked, and only for users who are not VIP.
        if (!getApp().isVip() && "1".equals(item.meaVips)) {
            UserUtil.showVipDialog(this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(VideoDetailActivity.KEY_VIDEO_ID, item.meaMsid);
            bundle.putString(VideoDetailActivity.KEY_VIDEO_TITLE, item.meaName);
            bundle.putString(VideoDetailActivity.KEY_VIDEO_NAME, item.meaSpth);
            bundle.putString(VideoDetailActivity.KEY_VIDEO_DES, item.meaSpjs);
            bundle.putString(VideoDetailActivity.KEY_VIDEO_AVATAR, item.meaSlph);
            readyGo(VideoDetailActivity.class, bundle);
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_class_room;
    }

    @Override
    public void initView() {
        sort = "0";
        content.setRefreshEnable(true);
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        // The menus and the first load wait for the type list. currentId is still the value taken
        // from the extras.
        HttpService.queryVideoClassify(this, this, new ClassroomCallback(this, this, ClassRoomResult.class) {
            @Override
            protected void onResult(ClassRoomResult classRoomResult) {
                videoType = classRoomResult.data.videoType;
                initMenu();
                requestVideos(currentId);
            }
        });

    }

    private void requestVideos(String type) {
        HttpService.queryVideoListByCond(this, this, new BaseCallback<ClassVideoResult>(this, this, ClassVideoResult.class) {
            @Override
            protected void onResult(ClassVideoResult classVideoResult) {
                if (currentPage == 1) {
                    data.clear();
                }
                if (classVideoResult.data != null && classVideoResult.data.resultList != null) {
                    data.addAll(classVideoResult.data.resultList);
                }
                // A null list, or fewer than 10 videos, stops paging. A full page keeps the flags
                // onRefresh set.
                if (classVideoResult.data == null || classVideoResult.data.resultList == null) {
                    content.setHasBottom(false);
                    content.setLoadMoreEnable(false);
                } else if (classVideoResult.data.resultList.size() < 10) {
                    content.setHasBottom(false);
                    content.setLoadMoreEnable(false);
                }
                // The empty view appears only when the whole list is empty, for example when page
                // 1 returns nothing.
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                content.complete();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed later page is given back, so the next load more asks for it again.
                if (currentPage > 1) {
                    currentPage--;
                }
                content.complete();
            }
        }, TextUtils.isEmpty(type) ? null : type, null, currentPage, 10, sort);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both extras may be absent. getTitleStr then falls back to its default title.
        currentId = extras.getString("id");
        titleStr = extras.getString("title");
    }

    @Override
    protected void onEventComming(EventCenter center) {
        // Event 10004 is posted by VideoDetailActivity.onStop, so returning from a video reloads
        // this list from page 1.
        if (center.getEventCode() == 10004) {
            data.clear();
            onRefresh();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Paging is turned on before page 1 is requested, because a short page turns it off again.
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        currentPage = 1;
        requestVideos(currentId);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        currentPage++;
        requestVideos(currentId);
    }

}
