/*
 * Binds BaseCallback to CollegeDetailResult with the default options. onResult ignores the bean,
 * so a successful reply only closes the loading dialog in the base class.
 */
package com.telrebex.zkt.http.callback;

import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.http.model.college.CollegeDetailResult;

public class CollegeDetailCallback extends BaseCallback<CollegeDetailResult> {
    public CollegeDetailCallback(BaseActivity activity, Object tag, Class<CollegeDetailResult> collegeDetailResultClass) {
        super(activity, tag, collegeDetailResultClass);
    }

    @Override
    protected void onResult(CollegeDetailResult collegeDetailResult) {
    }
}
