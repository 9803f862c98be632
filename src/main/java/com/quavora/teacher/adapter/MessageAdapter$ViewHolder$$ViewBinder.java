/*
 * Finds the avatar, name, content, time, unread-count and delete views and the swipe menu layout
 * in an item_message_menu row. It stores them in MessageAdapter.ViewHolder and wires the delete
 * view to the holder's onClick method. unbind clears the fields.
 */
package com.quavora.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the row, and castView fails if the view has
   * the wrong type, each with an error that names the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_unread_message, "field 'mTvUnreadMessage'");
    target.mTvUnreadMessage = finder.castView(view, R.id.tv_unread_message, "field 'mTvUnreadMessage'");
    // tv_delete is both a bound field and the source of the holder's @OnClick method, which is why
    // the description names both.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    // ButterKnife's debouncing listener drops a second click that arrives before its re-enable
    // step has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sml, "field 'mSml'");
    target.mSml = finder.castView(view, R.id.sml, "field 'mSml'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the delete view.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvCreateTime = null;
    target.mTvUnreadMessage = null;
    target.mTvDelete = null;
    target.mSml = null;
  }
}
