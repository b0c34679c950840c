// Replacement for the SuspensionIndexBar library (com.mcxtzhang.indexlib), which no registry serves.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Group titles over a RecyclerView. A row whose item {@link ISuspensionInterface#isShowSuspension()
 * shows a title} and whose tag differs from the previous item's gets a title bar above it with the
 * tag; the title of the group at the top of the list stays pinned there, pushed up by the next
 * group's title. Rows map to items after {@link #setHeaderViewCount(int) the header rows}. The list
 * is read at draw time, so it may be refilled in place.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private final List<? extends ISuspensionInterface> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final int titleHeight;
    private final int textPadding;
    private int colorTitleBg = 0xffdddddd;
    private int colorTitleFont = 0xff999999;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        this.colorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        this.colorTitleFont = colorTitleFont;
        return this;
    }

    /**
     * @param titleFontSize text size in px
     */
    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        paint.setTextSize(titleFontSize);
        return this;
    }

    /**
     * Rows before the first item (adapter headers), which get no title.
     */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    private ISuspensionInterface item(int index) {
        return datas != null && index >= 0 && index < datas.size() ? datas.get(index) : null;
    }

    /**
     * Whether the item at {@code index} starts a group that shows a title.
     */
    private boolean startsGroup(int index) {
        ISuspensionInterface item = item(index);
        if (item == null || !item.isShowSuspension()) {
            return false;
        }
        ISuspensionInterface previous = item(index - 1);
        return previous == null || !equal(item.getSuspensionTag(), previous.getSuspensionTag());
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - headerViewCount;
        outRect.set(0, startsGroup(index) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int index = params.getViewLayoutPosition() - headerViewCount;
            if (startsGroup(index)) {
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - titleHeight, right, bottom, datas.get(index).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int index = first - headerViewCount;
        ISuspensionInterface item = item(index);
        if (item == null || !item.isShowSuspension()) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(first);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        int top = parent.getPaddingTop();
        // The next group's title pushes the pinned one up as it arrives.
        ISuspensionInterface next = item(index + 1);
        if (next != null && next.isShowSuspension() && !equal(item.getSuspensionTag(), next.getSuspensionTag())
                && child.getBottom() < top + titleHeight) {
            top = child.getBottom() - titleHeight;
        }
        c.save();
        c.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getHeight());
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, item.getSuspensionTag());
        c.restore();
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(left, top, right, bottom, paint);
        if (tag != null) {
            paint.setColor(colorTitleFont);
            paint.getTextBounds(tag, 0, tag.length(), bounds);
            c.drawText(tag, left + textPadding, top + (bottom - top) / 2f + bounds.height() / 2f, paint);
        }
    }
}
