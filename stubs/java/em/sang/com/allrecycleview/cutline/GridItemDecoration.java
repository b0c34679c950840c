// Replacement for the em.sang.com.allrecycleview library, which no registry serves.
package em.sang.com.allrecycleview.cutline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: a line below every cell and one to the right of every cell that does not end its
 * row. Rows that span the whole width get only the line below.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int lineWidth;
    private final Paint paint;

    /**
     * @param lineWidth line thickness in px
     * @param color     colour value (not a resource id)
     */
    public GridItemDecoration(Context context, int lineWidth, int color) {
        this.lineWidth = lineWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean endsRow(View view, RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            return params.getSpanIndex() + params.getSpanSize() >= ((GridLayoutManager) manager).getSpanCount();
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, endsRow(view, parent) ? 0 : lineWidth, lineWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            boolean endsRow = endsRow(child, parent);
            c.drawRect(left, bottom, endsRow ? right : right + lineWidth, bottom + lineWidth, paint);
            if (!endsRow) {
                c.drawRect(right, top, right + lineWidth, bottom, paint);
            }
        }
    }
}
