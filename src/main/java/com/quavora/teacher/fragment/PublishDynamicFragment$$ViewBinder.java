/*
 * Fills the fragment's five view fields from an inflated layout and routes taps on its two
 * clickable rows back to the fragment's onClick. The fragment calls ButterKnife.bind in
 * onCreateView, which leads here, and ButterKnife.unbind in onDestroyView, which clears the same
 * fields.
 */
package com.quavora.teacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class PublishDynamicFragment$$ViewBinder<T extends com.quavora.teacher.fragment.PublishDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id here
    // must exist in the bound layout; castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.et_input_content, "field 'mEtInputContent'");
    target.mEtInputContent = finder.castView(view, R.id.et_input_content, "field 'mEtInputContent'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.rl_add_pic, "field 'mRlAddPic' and method 'onClick'");
    target.mRlAddPic = finder.castView(view, R.id.rl_add_pic, "field 'mRlAddPic'");
    // The debouncing listener drops rapid repeat taps, so one tap reaches onClick once, and the
    // view's id lets onClick choose its branch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_class, "field 'mTvClass'");
    target.mTvClass = finder.castView(view, R.id.tv_class, "field 'mTvClass'");
    view = finder.findRequiredView(source, R.id.rl_select_class, "field 'mRlSelectClass' and method 'onClick'");
    target.mRlSelectClass = finder.castView(view, R.id.rl_select_class, "field 'mRlSelectClass'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    // Nulling each bound field lets the upload callbacks test mRecycleView for null to tell that
    // the view is gone.
    target.mEtInputContent = null;
    target.mRecycleView = null;
    target.mRlAddPic = null;
    target.mTvClass = null;
    target.mRlSelectClass = null;
  }
}
