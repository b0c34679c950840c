// Replacement for the em.sang.com.allrecycleview library, which no registry serves.
package em.sang.com.allrecycleview.holder;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A pre-built top, header or footer row. The adapter returns the same instance whenever it needs
 * the row and binds it with {@link #initView(int, Context)}.
 */
public class CustomPeakHolder<T> extends CustomHolder<T> {

    public CustomPeakHolder(View itemView) {
        super(itemView);
    }

    public CustomPeakHolder(List<T> datas, View itemView) {
        super(datas, itemView);
    }

    /**
     * Binds the row; {@code position} counts from 0 within its section. Does nothing unless
     * overridden.
     */
    public void initView(int position, Context context) {
    }
}
