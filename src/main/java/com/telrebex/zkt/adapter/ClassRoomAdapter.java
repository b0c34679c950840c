/*
 * Builds a classroom list in fixed bands: inherited top rows, one row per video type in headList,
 * a static header shown only when there are videos, the video rows, inherited footer rows and
 * finally inherited bottom rows. getItemViewType, onBindViewHolder and onCreateViewHolder each
 * recompute the band boundaries from the same sizes, and getItemCount refreshes the static-header
 * flag before those run. Under a grid layout, header and footer rows stretch across all columns.
 */
package com.telrebex.zkt.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.http.model.room.VideoType;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.holder.CustomPeakHolder;
import em.sang.com.allrecycleview.inter.CustomAdapterListener;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class ClassRoomAdapter extends DefaultAdapter<VideoModel> {


    private final static int HEAD = 100003;
    private final static int HEAD2 = 100004;

    protected List<VideoType> headList;
    /**
     * Declared with the wider listener type, but the constructor assigns a
     * DefaultAdapterViewListener, which the cast in onCreateViewHolder relies on.
     */
    public CustomAdapterListener<VideoType> headListener;
    private boolean hasHead2;

    public ClassRoomAdapter(Context context, List<VideoModel> lists, DefaultAdapterViewListener<VideoModel> listener, List<VideoType> headList, DefaultAdapterViewListener<VideoType> headListener) {
        super(context, lists, 0, listener);
        this.headList = headList;
        this.headListener = headListener;

        // The static header appears only when there is at least one video.
        hasHead2 = lists != null && lists.size() > 0;
    }

    public List<VideoType> getHeadList() {
        return headList;
    }

    /**
     * getItemCount recomputes the flag from lists, so a value set here lasts only until the next
     * count.
     */
    public void setHasHead2(boolean hasHead2) {
        this.hasHead2 = hasHead2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example bands with one top row, three types, videos present, four videos and two
        // footers: top 0, types 1-3, static header 4, videos 5-8, footers 9-10, bottom rows from
        // 11.
        if (position < tops.size()) {
            return 100001;
        } else {
            if (position < (headList.size() + tops.size())) {
                return HEAD;
            } else {
                if (position < (headList.size() + tops.size()) + (hasHead2 ? 1 : 0)) {
                    return HEAD2;
                } else {
                    if (position < (headList.size() + lists.size() + tops.size()) + (hasHead2 ? 1 : 0)) {
                        return 100000;
                    } else {
                        if (position < (headList.size() + lists.size() + tops.size()+ foots.size() ) + (hasHead2 ? 1 : 0)) {
                            // footer rows use their position as view type
                            return position;
                        } else {
                            // Anything past the footers is a bottom row.
                            return 100002;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < tops.size()) {
            ((CustomPeakHolder) holder).initView(position, context);
        } else {
            // Type rows are indexed from zero within headList by removing the top rows.
            if (position < (headList.size() + tops.size())) {
                ((CustomHolder) holder).initView(position - tops.size(), headList, context);
            } else {
                // The static header layout needs no data, so nothing is bound to it.
                if (position < (headList.size() + tops.size()) + (hasHead2 ? 1 : 0)) {
                } else {
                    // The video index drops tops, type rows and the static header: in the example,
                    // position 5 maps to video 0.
                    if (position < (headList.size() + lists.size() + tops.size()) + (hasHead2 ? 1 : 0)) {
                        ((CustomHolder) holder).initView(position - headList.size() - tops.size() - (hasHead2 ? 1 : 0), lists, context);
                    } else {
                        // Footer rows are indexed within foots; anything later is indexed within
                        // the bottom band.
                        if (position < (headList.size() + lists.size() + tops.size()+ foots.size() ) + (hasHead2 ? 1 : 0)) {
                            ((CustomPeakHolder) holder).initView(position - headList.size() - tops.size() - lists.size() - (hasHead2 ? 1 : 0), context);
                        } else {
                            ((CustomPeakHolder) holder).initView(position - headList.size() - tops.size() - lists.size() - foots.size() - (hasHead2 ? 1 : 0), context);
                        }
                    }
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 100001) {
            holder = tops.get(0);
        } else {
            if (viewType == HEAD) {
                // Holders for type rows come from headListener, bound to headList rather than the
                // video list.
                holder = ((DefaultAdapterViewListener<VideoType>) headListener).getBodyHolder(context, headList, itemID);
            } else {
                if (viewType == HEAD2) {
                    holder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.new_header2_class_room, parent, false)) {
                    };
                } else {
                    if (viewType == 100000) {
                        holder = ((DefaultAdapterViewListener<VideoModel>) listener).getBodyHolder(context, lists, itemID);
                    } else {
                        // HEAD and HEAD2 are checked first, so only footer types reach here; a
                        // footer's type is its position, so the footer index is recovered by
                        // removing the earlier bands: in the example, type 9 gives 9 - 3 - 4 - 1 -
                        // 1 = 0.
                        if (viewType < (headList.size() + lists.size() + tops.size()+ foots.size() ) + (hasHead2 ? 1 : 0)) {
                            holder = foots.get(viewType - headList.size() - lists.size() - tops.size() - (hasHead2 ? 1 : 0));
                        } else {
                            if (viewType == 100002) {
                                holder = booms.get(0);
                            }
                        }
                    }
                }
            }
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Refreshed here because the video list may have changed since construction.
        hasHead2 = lists != null && lists.size() > 0;
        return super.getItemCount() + headList.size() + (hasHead2 ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Rows the base adapter reports as header or footer take the full span count;
                    // all others fill one column.
                    return (isHeader(position) || isFooter(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
