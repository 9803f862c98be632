/*
 * Binds the two image views of a DynamicListImagesAdapter holder from the inflated item layout by
 * resource id. On unbind it nulls them again, so the holder stops referencing those views.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class DynamicListImagesAdapter$ViewHolder$$ViewBinder<T extends DynamicListImagesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'mIvDeleteImage'");
    target.mIvDeleteImage = finder.castView(view, R.id.iv_delete_image, "field 'mIvDeleteImage'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mIvDeleteImage = null;
  }
}
