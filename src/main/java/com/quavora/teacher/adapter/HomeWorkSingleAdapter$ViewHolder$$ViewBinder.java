/*
 * Assigns the name, read-status and check-status TextViews of a HomeWorkSingleAdapter.ViewHolder
 * from a student row and clears them on unbind. Each lookup fails and names the field when the
 * layout lacks that id.
 */
package com.quavora.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class HomeWorkSingleAdapter$ViewHolder$$ViewBinder<T extends HomeWorkSingleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_read_status, "field 'mTvReadStatus'");
    target.mTvReadStatus = finder.castView(view, R.id.tv_read_status, "field 'mTvReadStatus'");
    view = finder.findRequiredView(source, R.id.tv_check_status, "field 'mTvCheckStatus'");
    target.mTvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'mTvCheckStatus'");
  }

  /**
   * After this, the holder must be bound again before its text views are used.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvReadStatus = null;
    target.mTvCheckStatus = null;
  }
}
