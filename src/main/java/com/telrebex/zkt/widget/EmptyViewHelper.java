package com.telrebex.zkt.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrebex.zkt.R;

/**
 * Covers a screen's loading target view with an empty view (a message and a retry tap), and
 * puts the target back. The target's parent is looked up each time, since some targets are
 * placed into their parent only after the screen starts.
 */
public class EmptyViewHelper {

    private final View target;
    private final View.OnClickListener onRetry;
    private View emptyView;

    public EmptyViewHelper(View target, View.OnClickListener onRetry) {
        this.target = target;
        this.onRetry = onRetry;
    }

    public void showEmpty(String msg) {
        // Without a ViewGroup parent there is nowhere to put the empty view, so the call does
        // nothing.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // Inflated once and reused; later calls only change its text.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(target.getContext()).inflate(R.layout.layout_empty, parent, false);
            emptyView.setOnClickListener(onRetry);
        }
        ((TextView) emptyView.findViewById(R.id.layout_empty_text)).setText(msg);
        // Added only while detached, so repeated calls never add it twice. It takes the target's
        // index and layout params, so it sits where the target was.
        if (emptyView.getParent() == null) {
            parent.addView(emptyView, parent.indexOfChild(target), target.getLayoutParams());
        }
        target.setVisibility(View.GONE);
    }

    public void restore() {
        // Removed from whatever parent holds it, so this works even if the target has moved.
        if (emptyView != null && emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        if (target != null) {
            target.setVisibility(View.VISIBLE);
        }
    }
}
