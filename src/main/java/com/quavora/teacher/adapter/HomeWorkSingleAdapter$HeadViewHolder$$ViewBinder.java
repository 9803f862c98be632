/*
 * Binds the text and image fields of HomeWorkSingleAdapter.HeadViewHolder and routes taps on the
 * image to the holder's onClick.
 */
package com.quavora.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class HomeWorkSingleAdapter$HeadViewHolder$$ViewBinder<T extends HomeWorkSingleAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onClick'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    // ButterKnife's DebouncingOnClickListener ignores further taps until the main thread
    // re-enables it. A quick double tap therefore opens the picture screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listener stays attached to the image view after these fields are nulled.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mIvPic = null;
  }
}
