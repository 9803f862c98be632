/*
 * Binds the three views of the class-notice screen into a PublicClassNotifyFragment and releases
 * them. bind looks up each required view by id, casts it into the target's package-private field
 * and routes clicks on the class-selection row to target.onClick; unbind nulls the same fields.
 */
package com.quavora.teacher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class PublicClassNotifyFragment$$ViewBinder<T extends com.quavora.teacher.fragment.PublicClassNotifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_class, "field 'mTvClass'");
    target.mTvClass = finder.castView(view, R.id.tv_class, "field 'mTvClass'");
    view = finder.findRequiredView(source, R.id.rl_select_class, "field 'mRlSelectClass' and method 'onClick'");
    target.mRlSelectClass = finder.castView(view, R.id.rl_select_class, "field 'mRlSelectClass'");
    // A click arriving right after one just handled is ignored, so a double tap issues one
    // class-list request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_content, "field 'mEtInputContent'");
    target.mEtInputContent = finder.castView(view, R.id.et_input_content, "field 'mEtInputContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTvClass = null;
    target.mRlSelectClass = null;
    target.mEtInputContent = null;
  }
}
