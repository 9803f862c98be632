/*
 * Finds the color strip, the schedule name and two round progress bars in an item_master_schedule
 * row and stores them in MasterScheduleAdapter.ViewHolder; unbind nulls them again.
 */
package com.quavora.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.view.RoundProgressBar;

public class MasterScheduleAdapter$ViewHolder$$ViewBinder<T extends MasterScheduleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the row, and castView fails if the view is not
   * the field's type, each with an error naming the field. RoundProgressBar views are cast the
   * same way as the built-in ones.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.tv_schedule_name, "field 'mTvScheduleName'");
    target.mTvScheduleName = finder.castView(view, R.id.tv_schedule_name, "field 'mTvScheduleName'");
    view = finder.findRequiredView(source, R.id.rProBar_upload, "field 'mRProBarUpload'");
    target.mRProBarUpload = finder.castView(view, R.id.rProBar_upload, "field 'mRProBarUpload'");
    view = finder.findRequiredView(source, R.id.rProBar_un_upload, "field 'mRProBarUnUpload'");
    target.mRProBarUnUpload = finder.castView(view, R.id.rProBar_un_upload, "field 'mRProBarUnUpload'");
  }

  /**
   * Nulling the fields lets the holder release the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvScheduleName = null;
    target.mRProBarUpload = null;
    target.mRProBarUnUpload = null;
  }
}
