/*
 * Adapter view listener that builds an AdviceCollegeSpecialtyHolder for each body row.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.advice.AdviceCollege;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class AdviceCollegeSpecialtyViewListener extends DefaultAdapterViewListener<AdviceCollege> {

    @Override
    public CustomHolder getBodyHolder(Context context, List<AdviceCollege> dataList, int resID) {
        // resID is not used; the holder always inflates item_advice_college_specialty.
        return new AdviceCollegeSpecialtyHolder(context, dataList, R.layout.item_advice_college_specialty);
    }
}
