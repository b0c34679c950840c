// Replacement for the em.sang.com.allrecycleview library, which no registry serves.
package em.sang.com.allrecycleview.inter;

/**
 * Marker type of the listener that a {@link em.sang.com.allrecycleview.adapter.DefaultAdapter} keeps; the
 * app only stores and casts it.
 */
public interface CustomAdapterListener<T> {
}
