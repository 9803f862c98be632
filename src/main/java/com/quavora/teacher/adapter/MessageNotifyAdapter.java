/*
 * Shows a list of SystemMessage records as message-notification rows and opens a detail screen
 * when a row is tapped. onBindViewHolder fills the date header, sender name, content, avatar and
 * action label from the item at the bound position. It compares that item with the previous one to
 * decide whether the date shows. The adapter's mType string is shared with each ViewHolder: it
 * picks the label text on bind and the target activity on click. Clicks read the item from the
 * adapter's mDataList at the holder's layout position, so the list must still match what is
 * displayed.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.SystemMessage;
import com.quavora.teacher.ui.ClassNotifySingleActivity;
import com.quavora.teacher.ui.SchoolNotifySingleActivity;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageNotifyAdapter extends BaseRecyclerViewAdapter<SystemMessage> {

    // 消息类型（班级消息、学校消息、系统消息）
    private final String mType;

    /**
     * type is kept exactly as given. Only "CLASS", "SCHOOL" and "SYSTEM" set a label, and only the
     * first two lead to a detail screen on click.
     */
    public MessageNotifyAdapter(Context context, String type) {
        super(context);
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_message_notify, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // 获取数据
            SystemMessage systemMessage = mDataList.get(position);
            // 同一天的消息只在第一条显示日期
            if (position == 0) {
                // Position 0 has no previous item to compare with, so its date is always shown.
                ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvCreateTime);
                ((ViewHolder) holder).mTvCreateTime.setText(systemMessage.createTime.substring(0, 10));
            } else {
                // The first ten characters of createTime are taken as the day, so every createTime
                // must hold at least ten characters. If this item and the one above it begin with
                // the same ten characters, for example the same yyyy-MM-dd part, the date is
                // hidden. A change in those ten characters shows it again. Both branches set
                // visibility because recycled rows may arrive in either state.
                if (systemMessage.createTime.substring(0, 10).equals(mDataList.get(position - 1).createTime.substring(0, 10))) {
                    ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvCreateTime);
                } else {
                    ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvCreateTime);
                    ((ViewHolder) holder).mTvCreateTime.setText(systemMessage.createTime.substring(0, 10));
                }
            }
            // A missing or empty sender name falls back to the niming string resource instead of
            // leaving the old text.
            if (StringUtils.notEmpty(systemMessage.senderName)) {
                ((ViewHolder) holder).mTvSendName.setText(systemMessage.senderName);
            } else {
                ((ViewHolder) holder).mTvSendName.setText(R.string.niming);
            }
            // Empty content is written as empty text rather than skipped, so a recycled row never
            // keeps the previous message's text.
            if (StringUtils.notEmpty(systemMessage.content)) {
                ((ViewHolder) holder).mTvContent.setText(systemMessage.content);
            } else {
                ((ViewHolder) holder).mTvContent.setText("");
            }
            // A non-empty avatar path is passed through MaterialUrlUtil.getImageUrl240 before
            // Glide loads it. Otherwise the bundled ic_cir_avatar image is loaded, which also
            // replaces any picture left over from a recycled row.
            if (StringUtils.notEmpty(systemMessage.senderHeadImageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(systemMessage.senderHeadImageUrl)).into(((ViewHolder) holder).mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(((ViewHolder) holder).mIvAvatar);
            }

            // 设置列表页面具体内容(阅读全文、立即查看)
            if ("CLASS".equals(mType)) {
                ((ViewHolder) holder).mTvLookInfo.setText("阅读全文");
            } else if ("SCHOOL".equals(mType)) {
                ((ViewHolder) holder).mTvLookInfo.setText("立即查看");
            } else if ("SYSTEM".equals(mType)) {
                ((ViewHolder) holder).mTvLookInfo.setText("查看");
            }
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @Bind(R.id.tv_send_name)
        TextView mTvSendName;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_look_info)
        TextView mTvLookInfo;
        @Bind(R.id.tv_home_work)
        TextView mTvHomeWork;

        /**
         * Reused across clicks of this holder and created lazily on the first click.
         */
        private Bundle mBundle;

        public ViewHolder(View itemView, final MessageNotifyAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    // Cleared before each use so no extra from an earlier click carries over into
                    // the next detail screen.
                    mBundle.clear();
                    // The tapped SystemMessage goes in under the key "data" as a Parcelable and is
                    // passed to startNewActivity with the target class.
                    mBundle.putParcelable("data", adapter.mDataList.get(getLayoutPosition()));
                    // 进入详情页面
                    if ("CLASS".equals(adapter.mType)) {
                        // 消息中心——班级通知
                        Utils.getInstance().startNewActivity(ClassNotifySingleActivity.class, mBundle);
                    } else if ("SCHOOL".equals(adapter.mType)) {
                        // Types other than CLASS and SCHOOL, including SYSTEM, start no activity,
                        // although the bundle has already been filled.
                        Utils.getInstance().startNewActivity(SchoolNotifySingleActivity.class, mBundle);
                    }
                }
            });
        }
    }
}
