/*
 * Pages through messages in a refreshable list and opens a tapped one in MessageDetailActivity.
 * requestData asks queryMessageList for page currentPage with 10 items per page. Its callback
 * replaces the list on page 1 and appends otherwise, then switches between the empty view and the
 * list and turns load more on or off. onRefresh and onLoadMore only move currentPage before
 * calling requestData, and the callbacks undo a move that brought nothing.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.message.MessageViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.message.MessageListResult;
import com.telrebex.zkt.http.model.message.MessageModel;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class MessageListActivity extends RecyclerBaseActivity<MessageModel> implements OnToolsItemClickListener<MessageModel> {
    /**
     * Page number sent with every request, starting at 1.
     */
    private int currentPage=1;
    @Override
    protected String getTitleStr() {
        return getString(R.string.label_mine_13);
    }

    @Override
    public DefaultAdapterViewListener<MessageModel> getViewListener() {
        return new MessageViewListener(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public void initView() {
        content.setRefreshEnable(true);
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        requestData();
    }

    private void requestData() {
        HttpService.queryMessageList(this, this, new BaseCallback<MessageListResult>(this, this, MessageListResult.class) {
            @Override
            protected void onResult(MessageListResult result) {
                // Only page 1 clears the list, so a refresh shows nothing but fresh rows while
                // later pages append.
                if (currentPage == 1) {
                    data.clear();
                }
                if (null != result.data && null != result.data.resultList) {
                    data.addAll(result.data.resultList);
                }
                // The empty view depends on the whole list, so an empty later page keeps the rows
                // already shown.
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                // Example: at page 3 an empty reply sets currentPage back to 2, so the next load
                // more asks for page 3 again.
                if (null == result.data || null == result.data.resultList || result.data.resultList.size() == 0) {
                    currentPage--;
                }
                // A page of fewer than 10 items is the last one, so load more is switched off.
                if (null != result.data && null != result.data.resultList && result.data.resultList.size() >= 10) {
                    content.setLoadMoreEnable(true);
                    content.setHasBottom(true);
                } else {
                    content.setLoadMoreEnable(false);
                    content.setHasBottom(false);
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
        }, currentPage, 10);
    }

    @Override
    public void onItemClick(int position, MessageModel item) {
        Bundle bundle = new Bundle();
        // The detail screen gets the message id under KEY_MESSAGE_ID, and the message's url and
        // title under key.web.url and key.web.title.
        bundle.putString(MessageDetailActivity.KEY_MESSAGE_ID, item.fabFaai);
        bundle.putString("key.web.url", item.faaXxdz);
        bundle.putString("key.web.title", item.faaXxbt);
        readyGo(MessageDetailActivity.class, bundle);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 and re-enabling load more lets a list that had reached its last
        // page page again after a refresh.
        currentPage = 1;
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. An empty reply or a failure undoes this.
        currentPage++;
        requestData();
    }
}
