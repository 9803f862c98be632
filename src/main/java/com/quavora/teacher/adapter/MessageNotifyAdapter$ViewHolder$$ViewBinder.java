/*
 * Wires the six views of one message-notify row into a MessageNotifyAdapter.ViewHolder and
 * releases them again. bind looks up each id in the source view, casts the result to the field's
 * declared type and stores it on the target. unbind sets the same six fields back to null, so the
 * holder no longer keeps the row's views.
 */
package com.quavora.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quavora.teacher.R;

public class MessageNotifyAdapter$ViewHolder$$ViewBinder<T extends MessageNotifyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing id makes the finder fail, and the quoted text
        // names the field in that failure. A layout without tv_create_time therefore cannot bind
        // at all.
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mTvSendName'");
        target.mTvSendName = finder.castView(view, R.id.tv_send_name, "field 'mTvSendName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder
                .castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_look_info, "field 'mTvLookInfo'");
        target.mTvLookInfo = finder
                .castView(view, R.id.tv_look_info, "field 'mTvLookInfo'");
        view = finder.findRequiredView(source, R.id.tv_home_work, "field 'mTvHomeWork'");
        target.mTvHomeWork = finder
                .castView(view, R.id.tv_home_work, "field 'mTvHomeWork'");
    }

    @Override
    public void unbind(T target) {
        target.mTvCreateTime = null;
        target.mIvAvatar = null;
        target.mTvSendName = null;
        target.mTvContent = null;
        target.mTvLookInfo = null;
        target.mTvHomeWork = null;
    }
}
