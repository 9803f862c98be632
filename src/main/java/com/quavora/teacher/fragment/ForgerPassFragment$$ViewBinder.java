/*
 * Fills the password-recovery fragment's phone field, get-code label, phone row, code field and
 * next label from its layout. Taps on the get-code and next labels are routed to its onClick
 * through debouncing listeners, and unbind nulls all five fields.
 */
package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class ForgerPassFragment$$ViewBinder<T extends com.quavora.teacher.fragment.ForgerPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    // Setting a listener makes the label clickable; the fragment turns it off again afterwards
    // until a full phone number is typed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'mPhonenumber'");
    target.mPhonenumber = finder.castView(view, R.id.phonenumber, "field 'mPhonenumber'");
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mEtValidateCode'");
    target.mEtValidateCode = finder.castView(view, R.id.et_validate_code, "field 'mEtValidateCode'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs from the fragment's onDestroyView; after it, callbacks that still fire, such as a late
   * network failure, find these fields null.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mTvGetCode = null;
    target.mPhonenumber = null;
    target.mEtValidateCode = null;
    target.mTvNext = null;
  }
}
