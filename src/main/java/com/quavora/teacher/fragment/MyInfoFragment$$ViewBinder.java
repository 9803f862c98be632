/*
 * Binds MyInfoFragment's avatar image, nickname label and two clickable rows to views in the
 * inflated layout. Both rows get a debounced listener that forwards to the fragment's single
 * onClick, which tells them apart by view id, and unbind clears all four fields.
 */
package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class MyInfoFragment$$ViewBinder<T extends MyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar'");
    target.mCivAvatar = finder.castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
    // The listener is attached to the rl_avatar row, not to the avatar image inside it, so the
    // whole row responds to taps.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onClick'");
    target.mRlAvatar = finder.castView(view, R.id.rl_avatar, "field 'mRlAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    // As with the avatar row, a required lookup here fails with an error naming mRlNickName when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'mRlNickName' and method 'onClick'");
    target.mRlNickName = finder.castView(view, R.id.rl_nick_name, "field 'mRlNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in MyInfoFragment.onDestroyView, after which the fragment
   * holds no view references.
   */
  @Override public void unbind(T target) {
    target.mCivAvatar = null;
    target.mRlAvatar = null;
    target.mTvNickName = null;
    target.mRlNickName = null;
  }
}
