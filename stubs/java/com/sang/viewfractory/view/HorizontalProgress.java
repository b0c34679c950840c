// Replacement for the HorizontalProgress view of the com.sang.viewfractory library, which no registry serves.
package com.sang.viewfractory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar; the app only sets its maximum and progress.
 */
public class HorizontalProgress extends ProgressBar {

    public HorizontalProgress(Context context) {
        this(context, null);
    }

    public HorizontalProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
