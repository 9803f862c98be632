/*
 * Binds MineFragment's avatar, name and account-setting views by id and routes clicks on the
 * account-setting row and the info row to the fragment's onClick. Each listener is ButterKnife's
 * debouncing listener, which drops a click that comes too soon after another.
 */
package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class MineFragment$$ViewBinder<T extends com.quavora.teacher.fragment.MineFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rl_account_setting, "field 'mRlAccountSetting' and method 'onClick'");
    target.mRlAccountSetting = finder.castView(view, R.id.rl_account_setting, "field 'mRlAccountSetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The info row is looked up only for its click, so it has no field and unbind leaves its
    // listener in place.
    view = finder.findRequiredView(source, R.id.ll_info, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mRlAccountSetting = null;
  }
}
