/*
 * Attaches MasterExamFragment's header text, header row and recycler view to the views with
 * matching ids, each of which must be present, and clears the three fields on unbind.
 */
package com.quavora.teacher.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class MasterExamFragment$$ViewBinder<T extends com.quavora.teacher.fragment.MasterExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
  }

  @Override public void unbind(T target) {
    // After unbind these fields are null, so anything that touches them must run before the
    // fragment's onDestroyView unbinds.
    target.mTvTop = null;
    target.mLlTop = null;
    target.mRecycleView = null;
  }
}
