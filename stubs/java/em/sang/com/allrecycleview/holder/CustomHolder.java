// Replacement for the em.sang.com.allrecycleview library, which no registry serves.
package em.sang.com.allrecycleview.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

/**
 * A row holder that binds one item of {@code datas} in {@link #initView(int, List, Context)}.
 */
public class CustomHolder<T> extends RecyclerView.ViewHolder {

    /**
     * The row's view. Declared here, not final, so subclasses may assign it; it hides the final
     * field of RecyclerView.ViewHolder, which holds the same view.
     */
    public View itemView;
    public Context context;
    public List<T> datas;
    public int itemID;
    /**
     * May be null; holders test it before reporting a tap.
     */
    public OnToolsItemClickListener<T> listener;
    public HolderHelper holderHelper;
    /**
     * A free flag for the holder's own use (EvaluateAdapter sets it when the first option is picked).
     */
    public boolean hasRight;

    /**
     * Inflates {@code itemID} with no parent. The root's own layout params are lost that way, so
     * the row gets the full width and wraps its height.
     */
    public CustomHolder(Context context, List<T> datas, int itemID) {
        this(datas, inflate(context, itemID));
        this.context = context;
        this.itemID = itemID;
    }

    public CustomHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.holderHelper = new HolderHelper();
    }

    public CustomHolder(List<T> datas, View itemView) {
        this(itemView);
        this.datas = datas;
    }

    private static View inflate(Context context, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /**
     * Binds the item at {@code position} of {@code datas}. Does nothing unless overridden.
     */
    public void initView(int position, List<T> datas, Context context) {
    }

    public void setOnTOnToolsItemClickListener(OnToolsItemClickListener<T> listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context != null ? context : itemView.getContext();
    }

    /**
     * Small setters over the views of the row, found by id.
     */
    public class HolderHelper {

        public View getView(int id) {
            return itemView.findViewById(id);
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }

        public void setVisibility(int id, int visibility) {
            getView(id).setVisibility(visibility);
        }

        public void setImageResource(int id, int drawableRes) {
            ((ImageView) getView(id)).setImageResource(drawableRes);
        }

        public void setBackgroundRes(int id, int drawableRes) {
            getView(id).setBackgroundResource(drawableRes);
        }

        /**
         * @param colorRes a colour resource id, not a colour value
         */
        public void setBackgroundColorRes(int id, int colorRes) {
            getView(id).setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }

        /**
         * @param colorRes a colour resource id, not a colour value
         */
        public void setTextColorRes(int id, int colorRes) {
            ((TextView) getView(id)).setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }

        public void setChecked(int id, boolean checked) {
            ((Checkable) getView(id)).setChecked(checked);
        }
    }
}
