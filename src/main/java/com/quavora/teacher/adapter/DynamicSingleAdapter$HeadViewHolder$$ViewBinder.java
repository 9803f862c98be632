/*
 * Binds every view field of a DynamicSingleAdapter.HeadViewHolder from its item layout and clears
 * those fields again. bind looks up each id through the ButterKnife Finder, casts the view to the
 * field's type and stores it on the target. Four of the views (delete icon, single image, praise
 * row and share icon) also get a click listener that calls target.onClick with the clicked view,
 * so the holder must tell them apart by view id. unbind nulls the same seventeen fields that bind
 * sets.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

/**
 * T is bounded by HeadViewHolder so the binder can assign the holder's package-visible fields
 * directly, which works because it sits in the adapter's package.
 */
public class DynamicSingleAdapter$HeadViewHolder$$ViewBinder<T extends DynamicSingleAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when source has no view with this id, and the quoted description
        // names the field in that error, so the header layout must contain every id bound here;
        // castView then checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
        target.mLlInfo = finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
        // The description names both the field and onClick because this one view feeds both, and
        // the local view is reused to attach the listener below.
        view = finder.findRequiredView(source, R.id.iv_delete_dynamic, "field 'mIvDeleteDynamic' and method 'onClick'");
        target.mIvDeleteDynamic = finder.castView(view, R.id.iv_delete_dynamic, "field 'mIvDeleteDynamic'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // dispatched, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.iv_one_image, "field 'mIvOneImage' and method 'onClick'");
        target.mIvOneImage = finder.castView(view, R.id.iv_one_image, "field 'mIvOneImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycle_view_images, "field 'mRecycleViewImages'");
        target.mRecycleViewImages = finder.castView(view, R.id.recycle_view_images, "field 'mRecycleViewImages'");
        view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise'");
        target.mIvPraise = finder.castView(view, R.id.iv_praise, "field 'mIvPraise'");
        view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mTvPraiseNum'");
        target.mTvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'mTvPraiseNum'");
        view = finder.findRequiredView(source, R.id.ll_praise, "field 'mLlPraise' and method 'onClick'");
        target.mLlPraise = finder.castView(view, R.id.ll_praise, "field 'mLlPraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
        target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
        target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
        // ll_comment is bound as a field only; unlike ll_praise it gets no listener, so taps on it
        // never reach onClick through this binder.
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
        target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
        view = finder.findRequiredView(source, R.id.iv_dynamic_share, "field 'mIvDynamicShare' and method 'onClick'");
        target.mIvDynamicShare = finder.castView(view, R.id.iv_dynamic_share, "field 'mIvDynamicShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_praise_name, "field 'mTvPraiseName'");
        target.mTvPraiseName = finder.castView(view, R.id.tv_praise_name, "field 'mTvPraiseName'");
        view = finder.findRequiredView(source, R.id.ll_praise_records, "field 'mLlPraiseRecords'");
        target.mLlPraiseRecords = finder.castView(view, R.id.ll_praise_records, "field 'mLlPraiseRecords'");
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay attached to
     * the views.
     */
    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvCreateTime = null;
        target.mLlInfo = null;
        target.mIvDeleteDynamic = null;
        target.mTvContent = null;
        target.mIvOneImage = null;
        target.mRecycleViewImages = null;
        target.mIvPraise = null;
        target.mTvPraiseNum = null;
        target.mLlPraise = null;
        target.mIvComment = null;
        target.mTvCommentNum = null;
        target.mLlComment = null;
        target.mIvDynamicShare = null;
        target.mTvPraiseName = null;
        target.mLlPraiseRecords = null;
    }
}
