/*
 * Connects ModifyPassFragment's annotated fields to views in its inflated layout and forwards taps
 * on the confirm view to the fragment's onClick; unbind clears the same three fields when the view
 * is torn down.
 */
package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class ModifyPassFragment$$ViewBinder<T extends ModifyPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so binding cannot finish with a null EditText.
    view = finder.findRequiredView(source, R.id.et_old_passwd, "field 'mEtOldPasswd'");
    target.mEtOldPasswd = finder.castView(view, R.id.et_old_passwd, "field 'mEtOldPasswd'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's view references; ModifyPassFragment triggers this
   * through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mEtOldPasswd = null;
    target.mEtNewPassword = null;
    target.mTvConfirm = null;
  }
}
