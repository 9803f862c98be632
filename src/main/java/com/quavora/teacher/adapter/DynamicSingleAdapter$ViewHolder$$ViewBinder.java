/*
 * Binds the four views of a comment row (avatar, name, time, content) into
 * DynamicSingleAdapter.ViewHolder and nulls them on unbind. No click listeners are attached, so
 * comment rows report no clicks through this binder.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class DynamicSingleAdapter$ViewHolder$$ViewBinder<T extends DynamicSingleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the comment row layout lacks the id, with the quoted field name in
        // the error.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvCreateTime = null;
        target.mTvContent = null;
    }
}
