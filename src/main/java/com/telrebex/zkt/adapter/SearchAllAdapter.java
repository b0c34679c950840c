/*
 * Shows search results as one RecyclerView list: college matches from headList come after the base
 * top rows, then specialty matches from the base list, then footers and bottom rows.
 * getItemViewType, onBindViewHolder, onCreateViewHolder and getItemCount share this order and each
 * adds headList's size, so both lists must stay non-null. In a grid, rows that the base class
 * reports as header or footer take the whole width, while result rows take one span each.
 */
package com.telrebex.zkt.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telrebex.zkt.http.model.search.CollegeSearchModel;
import com.telrebex.zkt.http.model.search.SpecialtySearchModel;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.holder.CustomPeakHolder;
import em.sang.com.allrecycleview.inter.CustomAdapterListener;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class SearchAllAdapter extends DefaultAdapter<SpecialtySearchModel> {
    /**
     * View type of the college rows; onCreateViewHolder resolves it before its footer range test.
     */
    private final static int HEAD = 100003;
    protected List<CollegeSearchModel> headList;

    /**
     * Stored as a CustomAdapterListener but cast back to DefaultAdapterViewListener in
     * onCreateViewHolder, so any listener assigned here must be one, or the cast throws
     * ClassCastException.
     */
    public CustomAdapterListener<CollegeSearchModel> headListener;

    public SearchAllAdapter(Context context, List<SpecialtySearchModel> lists, int itemID, DefaultAdapterViewListener<SpecialtySearchModel> listener,List<CollegeSearchModel> headList,DefaultAdapterViewListener<CollegeSearchModel> headListener) {
        super(context, lists, itemID, listener);
        this.headList=headList;
        this.headListener = headListener;
    }

    public List<CollegeSearchModel> getHeadList() {
        return headList;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < tops.size()) {
            // E.g. with no top rows, 2 colleges and 3 specialties, positions 0-1 get HEAD,
            // positions 2-4 get 100000, and a single footer sits at position 5.
            position = 100001;
        } else if (position < tops.size() + headList.size()) {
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
            // The specialty index skips the top rows and the colleges: position 3 in the example
            // above binds lists.get(1).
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
            holder = tops.get(0);
        }else if (viewType ==HEAD) {
            holder =  ((DefaultAdapterViewListener) headListener).getBodyHolder(context,headList,itemID);
        } else if (viewType == 100000) {
            holder = ((DefaultAdapterViewListener) listener).getBodyHolder(context, lists, itemID);
        } else if (viewType < headList.size()+lists.size() + foots.size() + tops.size()) {
            // A footer's type equals its position, so position 5 above maps to foots.get(5-2-3-0)
            // = foots.get(0).
            holder = foots.get(viewType - headList.size()-lists.size() - tops.size());
        } else if (viewType == 100002) {
            holder = booms.get(0);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Adds headList's rows to the base count so the rows shifted down by the colleges are
        // still reached.
        return super.getItemCount()+headList.size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A full-width span keeps header and footer rows on their own line in the
                    // grid; every other row takes one column.
                    return (isHeader(position) || isFooter(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

}
