/*
 * Binds the detail screen's comment list, reply field and post button from the source view into
 * the activity's fields. Debounced clicks on the post button call sendReply. unbind sets the same
 * three fields back to null.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_video_detail_content, "field 'content'");
    target.content = finder.castView(view, R.id.activity_video_detail_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.activity_video_detail_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.activity_video_detail_edit, "field 'editText'");
    // One lookup serves both the postButton field and the click listener. The layout must
    // therefore contain this id, or findRequiredView fails before any listener is set.
    view = finder.findRequiredView(source, R.id.activity_video_post, "field 'postButton' and method 'sendReply'");
    target.postButton = finder.castView(view, R.id.activity_video_post, "field 'postButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.content = null;
    target.editText = null;
    target.postButton = null;
  }
}
