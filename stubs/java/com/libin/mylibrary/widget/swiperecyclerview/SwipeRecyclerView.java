// Replacement for the SwipeRecyclerView widget of the com.libin.mylibrary library, which no registry serves.
package com.libin.mylibrary.widget.swiperecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;

/**
 * A RecyclerView under pull-to-refresh. Pulling calls {@link OnLoadListener#onRefresh()} (on by
 * default, see {@link #setRefreshEnable(boolean)}); scrolling down to the last row calls
 * {@link OnLoadListener#onLoadMore()} once, until {@link #complete()} (off by default, see
 * {@link #setLoadMoreEnable(boolean)}). While {@link #setHasBottom(boolean)} is on and the adapter has
 * body rows, one footer row follows the adapter's own rows, whose positions stay as they are.
 */
public class SwipeRecyclerView extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * View type of the footer row; the app's adapters use positions and 100000 and up.
     */
    private static final int TYPE_FOOTER = -10000;

    private final RecyclerView recyclerView;
    private DefaultAdapter<?> adapter;
    private FooterAdapter footerAdapter;
    private OnLoadListener onLoadListener;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private boolean loadMoreEnable;
    private boolean hasBottom;
    private boolean loading;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            footerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            footerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            footerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            footerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            footerAdapter.notifyDataSetChanged();
        }
    };

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onLoadListener != null) {
                    onLoadListener.onRefresh();
                } else {
                    setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Shows the adapter's rows. Later changes to the adapter show through its own notify calls.
     */
    public void setAdapter(DefaultAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        footerAdapter = new FooterAdapter();
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(footerAdapter);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        if (loadMoreEnable != enable) {
            loadMoreEnable = enable;
            notifyFooter();
        }
    }

    public void setHasBottom(boolean hasBottom) {
        if (this.hasBottom != hasBottom) {
            this.hasBottom = hasBottom;
            notifyFooter();
        }
    }

    /**
     * Ends the refresh spinner and the current load-more.
     */
    public void complete() {
        setRefreshing(false);
        loading = false;
    }

    /**
     * Span sizes by the adapter's own positions, on a grid; the footer row always spans the grid.
     */
    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        applySpanSizeLookup();
    }

    private void notifyFooter() {
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    private boolean isFooterRow(int position) {
        return footerAdapter != null && footerAdapter.hasFooter() && position == adapter.getItemCount();
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loading || isRefreshing() || onLoadListener == null || adapter == null
                || adapter.getBodySize() == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= footerAdapter.getItemCount() - 1) {
            loading = true;
            onLoadListener.onLoadMore();
        }
    }

    /**
     * Puts a lookup on the grid that gives the footer row the whole width and asks the caller's
     * lookup (or else the one the adapter set when attached) for every other row.
     */
    private void applySpanSizeLookup() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) manager;
        GridLayoutManager.SpanSizeLookup inner = spanSizeLookup;
        if (inner == null) {
            inner = grid.getSpanSizeLookup();
            if (inner instanceof FooterSpanSizeLookup) {
                inner = ((FooterSpanSizeLookup) inner).inner;
            }
        }
        grid.setSpanSizeLookup(new FooterSpanSizeLookup(grid, inner));
        recyclerView.requestLayout();
    }

    private class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup inner;

        FooterSpanSizeLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            return isFooterRow(position) ? grid.getSpanCount() : inner.getSpanSize(position);
        }
    }

    /**
     * The app's adapter plus the footer row.
     */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        boolean hasFooter() {
            return hasBottom && adapter.getBodySize() > 0;
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooterRow(position) ? TYPE_FOOTER : adapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView text = new TextView(parent.getContext());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics());
                text.setPadding(padding, padding, padding, padding);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                text.setTextColor(Color.GRAY);
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(text) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_FOOTER) {
                ((TextView) holder.itemView).setText(loadMoreEnable ? "加载中…" : "没有更多了");
            } else {
                adapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
            applySpanSizeLookup();
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
