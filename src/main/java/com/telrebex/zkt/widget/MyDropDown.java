package com.telrebex.zkt.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrebex.zkt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down condition menu: a row of tabs above a frame that holds the content view. A tab with
 * a popup view opens that popup over the content, with a dimmed mask below it (tapping the mask
 * closes it); tapping the open tab again closes it. A tab without a popup (null) is a plain tab
 * and closes any open popup. Every tab click is reported to the listener.
 */
public class MyDropDown extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;

    private final List<TextView> tabViews = new ArrayList<>();
    private final List<View> popups = new ArrayList<>();
    /** Index of the tab whose popup is open, -1 when none is. */
    private int currentTab = -1;

    private OnTabClickListener listener;

    public MyDropDown(Context context) {
        this(context, null);
    }

    public MyDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Tab row is 44dp high.
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color));
        // 1px divider under the tabs.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1: the container takes all height left under the tabs and divider.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Builds the tabs and puts contentView under them. popupViews must have one entry per tab; a
     * null entry makes a plain tab.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // popups is indexed by tab position, so the two lists must line up one to one.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts and popupViews must have the same size");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        popups.addAll(popupViews);

        // Child order in the frame sets the stacking: content first, then the mask, then the
        // popups on top.
        containerView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        // Grey with alpha 0x88, about half transparent, so the content stays visible under the
        // mask.
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Null entries stay in popups to keep positions but are never added as views.
        for (View popup : popupViews) {
            if (popup != null) {
                popup.setVisibility(GONE);
                popupMenuViews.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // WRAP_CONTENT height, so the popup covers only the top of the content and the mask shows
        // below it.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setMaxLines(1);
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(ContextCompat.getColor(getContext(), R.color.titleText));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu switches before the listener runs, so the listener already sees the new
                // state.
                switchMenu(position);
                if (listener != null) {
                    listener.onTabClick(position);
                }
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabViews.add(tab);
    }

    private void switchMenu(int position) {
        // A plain tab, or the open tab tapped again, only closes.
        if (popups.get(position) == null || position == currentTab) {
            closeMenu();
            return;
        }
        // The old tab's colour and popup are reset before the new one opens.
        closeMenu();
        currentTab = position;
        // The open tab shows red; closeMenu turns it back to titleText.
        tabViews.get(position).setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        popups.get(position).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    /**
     * Sets the label of the tab whose popup is open; does nothing when none is open.
     */
    public void setTabText(String text) {
        // With no popup open there is no tab to relabel.
        if (currentTab != -1) {
            tabViews.get(currentTab).setText(text);
        }
    }

    /**
     * Closes the open popup, if any.
     */
    public void closeMenu() {
        // Returning here also keeps closeMenu from touching popupMenuViews before setDropDownMenu
        // has built it.
        if (currentTab == -1) {
            return;
        }
        tabViews.get(currentTab).setTextColor(ContextCompat.getColor(getContext(), R.color.titleText));
        popups.get(currentTab).setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        // Reset last, so setTabText after a close does nothing.
        currentTab = -1;
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
