/*
 * Wires three views of FindCollegeBySpecialtyActivity for ButterKnife: the SwipeRecyclerView list,
 * the search CardView and the title bar RadioGroup. Each one is looked up as a required view and
 * cast into its field. The search card also gets a click listener that calls the target's
 * no-argument onClick. unbind nulls all three fields.
 */
package com.telrebex.zkt.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;

public class FindCollegeBySpecialtyActivity$$ViewBinder<T extends FindCollegeBySpecialtyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_recycler_list, "field 'list'");
        target.list = finder.<SwipeRecyclerView>castView(view, R.id.activity_recycler_list, "field 'list'");
        view = finder.findRequiredView(source, R.id.activity_recycler_search, "field 'search' and method 'onClick'");
        target.search = finder.<CardView>castView(view, R.id.activity_recycler_search, "field 'search'");
        // DebouncingOnClickListener ignores further taps until its re-enable, posted after the
        // first tap, has run on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The radio group follows the same required-view rule, so a layout without
        // title_bar_radio_group fails when bind runs.
        view= finder.findRequiredView(source,R.id.title_bar_radio_group,"field 'degreeGroup'");
        target.degreeGroup= finder.<RadioGroup>castView(view,R.id.title_bar_radio_group,"field 'degreeGroup'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
        target.search = null;
        target.degreeGroup=null;
    }
}
