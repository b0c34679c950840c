/*
 * Wires the data screen's views and clicks into a DataFragment. Five views are looked up by id and
 * stored in fields, and two of them, the search box and the shortcut, get click listeners that
 * call the target's onClick. unbind nulls the five fields but leaves the listeners on the views.
 */
package com.telrebex.zkt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.youth.banner.Banner;

public class DataFragment$$ViewBinder<T extends com.telrebex.zkt.fragment.DataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_data_list, "field 'list'");
    target.list = finder.castView(view, R.id.fragment_data_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.fragment_data_search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.fragment_data_search, "field 'search'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_data_mic, "field 'mic'");
    target.mic = finder.castView(view, R.id.fragment_data_mic, "field 'mic'");
    view = finder.findRequiredView(source, R.id.fragment_data_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.fragment_data_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.fragment_data_title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.fragment_data_title_layout, "field 'titleLayout'");
    // The shortcut view is looked up only to attach the listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fragment_data_short_cut, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.list = null;
    target.search = null;
    target.mic = null;
    target.banner = null;
    target.titleLayout = null;
  }
}
