/*
 * Binds the five views of the homework-publishing fragment into its fields after inflation and
 * sends clicks on the class-selection row and the add-picture row to the fragment's onClick.
 * unbind clears the same fields. bind must run before any field is read: the fragment calls it
 * from onCreateView and calls unbind from onDestroyView.
 */
package com.quavora.teacher.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class PublishHomeWorkFragment$$ViewBinder<T extends com.quavora.teacher.fragment.PublishHomeWorkFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class, "field 'mTvClass'");
    target.mTvClass = finder.castView(view, R.id.tv_class, "field 'mTvClass'");
    view = finder.findRequiredView(source, R.id.rl_select_class, "field 'mRlSelectClass' and method 'onClick'");
    target.mRlSelectClass = finder.castView(view, R.id.rl_select_class, "field 'mRlSelectClass'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not start two class-list loads or open the picker dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_content, "field 'mEtInputContent'");
    target.mEtInputContent = finder.castView(view, R.id.et_input_content, "field 'mEtInputContent'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.rl_add_pic, "field 'mRlAddPic' and method 'onClick'");
    target.mRlAddPic = finder.castView(view, R.id.rl_add_pic, "field 'mRlAddPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment check mIvPic == null to tell that its view is gone when
    // a late upload callback arrives.
    target.mTvClass = null;
    target.mRlSelectClass = null;
    target.mEtInputContent = null;
    target.mIvPic = null;
    target.mRlAddPic = null;
  }
}
