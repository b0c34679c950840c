// Replacement for the em.sang.com.allrecycleview library, which no registry serves.
package em.sang.com.allrecycleview.listener;

/**
 * Tap on a row: its position in its section and its item.
 */
public interface OnToolsItemClickListener<T> {
    void onItemClick(int position, T item);
}
