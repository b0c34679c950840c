/*
 * Builds a home-screen RecyclerView from the base DefaultAdapter's rows plus three extra sections
 * of video, ad and news models, placed in that order after the ordinary body list and before the
 * footers. getItemViewType, onBindViewHolder, onCreateViewHolder, getItemCount, isFooter and
 * getBodySize all add the same section sizes in the same order, so moving a section means changing
 * every one of them. Each extra section takes its holders from its own listener and its data from
 * a list replaced through a setter.
 */
package com.telrebex.zkt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telrebex.zkt.holder.home.HomeAdListener;
import com.telrebex.zkt.holder.home.HomeNewListener;
import com.telrebex.zkt.holder.home.HomeVideoListener;
import com.telrebex.zkt.http.model.home.AdModel;
import com.telrebex.zkt.http.model.home.NewModel;
import com.telrebex.zkt.http.model.home.VideoModel;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.holder.CustomPeakHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends DefaultAdapter {
    /**
     * These start as empty lists in the constructor, so the adapter counts zero extra rows until
     * the setters supply data; a null passed to a setter would make every size() call throw.
     */
    private List<VideoModel> videoModels;
    private List<AdModel> adModels;
    private List<NewModel> newModels;
    /**
     * View types of the three extra sections, checked by onCreateViewHolder before its footer
     * range test.
     */
    public final static int AD = 100004;
    public final static int NEW = 100003;
    public final static int VIDEO = 100005;
    HomeAdListener adListener;
    HomeNewListener newListener;
    HomeVideoListener videoListener;

    public HomeAdapter(Context context, List lists, int itemID) {
        super(context, lists, itemID, null);
        videoModels = new ArrayList<>();
        adModels = new ArrayList<>();
        newModels = new ArrayList<>();
    }

    public void setAdListener(HomeAdListener adListener) {
        this.adListener = adListener;
    }

    public void setVideoListener(HomeVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setNewListener(HomeNewListener newListener) {
        this.newListener = newListener;
    }

    public void setVideoModels(List<VideoModel> videoModels) {
        this.videoModels = videoModels;
    }

    public void setAdModels(List<AdModel> adModels) {
        this.adModels = adModels;
    }

    public void setNewModels(List<NewModel> newModels) {
        this.newModels = newModels;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < tops.size()) {
            position = 100001;
        } else if (position < heards.size() + tops.size()) {
            // header rows use their position as view type
        } else if (position < heards.size() + tops.size() + lists.size()) {
            // Ordinary body rows get 100000, the type onCreateViewHolder hands to the base
            // listener.
            position = 100000;
        } else if (position < heards.size() + tops.size() + lists.size() + videoModels.size()) {
            // Sections follow each other: e.g. with 1 top, no headers and 2 body rows, position 3
            // is the first video row and gets VIDEO.
            position = VIDEO;
        } else if (position < heards.size() + tops.size() + lists.size() + videoModels.size() + adModels.size()) {
            position = AD;
        } else if (position < heards.size() + tops.size() + lists.size() + videoModels.size() + adModels.size() + newModels.size()) {
            position = NEW;
        } else if (position < heards.size() + tops.size() + lists.size() + videoModels.size() + adModels.size() + newModels.size() + foots.size()) {
            // footer rows use their position as view type
        } else {
            position = 100002;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position into an index inside its section by subtracting the sizes
        // of every earlier section, then binds top, header, footer and bottom rows through
        // CustomPeakHolder and list rows through CustomHolder with their own list.
        if (position < tops.size()) {
            int id = position;
            ((CustomPeakHolder) holder).initView(id, context);
        } else if (position < heards.size() + tops.size()) {
            int id = position - tops.size();
            ((CustomPeakHolder) holder).initView(id, context);
        } else if (position < heards.size() + tops.size() + lists.size()) {
            int id = position - heards.size() - tops.size();
            ((CustomHolder) holder).initView(id, lists, context);
        } else if (position < heards.size() + tops.size() + lists.size() + videoModels.size()) {
            int id = position - heards.size() - tops.size() - lists.size();
           ((CustomHolder)holder).initView(id,videoModels,context);
        }else if(position < heards.size() + tops.size() + lists.size() + videoModels.size()+adModels.size()){
            int id = position - heards.size() - tops.size() - lists.size()-videoModels.size();
            ((CustomHolder)holder).initView(id,adModels,context);
        }else if(position < heards.size() + tops.size() + lists.size() + videoModels.size()+adModels.size()+newModels.size()){
            int id = position - heards.size() - tops.size() - lists.size()-videoModels.size()-adModels.size();
            ((CustomHolder)holder).initView(id,newModels,context);
        }else if(position<heards.size() + tops.size() + lists.size() + videoModels.size()+adModels.size()+newModels.size()+foots.size()){
            int id = position - heards.size() - tops.size() - lists.size()-videoModels.size()-adModels.size()-newModels.size();
            ((CustomPeakHolder) holder).initView(id, context);
        } else {
            int id = position - (heards.size() + tops.size() + lists.size() + videoModels.size()+adModels.size()+newModels.size()+foots.size());
            ((CustomPeakHolder) holder).initView(id, context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 100001) {
            // Only the first top holder is returned, whatever top row is being created.
            holder = tops.get(0);
        } else if (viewType < heards.size() + tops.size()) {
            holder = heards.get(viewType - tops.size());
        } else if (viewType == 100000) {
            holder = ((DefaultAdapterViewListener) listener).getBodyHolder(context, lists, itemID);
        } else if (viewType == VIDEO) {
            // Each extra section's holder comes from its own listener with the shared itemID
            // layout, so a section's listener must be set before its rows are shown.
            holder = videoListener.getBodyHolder(context, videoModels, itemID);
        } else if (viewType == AD) {
            holder = adListener.getBodyHolder(context, adModels, itemID);
        } else if (viewType == NEW) {
            holder = newListener.getBodyHolder(context, newModels, itemID);
        } else if (viewType < heards.size() + lists.size() + videoModels.size() + adModels.size() + newModels.size() + foots.size() + tops.size()) {
            // Footer view types equal their position, so subtracting every earlier section gives
            // the footer index; e.g. 1 top, 2 body, 1 video, 1 ad and 2 news rows put the first
            // footer at position 7, index 7-2-1-1-2-1 = 0.
            holder = foots.get(viewType - heards.size() - lists.size() - videoModels.size() - adModels.size() - newModels.size() - tops.size());
        } else if (viewType == 100002) {
            holder = booms.get(0);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Adds the three extra sections to the base count so RecyclerView reaches their rows.
        return super.getItemCount() + videoModels.size() + adModels.size() + newModels.size();
    }

    @Override
    public boolean isFooter(int position) {
        // The footer range starts after the body and all extra sections and runs through the
        // bottom rows as well, so booms also count as footers here.
        return position >= heards.size() + lists.size() + tops.size() + videoModels.size() + adModels.size() + newModels.size()
                && position < tops.size() + heards.size() + lists.size() + foots.size() + videoModels.size()
                + adModels.size() + newModels.size() + booms.size();
    }

    @Override
    public int getBodySize() {
        // Body size here includes the three extra sections as well as the base body rows.
        return super.getBodySize() + videoModels.size() + adModels.size() + newModels.size();
    }

}
