/*
 * Copies nineteen views from an inflated dynamic-list row into the matching fields of a
 * DynamicListAdapter.ViewHolder. Each view is looked up by resource id and cast to the field's
 * declared type. Five of them also get a debouncing click listener that forwards to the holder's
 * onClick: the delete icon, the single image, the praise row, the comment row and the share icon.
 * This is how the holder's @OnClick method gets wired. bind runs when the holder calls
 * ButterKnife.bind in its constructor, and unbind clears the same fields so the holder no longer
 * references the row's views.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavora.teacher.R;

/**
 * The bound T lets the code assign the holder's package-private fields directly, which works
 * because this class shares the holder's package.
 */
public class DynamicListAdapter$ViewHolder$$ViewBinder<T extends DynamicListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row root passed to ButterKnife.bind, and finder resolves every id against it.
     * Each lookup is required: if the layout lacks any of these ids, findRequiredView throws, and
     * the quoted description names the field in the error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each click listener must be attached right
        // after its lookup, before the variable is overwritten, or it would land on the wrong
        // view.
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
        target.mLlInfo = finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
        // The description names both a field and a method because this id feeds the delete icon
        // field and also the onClick binding.
        view = finder.findRequiredView(source, R.id.iv_delete_dynamic, "field 'mIvDeleteDynamic' and method 'onClick'");
        target.mIvDeleteDynamic = finder.castView(view, R.id.iv_delete_dynamic, "field 'mIvDeleteDynamic'");
        // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is
        // still pending, so a quick double tap on the delete icon reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mine_create_time, "field 'mTvMineCreateTime'");
        target.mTvMineCreateTime = finder.castView(view, R.id.tv_mine_create_time, "field 'mTvMineCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.iv_one_image, "field 'mIvOneImage' and method 'onClick'");
        target.mIvOneImage = finder.castView(view, R.id.iv_one_image, "field 'mIvOneImage'");
        // The single image forwards the same way, and onClick receives the clicked view, so the
        // holder tells these sources apart by that view.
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
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onClick'");
        target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        view = finder.findRequiredView(source, R.id.recycle_view_comment, "field 'mRecycleViewComment'");
        target.mRecycleViewComment = finder.castView(view, R.id.recycle_view_comment, "field 'mRecycleViewComment'");
    }

    /**
     * Nulls exactly the fields bind set; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvCreateTime = null;
        target.mLlInfo = null;
        target.mIvDeleteDynamic = null;
        target.mTvMineCreateTime = null;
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
        target.mRecycleViewComment = null;
    }
}
