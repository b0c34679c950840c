/*
 * Lists a video's details in one RecyclerView: VideoClassModel rows from headList follow the base
 * top rows, then ReplyModel replies from the base list, then footers and bottom rows.
 * getItemViewType, onBindViewHolder, onCreateViewHolder and getItemCount all use this order and
 * add headList's size, so headList must not be null.
 */
package com.telrebex.zkt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.video.ReplyModel;
import com.telrebex.zkt.http.model.video.VideoClassModel;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.holder.CustomPeakHolder;
import em.sang.com.allrecycleview.inter.CustomAdapterListener;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class VideoDetailAdapter extends DefaultAdapter<ReplyModel> {
    private final static int HEAD = 100003;
    protected List<VideoClassModel> headList;

    /**
     * Cast to DefaultAdapterViewListener in onCreateViewHolder, so a listener assigned here must
     * be of that type or the cast throws ClassCastException.
     */
    public CustomAdapterListener<VideoClassModel> headListener;

    public VideoDetailAdapter(Context context, List<ReplyModel> lists,DefaultAdapterViewListener<ReplyModel> listener,List<VideoClassModel> headList,DefaultAdapterViewListener<VideoClassModel> headListener) {
        // Head holders and reply holders are both created with this one reply layout as itemID.
        super(context, lists, R.layout.item_video_detail_reply, listener);
        this.headList=headList;
        this.headListener = headListener;
    }

    public List<VideoClassModel> getHeadList() {
        return headList;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < tops.size()) {
            position = 100001;
        } else if (position < tops.size() + headList.size()) {
            // E.g. with 1 top row, 1 head and 2 replies, position 0 is the top, position 1 is
            // HEAD, positions 2-3 are 100000 and position 4 starts the footers.
            position = HEAD;
        } else if (position < lists.size() + headList.size() + tops.size()) {
            position = 100000;
        } else if (position < foots.size() + headList.size() +lists.size() + tops.size()) {
            // footer rows use their position as view type
        } else {
            position = 100002;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < tops.size()) {
            int id = position;
            ((CustomPeakHolder) holder).initView(id, context);
        } else if (position < headList.size()+tops.size()) {
            int id = position - tops.size();
            ((CustomHolder) holder).initView(id,headList,context);
        } else if (position < headList.size()+tops.size() + lists.size()) {
            // The reply index subtracts the top rows and the heads: position 3 in that example
            // binds lists.get(1).
            int id = position - headList.size()-tops.size();
            ((CustomHolder)holder).initView(id,lists,context);
        } else if (position < headList.size()+lists.size() + foots.size() + tops.size()) {
            int id = position - headList.size()-lists.size() - tops.size();
            ((CustomPeakHolder) holder).initView(id, context);
        } else {
            int id = position - (headList.size()+foots.size() + lists.size()+ tops.size());
            ((CustomPeakHolder) holder).initView(id, context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 100001) {
            // Only the first top holder is returned for any top row.
            holder = tops.get(0);
        }else if (viewType ==HEAD) {
            holder =  ((DefaultAdapterViewListener) headListener).getBodyHolder(context,headList,itemID);
        } else if (viewType == 100000) {
            holder = ((DefaultAdapterViewListener) listener).getBodyHolder(context, lists, itemID);
        } else if (viewType < headList.size()+lists.size() + foots.size() + tops.size()) {
            // Footers use their position as type, so position 4 above gives foots.get(4-1-2-1) =
            // foots.get(0).
            holder = foots.get(viewType - headList.size()-lists.size() - tops.size());
        } else if (viewType == 100002) {
            holder = booms.get(0);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Adds the head rows to the base count so the replies and footers pushed down by them are
        // still reached.
        return super.getItemCount()+headList.size();
    }


}
