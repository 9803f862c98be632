/*
 * Binds SetPassFragment's two password fields and its submit text view, and routes taps on that
 * view to the fragment's onClick. unbind nulls the three fields but leaves the click listener in
 * place.
 */
package com.quavora.teacher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class SetPassFragment$$ViewBinder<T extends SetPassFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mEtPasswd'");
    target.mEtPasswd = finder.castView(view, R.id.et_passwd, "field 'mEtPasswd'");
    view = finder.findRequiredView(source, R.id.et_again_passwd, "field 'mEtAgainPasswd'");
    target.mEtAgainPasswd = finder.castView(view, R.id.et_again_passwd, "field 'mEtAgainPasswd'");
    view = finder.findRequiredView(source, R.id.tv_go_login, "field 'mTvGoLogin' and method 'onClick'");
    target.mTvGoLogin = finder.castView(view, R.id.tv_go_login, "field 'mTvGoLogin'");
    // The debouncing listener drops taps that come in quick succession, so a double tap submits
    // once. It calls target.onClick with the tapped view, so onClick must remain reachable from
    // this package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtPasswd = null;
    target.mEtAgainPasswd = null;
    target.mTvGoLogin = null;
  }
}
