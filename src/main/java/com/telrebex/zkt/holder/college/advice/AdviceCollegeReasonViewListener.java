/*
 * Adapter view listener that builds an AdviceCollegeReasonHolder for each body row.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.advice.AdviceCollege;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class AdviceCollegeReasonViewListener extends DefaultAdapterViewListener<AdviceCollege> {

    @Override
    public CustomHolder getBodyHolder(Context context, List<AdviceCollege> dataList, int resID) {
        // The passed resID is not used; rows always inflate item_advice_college_reason.
        return new AdviceCollegeReasonHolder(context, dataList, R.layout.item_advice_college_reason);
    }
}
