/*
 * Header for a college plan list. It shows type and level labels picked by index, the year, and a
 * wrapping row of selectable tags built from a string list. Tapping an unselected tag deselects
 * the previously selected one, stores the new index and reports it through WrapClickListener. The
 * setters only change fields; their effect shows on the next initView.
 */
package com.telrebex.zkt.holder.college;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrebex.zkt.R;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

import java.util.ArrayList;
import java.util.List;

public class CollegePlanHeader extends CustomPeakHolder {

    /**
     * type and level index these arrays, so each must be 0 or 1, or initView throws.
     */
    private String[] types = {"文科", "理科"};
    private String[] levels = {"专科", "本科"};

    private int type;
    private int level;

    private WrapClickListener listener;
    private View.OnClickListener onTypeClick;
    private WrapLayout wrapLayout;
    /**
     * Index of the selected tag. It starts at 0, and setIndex changes it without touching the
     * views.
     */
    private int index;
    private List<TextView> textViewList;
    private List<String> list;
    private String year;

    public CollegePlanHeader(View itemView, Context context, WrapClickListener listener, List<String> list, int type, int level, String year, View.OnClickListener onTypeClick) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.list = list;
        this.type = type;
        this.level = level;
        this.year = year;
        this.onTypeClick = onTypeClick;
    }

    @Override
    public void initView(int position, Context context) {
        holderHelper.setText(R.id.header_college_plan_type, types[type]);

        holderHelper.getView(R.id.header_college_plan_level_layout).setOnClickListener(onTypeClick);
        holderHelper.setText(R.id.header_college_plan_level, levels[level]);
        holderHelper.setText(R.id.header_college_plan_year, context.getString(R.string.header_college_plan_year, year));

        initWrap();
    }

    private void initWrap() {

        // The wrap layout and the tag list are looked up and created once; later binds reuse them.
        if (wrapLayout == null) {
            textViewList = new ArrayList<>();
            wrapLayout = (WrapLayout) holderHelper.getView(R.id.header_college_plan_wrap);
        }

        initWrapChild();

        // Guards against an index past the end. For example, an index of 3 with two tags leaves
        // every tag unselected.
        if (textViewList.size() > index) {
            textViewList.get(index).setSelected(true);
        }

    }

    private void initWrapChild() {
        // The old tags are cleared first so that repeated binds do not add duplicates.
        wrapLayout.removeAllViews();
        textViewList.clear();

        if (list != null && list.size() != 0) {
            wrapLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < list.size(); i++) {

                View layout = LayoutInflater.from(context).inflate(R.layout.item_college_plan_wrap, null);

                TextView textView = layout.findViewById(R.id.item_college_plan_wrap_label);

                textView.setText(list.get(i));
                // The view's tag stores the tag's position as a string, which the click handler
                // parses back.
                textView.setTag(String.valueOf(i));

                textView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clicking the tag that is already selected does nothing. The newly tapped
                        // tag is not marked selected here; only the listener is told the new
                        // index, and the selection is drawn on the next initWrap.
                        if (!v.isSelected()) {
                            textViewList.get(index).setSelected(false);
                            index = Integer.parseInt(String.valueOf(v.getTag()));
                            listener.onClick(index);
                        }
                    }
                }));

                textViewList.add(textView);

                wrapLayout.addView(layout);
            }

        } else {
            // With a null or empty list, the row is hidden and textViewList stays empty.
            wrapLayout.setVisibility(View.GONE);
        }

    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public interface WrapClickListener {
        void onClick(int index);
    }

}
