/*
 * Shows one SystemMessage passed in through the fragment arguments. newInstance stores it under
 * the key "data", onCreate reads it back, and onCreateView fills the inflated layout from it.
 * Keeping the message in the arguments lets the fragment manager rebuild the fragment with the
 * same message after a restore. Each field has a fallback when empty: the avatar becomes the round
 * placeholder, the name becomes the anonymous string, and the time and text become blank.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.SystemMessage;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 班级通知详情: the sender, time and full text of one class notice.
 */
public class ClassNotifySingleFragment extends BaseAbsFragment {

    /**
     * Set only in onCreate from the arguments; it stays null when the fragment was created without
     * them.
     */
    private SystemMessage mMessage;

    public static ClassNotifySingleFragment newInstance(SystemMessage message) {
        ClassNotifySingleFragment fragment = new ClassNotifySingleFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate.
        bundle.putParcelable("data", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_notify_single;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards a fragment that was not created through newInstance and so has no arguments.
        if (getArguments() != null) {
            mMessage = getArguments().getParcelable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Without a message the layout stays empty.
        if (mMessage != null) {
            CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
            TextView tvSendName = (TextView) rootView.findViewById(R.id.tv_send_name);
            TextView tvCreateTime = (TextView) rootView.findViewById(R.id.tv_create_time);
            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            // Same fallbacks as MessageNotifyAdapter's rows.
            if (StringUtils.notEmpty(mMessage.senderHeadImageUrl)) {
                // Glide.with(this) ties the load to the fragment's lifecycle; the url goes through
                // MaterialUrlUtil.getImageUrl240 before loading.
                Glide.with(this).load(MaterialUrlUtil.getImageUrl240(mMessage.senderHeadImageUrl)).into(ivAvatar);
            } else {
                Glide.with(this).load(R.mipmap.ic_cir_avatar).into(ivAvatar);
            }
            if (StringUtils.notEmpty(mMessage.senderName)) {
                tvSendName.setText(mMessage.senderName);
            } else {
                // The anonymous name resource stands in for an empty sender name.
                tvSendName.setText(R.string.niming);
            }
            // An empty or missing time or content leaves its view blank.
            tvCreateTime.setText(StringUtils.notEmpty(mMessage.createTime) ? mMessage.createTime : "");
            tvContent.setText(StringUtils.notEmpty(mMessage.content) ? mMessage.content : "");
        }
        return rootView;
    }
}
