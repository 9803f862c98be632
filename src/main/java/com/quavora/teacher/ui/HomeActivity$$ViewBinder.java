/*
 * Copies the views that HomeActivity needs out of a layout source into its package-private fields,
 * and forwards clicks on six of those views (the four bottom tab containers plus the colleague and
 * parents labels) to the activity's single onClick method. bind must run after the activity's
 * content view exists, because each lookup is by resource id in source. unbind sets all nineteen
 * fields back to null so the activity no longer holds view references. The field names and types
 * must match HomeActivity's declarations, since the fields are assigned directly.
 */
package com.quavora.teacher.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up and then cast before the next one, so the first missing or mistyped
     * view stops binding and leaves the fields after it unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it is only needed until the field is assigned or a
        // listener is attached.
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // text names what needed the view so the failure message says which field was unbound.
        view = finder.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle'");
        // castView converts to the field's declared type, here TextView, and fails with the same
        // description if the layout holds a different view type at that id.
        target.mTvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'mTvCenterTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.iv_work, "field 'mIvWork'");
        target.mIvWork = finder.castView(view, R.id.iv_work, "field 'mIvWork'");
        view = finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork'");
        target.mTvWork = finder.castView(view, R.id.tv_work, "field 'mTvWork'");
        // The description names both the field and onClick because this single lookup serves two
        // purposes: the field assignment and the click listener attached below.
        view = finder.findRequiredView(source, R.id.rl_work, "field 'mRlWork' and method 'onClick'");
        target.mRlWork = finder.castView(view, R.id.rl_work, "field 'mRlWork'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // The clicked view is passed through unchanged, because HomeActivity.onClick chooses
            // what to do by switching on the view's id.
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_dynamic, "field 'mIvDynamic'");
        target.mIvDynamic = finder.castView(view, R.id.iv_dynamic, "field 'mIvDynamic'");
        view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'mTvDynamic'");
        target.mTvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'mTvDynamic'");
        view = finder.findRequiredView(source, R.id.rl_dynamic, "field 'mRlDynamic' and method 'onClick'");
        target.mRlDynamic = finder.castView(view, R.id.rl_dynamic, "field 'mRlDynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_contact, "field 'mIvContact'");
        target.mIvContact = finder.castView(view, R.id.iv_contact, "field 'mIvContact'");
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
        target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
        view = finder.findRequiredView(source, R.id.rl_contact, "field 'mRlContact' and method 'onClick'");
        target.mRlContact = finder.castView(view, R.id.rl_contact, "field 'mRlContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_mine, "field 'mIvMine'");
        target.mIvMine = finder.castView(view, R.id.iv_mine, "field 'mIvMine'");
        view = finder.findRequiredView(source, R.id.tv_mine, "field 'mTvMine'");
        target.mTvMine = finder.castView(view, R.id.tv_mine, "field 'mTvMine'");
        view = finder.findRequiredView(source, R.id.rl_mine, "field 'mRlMine' and method 'onClick'");
        target.mRlMine = finder.castView(view, R.id.rl_mine, "field 'mRlMine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root view is bound only as a field and gets no click handling.
        view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
        // The colleague and parents labels get the same onClick forwarding as the tab containers,
        // and onClick tells them apart from the tabs by id.
        view = finder.findRequiredView(source, R.id.tv_colleague, "field 'mTvColleague' and method 'onClick'");
        target.mTvColleague = finder.castView(view, R.id.tv_colleague, "field 'mTvColleague'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_parents, "field 'mTvParents' and method 'onClick'");
        target.mTvParents = finder.castView(view, R.id.tv_parents, "field 'mTvParents'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_contact_tab, "field 'mLlContactTab'");
        target.mLlContactTab = finder.castView(view, R.id.ll_contact_tab, "field 'mLlContactTab'");
    }

    /**
     * All fields bound in bind are cleared, including those that also have click listeners. The
     * listeners themselves stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.mTvCenterTitle = null;
        target.mToolbar = null;
        target.mViewPager = null;
        target.mIvWork = null;
        target.mTvWork = null;
        target.mRlWork = null;
        target.mIvDynamic = null;
        target.mTvDynamic = null;
        target.mRlDynamic = null;
        target.mIvContact = null;
        target.mTvContact = null;
        target.mRlContact = null;
        target.mIvMine = null;
        target.mTvMine = null;
        target.mRlMine = null;
        target.mRootView = null;
        target.mTvColleague = null;
        target.mTvParents = null;
        target.mLlContactTab = null;
    }
}
