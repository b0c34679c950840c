// Replacement for the em.sang.com.allrecycleview library, which no registry serves.
package em.sang.com.allrecycleview.inter;

import android.content.Context;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

/**
 * Builds the holder of a body row; the adapter passes its context, its list and its item layout id.
 */
public abstract class DefaultAdapterViewListener<T> implements CustomAdapterListener<T> {

    public DefaultAdapterViewListener() {
    }

    public abstract CustomHolder getBodyHolder(Context context, List<T> lists, int itemID);
}
