/*
 * Copies a comment row's name and content text views into DynamicListCommentAdapter.ViewHolder by
 * resource id, throwing if either id is missing from the layout; unbind nulls both fields again.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class DynamicListCommentAdapter$ViewHolder$$ViewBinder<T extends DynamicListCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvContent = null;
    }
}
