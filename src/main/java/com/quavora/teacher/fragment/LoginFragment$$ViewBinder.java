/*
 * Connects LoginFragment's four view fields to the views with matching ids, and routes clicks on
 * the forgot-password and login texts to its onClick.
 */
package com.quavora.teacher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class LoginFragment$$ViewBinder<T extends com.quavora.teacher.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so each of these views must exist in the layout being
    // bound.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mEtPasswd'");
    target.mEtPasswd = finder.castView(view, R.id.et_passwd, "field 'mEtPasswd'");
    view = finder.findRequiredView(source, R.id.tv_forget_pass, "field 'mTvForgetPass' and method 'onClick'");
    target.mTvForgetPass = finder.castView(view, R.id.tv_forget_pass, "field 'mTvForgetPass'");
    // Debounced: a second tap that arrives before the first has been handled is dropped, so one
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // LoginFragment.onFail checks these nulled fields to tell that the view is gone.
    target.mEtPhone = null;
    target.mEtPasswd = null;
    target.mTvForgetPass = null;
    target.mTvLogin = null;
  }
}
