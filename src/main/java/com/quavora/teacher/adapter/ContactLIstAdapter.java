/*
 * Fills a list of two row kinds from the base adapter's mDataList. getItemViewType marks position
 * 0 as the title row and every later position as a contact row; onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. The list kind given to the constructor decides
 * the title text and whether a contact row may show a student name. A contact holder keeps a
 * reference to its adapter, so a tap reads the contact from the current mDataList and starts
 * ChatActivity with it and with the signed-in user's details from SharedPreferencesUtils.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.Contact;
import com.quavora.teacher.fragment.ContactListFragment;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

import comm.hyphenate.chatuidemo.ui.ChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Contacts of one kind (ContactListFragment.TYPE_TEACHER or TYPE_PARENT). Position 0 is a header
 * naming the list (ContactListFragment sets one head row); a contact row at position p shows
 * mDataList item p - 1, and tapping it opens the chat with that contact.
 */
public class ContactLIstAdapter extends BaseRecyclerViewAdapter<Contact> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; only position
     * 0 gets TYPE_HEAD.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTACT = 1;

    /**
     * The list kind from the constructor; only ContactListFragment.TYPE_PARENT picks the parents
     * title and student line, and any other value is shown as the colleagues list.
     */
    private final int mType;

    public ContactLIstAdapter(Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed at position 0, whatever head count the base adapter holds; with three contacts and
        // one head row, positions 1 to 3 are TYPE_CONTACT and show items 0 to 2.
        return position == 0 ? TYPE_HEAD : TYPE_CONTACT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The contact holder gets this adapter so its click listener can read mDataList when the
        // row is tapped, not when it is built.
        return viewType == TYPE_HEAD
                ? new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_contact_header, parent, false))
                : new ViewHolder(mLayoutInflater.inflate(R.layout.item_contact, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder's class matches the choice onCreateViewHolder made by view type,
        // so each cast below meets only its own holder kind.
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).mTvTitle.setText(mType == ContactListFragment.TYPE_PARENT
                    ? R.string.contact_parents : R.string.contact_colleagues);
        } else if (holder instanceof ViewHolder) {
            // Shift by the head row: position 1 shows item 0.
            Contact contact = mDataList.get(position - 1);
            ViewHolder viewHolder = (ViewHolder) holder;
            // An empty or missing head image falls back to the round placeholder, so a recycled
            // row never keeps the previous contact's avatar.
            if (StringUtils.notEmpty(contact.headImageUrl)) {
                Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(contact.headImageUrl)).into(viewHolder.mIvAvatar);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(viewHolder.mIvAvatar);
            }
            // Both branches set the text, so a recycled row never keeps the previous contact's
            // name.
            if (StringUtils.notEmpty(contact.nickName)) {
                viewHolder.mTvName.setText(contact.nickName);
            } else {
                viewHolder.mTvName.setText(R.string.niming);
            }
            // Only a parent row names the student the parent belongs to.
            if (mType == ContactListFragment.TYPE_PARENT && StringUtils.notEmpty(contact.studentName)) {
                // Visibility is set in both branches because a recycled row may earlier have shown
                // a parent with a student line.
                ViewUtils.setViewsGone(false, viewHolder.mTvStudentName);
                // The student name is formatted into the contact_student_parent string.
                viewHolder.mTvStudentName.setText(mContext.getString(R.string.contact_student_parent, contact.studentName));
            } else {
                ViewUtils.setViewsGone(true, viewHolder.mTvStudentName);
            }
        }
    }

    protected static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        public HeadViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mIvAvatar;
        TextView mTvName;
        TextView mTvStudentName;

        public ViewHolder(View itemView, final ContactLIstAdapter adapter) {
            super(itemView);
            mIvAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvStudentName = (TextView) itemView.findViewById(R.id.tv_student_name);
            // One listener per holder; it reads the position at tap time, so it stays correct
            // after the holder is rebound to another contact.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The same extras as MessageAdapter: the peer from the row, the sender from
                    // the preferences. The head row shifts the data by one.
                    Contact contact = adapter.mDataList.get(getLayoutPosition() - 1);
                    // The peer's chat account, id and name go into the extras under the keys
                    // userId, id and name.
                    bundle.putString("userId", contact.hxUsername);
                    bundle.putInt("id", contact.id);
                    bundle.putString("name", contact.nickName);
                    // The sender's avatar, name and token come from the saved preferences, not
                    // from the tapped row.
                    bundle.putString("userHeadImage", SharedPreferencesUtils.getInstance().getString("userHeadImage"));
                    bundle.putString("userName", SharedPreferencesUtils.getInstance().getString("userName"));
                    bundle.putInt("token", SharedPreferencesUtils.getInstance().getInt("token"));
                    // Opens the chat through the shared Utils instance with the activity class and
                    // these extras.
                    Utils.getInstance().startNewActivity(ChatActivity.class, bundle);
                }
            });
        }
    }
}
