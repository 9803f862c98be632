/*
 * Connects the fragment's views after the base binder has bound its own: it looks up the
 * send-comment view and routes its clicks to the fragment's onClick through a debouncing listener.
 */
package com.quavora.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbstractRecyclerViewFragment$$ViewBinder;

public class DynamicSingleFragment$$ViewBinder<T extends DynamicSingleFragment> extends BaseAbstractRecyclerViewFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is absent from the layout, and the string names this
        // binding in that error.
        view = finder.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

    }
}
