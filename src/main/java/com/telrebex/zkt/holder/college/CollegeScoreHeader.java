/*
 * Header row for a college score list. It shows the current type label, passes taps on the type
 * area to a caller-supplied listener, and builds a row of selectable tags from a list of strings.
 * initView sets the type text and then calls initWrap, which finds the WrapLayout once and
 * rebuilds its children on every call. Tapping an unselected tag clears the tag at the stored
 * index, records the tapped position in index and reports that position through WrapClickListener.
 * The new tag shows as selected only when initView runs again.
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

public class CollegeScoreHeader extends CustomPeakHolder {

    /**
     * Indexed by type, so type must be 0 or 1 whenever initView runs.
     */
    private String[] types = new String[]{"文科", "理科"};
    private View.OnClickListener onTypeClick;
    private List<TextView> textViewList;
    private WrapClickListener listener;
    private WrapLayout wrapLayout;
    private List<String> list;
    /**
     * Index into types. It is set by the constructor or setType and read only on the next
     * initView.
     */
    private int type;
    private String[] levels = new String[]{"专科", "本科"};
    private String year;
    private int level;
    /**
     * Position of the selected tag. It defaults to 0, so the first tag is selected on the first
     * build. It is kept across rebuilds.
     */
    private int index;

    public CollegeScoreHeader(View rootView, Context context, WrapClickListener listener, List<String> list, int type, View.OnClickListener onTypeClick) {
        super(rootView);
        this.context = context;
        this.listener = listener;
        this.list = list;
        this.type = type;
        this.onTypeClick = onTypeClick;
    }

    @Override
    public void initView(int position, Context context) {
        // types[type] throws ArrayIndexOutOfBoundsException for any type other than 0 or 1.
        holderHelper.setText(R.id.header_college_score_type, types[type]);
        holderHelper.getView(R.id.header_college_score_type_layout).setOnClickListener(onTypeClick);
        initWrap();
    }

    private void initWrap() {
        // The layout lookup and the backing list are created on the first bind only; later binds
        // reuse both.
        if (wrapLayout == null) {
            textViewList = new ArrayList<>();
            wrapLayout = (WrapLayout) holderHelper.getView(R.id.header_college_score_wrap);
        }
        initWrapChild();
        // The size check keeps a stale index from throwing. For example, index 3 with a two-item
        // list leaves every tag unselected, and a hidden layout leaves textViewList empty.
        if (textViewList.size() > index) {
            textViewList.get(index).setSelected(true);
        }
    }

    private void initWrapChild() {
        // Clearing both the child views and textViewList stops repeated binds from duplicating
        // tags and keeps list positions equal to child positions.
        wrapLayout.removeAllViews();
        textViewList.clear();
        // Tags appear only for two or more entries; a null, empty or single-item list hides the
        // layout.
        if (list != null && 1 < list.size()) {
            wrapLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                View convertView = LayoutInflater.from(context).inflate(R.layout.item_college_plan_wrap, null);
                TextView textView = (TextView) convertView.findViewById(R.id.item_college_plan_wrap_label);
                textView.setText(list.get(i));
                // The position is stored as a string tag and parsed back in the click handler, so
                // the third tag carries "2".
                textView.setTag(String.valueOf(i));
                // A tap on the tag that is already selected does nothing.
                textView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!v.isSelected()) {
                            // textViewList.get(index) is still the previous tag here, so index
                            // must change only after that tag is cleared.
                            textViewList.get(index).setSelected(false);
                            index = Integer.parseInt(String.valueOf(v.getTag()));
                            listener.onClick(index);
                        }
                    }
                }));
                textViewList.add(textView);
                wrapLayout.addView(convertView);
            }
        } else {
            wrapLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect on the next initView, which reads types[type].
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Receives the zero-based position of the tapped tag.
     */
    public interface WrapClickListener {
        void onClick(int position);
    }

}
