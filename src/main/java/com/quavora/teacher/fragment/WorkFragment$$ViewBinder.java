package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

/**
 * The five tiles get both a field and onClick. Their listener is a DebouncingOnClickListener,
 * which ignores a further click until the main thread has handled the first one. A quick double
 * tap therefore starts only one activity.
 */
public class WorkFragment$$ViewBinder<T extends WorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_class_notify, "field 'mIvClassNotify'");
    target.mIvClassNotify = finder.castView(view, R.id.iv_class_notify, "field 'mIvClassNotify'");
    // The description names both the field and the method, so a missing-view error points to both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.rl_class_notify, "field 'mRlClassNotify' and method 'onClick'");
    target.mRlClassNotify = finder.castView(view, R.id.rl_class_notify, "field 'mRlClassNotify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_school_public, "field 'mIvSchoolPublic'");
    target.mIvSchoolPublic = finder.castView(view, R.id.iv_school_public, "field 'mIvSchoolPublic'");
    view = finder.findRequiredView(source, R.id.rl_school_public, "field 'mRlSchoolPublic' and method 'onClick'");
    target.mRlSchoolPublic = finder.castView(view, R.id.rl_school_public, "field 'mRlSchoolPublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_kebiao, "field 'mLlMyKebiao' and method 'onClick'");
    target.mLlMyKebiao = finder.castView(view, R.id.ll_my_kebiao, "field 'mLlMyKebiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_work, "field 'mLlHomeWork' and method 'onClick'");
    target.mLlHomeWork = finder.castView(view, R.id.ll_home_work, "field 'mLlHomeWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_study_grade, "field 'mLlStudyGrade' and method 'onClick'");
    target.mLlStudyGrade = finder.castView(view, R.id.ll_study_grade, "field 'mLlStudyGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    // The layout's recycle_view must be a SwipeMenuRecyclerView, otherwise castView throws while
    // binding.
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  /**
   * Only the fields are nulled here. The click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.mIvClassNotify = null;
    target.mRlClassNotify = null;
    target.mIvSchoolPublic = null;
    target.mRlSchoolPublic = null;
    target.mLlMyKebiao = null;
    target.mLlHomeWork = null;
    target.mLlStudyGrade = null;
    target.mRecycleView = null;
  }
}
