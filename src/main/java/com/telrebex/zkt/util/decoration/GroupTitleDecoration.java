package com.telrebex.zkt.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import java.util.List;

/**
 * Draws a group title bar above the rows that start a group. Subclasses say which adapter
 * position starts which group; they read their lists at draw time, so the lists may be refilled
 * in place after the decoration is added.
 */
public abstract class GroupTitleDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final int titleHeight;
    private final int textPaddingLeft;
    private int colorTitleBg = 0xFFDFDFDF;

    /**
     * @param titleHeight height of a title bar in px
     */
    public GroupTitleDecoration(Context context, int titleHeight) {
        this.titleHeight = titleHeight;
        // The 15 dp left padding for the title text is converted to px once, here.
        textPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        paint.setColor(0xFF999999);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    /**
     * The title to draw above the row at this adapter position, or null for none.
     */
    protected abstract String getTitle(RecyclerView parent, int position);

    public GroupTitleDecoration setColorTitleBg(int color) {
        colorTitleBg = color;
        return this;
    }

    public GroupTitleDecoration setColorTitleFont(int color) {
        paint.setColor(color);
        return this;
    }

    public GroupTitleDecoration setTitleFontSize(int px) {
        paint.setTextSize(px);
        return this;
    }

    /**
     * The tag of list.get(index) when that item shows a title and starts a group (first of the
     * list, or its tag differs from the item before); null otherwise.
     */
    protected static String groupTitle(List<? extends ISuspensionInterface> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        ISuspensionInterface item = list.get(index);
        if (item == null || !item.isShowSuspension() || item.getSuspensionTag() == null) {
            return null;
        }
        String tag = item.getSuspensionTag();
        // Comparing with the previous item's tag gives a title only to the first row of a run. A
        // null previous item counts as the start of a new group.
        if (index > 0 && list.get(index - 1) != null && tag.equals(list.get(index - 1).getSuspensionTag())) {
            return null;
        }
        return tag;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The space reserved here must match what onDraw paints. Both ask getTitle, so a subclass
        // must give the same answer for a position in both passes.
        if (position != RecyclerView.NO_POSITION && getTitle(parent, position) != null) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The bar spans the parent's width minus its padding, not the child's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows being removed or not yet bound have no adapter position and get no bar.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String title = getTitle(parent, position);
            if (title == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar fills the offset above the child, outside the child's top margin.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - titleHeight;

            // One paint draws both the bar and the text. Save the text colour, paint the bar, then
            // restore it so setColorTitleFont still applies.
            int textColor = paint.getColor();
            paint.setColor(colorTitleBg);
            c.drawRect(left, top, right, bottom, paint);
            paint.setColor(textColor);

            paint.getTextBounds(title, 0, title.length(), bounds);
            // The baseline centres the text bounds in the bar. For example, with a bar of 90 and
            // text 30 high, the baseline sits 30 above the bottom.
            c.drawText(title, left + textPaddingLeft, bottom - (titleHeight - bounds.height()) / 2f, paint);
        }
    }
}
