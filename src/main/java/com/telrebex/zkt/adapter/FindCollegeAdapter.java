/*
 * Lays out a RecyclerView of CollegeGroup rows between the base DefaultAdapter's top, header,
 * footer and bottom rows, and gives each body row one of two view types depending on its
 * getCollegeModel() value. getItemViewType picks the type for a position, and onCreateViewHolder
 * turns that type back into a holder by asking one of the two listeners set through the setters.
 * Both listeners must be set before body rows of their type are created.
 */
package com.telrebex.zkt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telrebex.zkt.holder.find.college.FindCollegeGroupViewListener;
import com.telrebex.zkt.holder.find.college.FindCollegeViewListener;
import com.telrebex.zkt.model.CollegeGroup;
import com.telrebex.zkt.model.CollegeType;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class FindCollegeAdapter extends  DefaultAdapter<CollegeGroup>{
    /**
     * View type for body rows whose getCollegeModel() is 0; TYPE, one above it, is used for every
     * other value.
     */
    public static final int GROUP=100003;
    public static final int TYPE=GROUP + 1;
    private FindCollegeViewListener findCollegeViewListener;
    private FindCollegeGroupViewListener findCollegeGroupViewListener;

    public void setFindCollegeViewListener(FindCollegeViewListener findCollegeViewListener) {
        this.findCollegeViewListener = findCollegeViewListener;
    }

    public void setFindCollegeGroupViewListener(FindCollegeGroupViewListener findCollegeGroupViewListener) {
        this.findCollegeGroupViewListener = findCollegeGroupViewListener;
    }

    public FindCollegeAdapter(Context context, List<CollegeGroup> lists, int itemID) {
        super(context, lists, itemID, null);
    }


    @Override
    public int getItemViewType(int position) {
        if (position < tops.size()) {
            position = 100001;
        } else if (position < heards.size() + tops.size()) {
            // header rows use their position as view type
        } else if (position < heards.size() + tops.size() + lists.size()) {
            // Body index is the position minus the top and header rows; e.g. with 1 top and 2
            // headers, position 3 reads lists.get(0).
            position=lists.get(position-heards.size()-tops.size()).getCollegeModel()==0?GROUP:TYPE;
        } else if (position < heards.size() + lists.size() + foots.size() + tops.size()) {
            // footer rows use their position as view type
        } else {
            position = 100002;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 100001) {
            // Header rows carry their position as view type, so subtracting the top count gives
            // the header index.
            holder = tops.get(0);
        } else if (viewType < heards.size() + tops.size()) {
            holder = heards.get(viewType - tops.size());
        } else if (viewType == 100000) {
           holder= ((DefaultAdapterViewListener)listener).getBodyHolder(context,lists,itemID);
        }else if(viewType==TYPE){
            // The same list object is handed over through a raw List cast, so its element type is
            // not checked at this point.
            holder=findCollegeViewListener.getBodyHolder(context,(List<CollegeType>)(List)lists,itemID);
        } else if(viewType==GROUP ){
            holder=findCollegeGroupViewListener.getBodyHolder(context,lists,itemID);
        }else if (viewType < heards.size() + lists.size() + foots.size() + tops.size()) {
            holder = foots.get(viewType - heards.size() - lists.size() - tops.size());
        } else if (viewType == 100002) {
            holder = booms.get(0);
        }
        return holder;
    }

}
