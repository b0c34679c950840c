/*
 * Lays out a RecyclerView of recommended colleges as groups after the inherited top rows. Each
 * group is one college header row, then one row per kbcList entry when that college's display flag
 * is set, then a closing reason row. getItemCount rebuilds the start and end position of every
 * group, and getItemViewType and onBindViewHolder read those tables, so a count must run before
 * types are asked for. Each row kind gets its holder from its own listener.
 */
package com.telrebex.zkt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telrebex.zkt.holder.college.advice.AdviceCollegeHolder;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeReasonHolder;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeReasonViewListener;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeSpecialtyHolder;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeSpecialtyViewListener;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeViewListener;
import com.telrebex.zkt.http.model.college.advice.AdviceCollege;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.holder.CustomPeakHolder;

import java.util.ArrayList;
import java.util.List;

public class AdviceCollegeAdapter extends DefaultAdapter<AdviceCollege> {

    /**
     * View type codes for the three group row kinds; they sit beside the inherited 100001 top type
     * and must stay distinct from it.
     */
    private final static int COLLEGE = 100003;
    private final static int REASON = 100005;
    private final static int SPECIALTY = 100004;
    private AdviceCollegeSpecialtyViewListener specialtyViewListener;
    private AdviceCollegeReasonViewListener reasonViewListener;

    /**
     * Adapter positions, as decimal strings, of each college's header row in list order; index i
     * belongs to lists.get(i).
     */
    private ArrayList<String> collegePosition;
    /**
     * Adapter positions, as strings, of each college's closing reason row, parallel to
     * collegePosition.
     */
    private ArrayList<String> bottomPosition;

    public AdviceCollegeAdapter(Context context, List<AdviceCollege> lists, int itemID, AdviceCollegeViewListener listener, AdviceCollegeSpecialtyViewListener specialtyViewListener, AdviceCollegeReasonViewListener reasonViewListener) {
        super(context, lists, itemID, listener);
        this.specialtyViewListener = specialtyViewListener;
        this.reasonViewListener = reasonViewListener;
        collegePosition = new ArrayList<>();
        bottomPosition = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Tops come first; otherwise the position is matched against the tables filled by
        // getItemCount, and any row that is neither a group start nor a group end is a specialty
        // row.
        return position < tops.size() ? 100001 : collegePosition.contains(String.valueOf(position)) ? COLLEGE : bottomPosition.contains(String.valueOf(position)) ? REASON : SPECIALTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < tops.size()) {
            ((CustomPeakHolder) holder).initView(position, context);
        } else {
            // Finds the owning group: the last college whose start is not past this position. With
            // one top row, college 0 showing three entries and college 1 hidden, the starts are 1
            // and 6, so position 3 stops at i=1 (6 > 3) and gives group 0, while position 7 runs
            // to the last index and gives group 1.
            int dataPosition = 0;
            for (int i = 0; i < collegePosition.size(); i++) {
                if (Integer.parseInt(collegePosition.get(i)) > position) {
                    dataPosition = i - 1;
                    break;
                } else {
                    if (i == (collegePosition.size() - 1)) {
                        dataPosition = i;
                    }
                }
            }

            int type = getItemViewType(position);
            if (type == COLLEGE) {
                ((AdviceCollegeHolder) holder).initView(dataPosition, lists, context);
            } else {
                // The specialty index is the offset past the group's header row: position 3 in
                // group 0, which starts at 1, gives entry 3 - 1 - 1 = 1.
                if (type == SPECIALTY) {
                    ((AdviceCollegeSpecialtyHolder) holder).initView(dataPosition, position - Integer.parseInt(collegePosition.get(dataPosition)) - 1, lists, context);
                } else {
                    if (type == REASON) {
                        ((AdviceCollegeReasonHolder) holder).initView(dataPosition, lists, context);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 100001) {
            // Every top row is served by the first registered top holder.
            holder = tops.get(0);
        } else {
            if (viewType == COLLEGE) {
                // The base listener is cast back to the college-specific type the constructor
                // received.
                holder = ((AdviceCollegeViewListener) listener).getBodyHolder(context, lists, itemID);
            } else {
                if (viewType == SPECIALTY) {
                    holder = specialtyViewListener.getBodyHolder(context, lists, itemID);
                } else {
                    if (viewType == REASON) {
                        holder = reasonViewListener.getBodyHolder(context, lists, itemID);
                    }
                }
            }
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Walks the colleges once, recording each group's start and end while counting; every
        // group takes two fixed rows plus its visible entries, so a hidden or entry-less college
        // adds exactly 2. The tables are cleared first so repeated counts don't stack stale
        // positions.
        int count = tops.size();
        collegePosition.clear();
        bottomPosition.clear();
        if (lists != null && lists.size() > 0) {
            for (AdviceCollege college : lists) {
                collegePosition.add(String.valueOf(count));
                int size = 0;
                if (college.kbcList != null && college.display) {
                    size = college.kbcList.size();
                }
                count += size + 2;
                // count - 1 is the last row just counted, which is the reason row.
                bottomPosition.add(String.valueOf(count - 1));
            }
        }
        return count;
    }
}
