// Replacement for the em.sang.com.allrecycleview library, which no registry serves.
package em.sang.com.allrecycleview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.holder.CustomPeakHolder;
import em.sang.com.allrecycleview.inter.CustomAdapterListener;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows run in this order: tops, headers ({@code heards}), body ({@code lists}), footers, bottoms.
 * View types: 100001 for a top row (always {@code tops.get(0)}), the row's own position for a header
 * or footer row, 100000 for a body row (built by the listener), 100002 for a bottom row
 * ({@code booms.get(0)}). Positions must stay below these numbers.
 */
public class DefaultAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_BODY = 100000;
    public static final int TYPE_TOP = 100001;
    public static final int TYPE_BOTTOM = 100002;

    /**
     * A plain (non-generic) list type, so that {@code get} still gives a holder in subclasses that
     * extend this adapter raw.
     */
    public static class PeakHolders extends ArrayList<CustomPeakHolder> {
    }

    protected PeakHolders tops = new PeakHolders();
    protected PeakHolders heards = new PeakHolders();
    protected PeakHolders foots = new PeakHolders();
    protected PeakHolders booms = new PeakHolders();

    protected List<T> lists;
    protected Context context;
    protected int itemID;
    public CustomAdapterListener<T> listener;

    /**
     * @param lists    kept as it is (callers change it in place); null becomes a new empty list
     * @param itemID   layout id handed to the listener for body rows
     * @param listener builds body holders; may be null when a subclass builds them itself
     */
    public DefaultAdapter(Context context, List<T> lists, int itemID, DefaultAdapterViewListener<T> listener) {
        this.context = context;
        this.lists = lists != null ? lists : new ArrayList<T>();
        this.itemID = itemID;
        this.listener = listener;
    }

    public void addTop(CustomPeakHolder holder) {
        tops.add(holder);
        notifyDataSetChanged();
    }

    public void addHead(CustomPeakHolder holder) {
        heards.add(holder);
        notifyDataSetChanged();
    }

    public void addFoots(CustomPeakHolder holder) {
        foots.add(holder);
        notifyDataSetChanged();
    }

    public PeakHolders getHeards() {
        return heards;
    }

    /**
     * True for top and header rows.
     */
    public boolean isHeader(int position) {
        return position < tops.size() + heards.size();
    }

    /**
     * True for footer and bottom rows.
     */
    public boolean isFooter(int position) {
        int start = tops.size() + heards.size() + lists.size();
        return position >= start && position < start + foots.size() + booms.size();
    }

    public int getBodySize() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headEnd = tops.size() + heards.size();
        int bodyEnd = headEnd + lists.size();
        if (position < tops.size()) {
            return TYPE_TOP;
        } else if (position < headEnd) {
            return position;
        } else if (position < bodyEnd) {
            return TYPE_BODY;
        } else if (position < bodyEnd + foots.size()) {
            return position;
        } else {
            return TYPE_BOTTOM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return tops.get(0);
        } else if (viewType == TYPE_BODY) {
            return ((DefaultAdapterViewListener<T>) listener).getBodyHolder(context, lists, itemID);
        } else if (viewType == TYPE_BOTTOM) {
            return booms.get(0);
        } else if (viewType < tops.size() + heards.size()) {
            return heards.get(viewType - tops.size());
        } else {
            return foots.get(viewType - tops.size() - heards.size() - lists.size());
        }
    }

    /**
     * Picks the section by position, so subclasses may give body rows other view types.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headEnd = tops.size() + heards.size();
        int bodyEnd = headEnd + lists.size();
        if (position < tops.size()) {
            ((CustomPeakHolder) holder).initView(position, context);
        } else if (position < headEnd) {
            ((CustomPeakHolder) holder).initView(position - tops.size(), context);
        } else if (position < bodyEnd) {
            ((CustomHolder<T>) holder).initView(position - headEnd, lists, context);
        } else if (position < bodyEnd + foots.size()) {
            ((CustomPeakHolder) holder).initView(position - bodyEnd, context);
        } else {
            ((CustomPeakHolder) holder).initView(position - bodyEnd - foots.size(), context);
        }
    }

    @Override
    public int getItemCount() {
        return tops.size() + heards.size() + lists.size() + foots.size() + booms.size();
    }

    /**
     * On a grid, header and footer rows take the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeader(position) || isFooter(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
