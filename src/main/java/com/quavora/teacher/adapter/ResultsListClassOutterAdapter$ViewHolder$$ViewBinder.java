/*
 * Binds the header text, header layout and nested RecyclerView of one
 * ResultsListClassOutterAdapter.ViewHolder. Each is looked up as a required view and cast to its
 * field's type; unbind clears all three. The nested RecyclerView must be bound before the holder's
 * constructor configures it, which it does right after binding.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class ResultsListClassOutterAdapter$ViewHolder$$ViewBinder<T extends ResultsListClassOutterAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
        target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
        target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
        target.mRecycleView = finder
                .castView(view, R.id.recycle_view, "field 'mRecycleView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTop = null;
        target.mLlTop = null;
        target.mRecycleView = null;
    }
}
