/*
 * Binds the image and delete icon of one PublishImagesAdapter.ViewHolder and routes taps on the
 * delete icon to the holder's onClick. unbind clears both fields.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class PublishImagesAdapter$ViewHolder$$ViewBinder<T extends PublishImagesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
        // The delete icon is required both as a field and as the click source, hence the combined
        // description used if the lookup fails.
        view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'mIvDeleteImage' and method 'onClick'");
        target.mIvDeleteImage = finder.castView(view, R.id.iv_delete_image, "field 'mIvDeleteImage'");
        // The listener is set on the delete view itself and extends DebouncingOnClickListener, so
        // repeated taps in quick succession are filtered before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvImage = null;
        target.mIvDeleteImage = null;
    }
}
