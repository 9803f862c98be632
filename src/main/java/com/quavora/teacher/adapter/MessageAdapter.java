/*
 * Fills a RecyclerView list of chat conversations from HxUserList items, showing avatar, nickname,
 * last message, time of last change and unread count. A tap on a row opens ChatActivity with the
 * contact's details plus a name, avatar and token read from shared preferences. A tap on the
 * delete view goes instead to the adapter's click listener, with the row position and the view's
 * id.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.util.DateUtils;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.HxUserList;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.MyDateFormat;
import com.quavora.teacher.util.SharedPreferencesUtils;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import comm.hyphenate.chatuidemo.ui.ChatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MessageAdapter extends BaseRecyclerViewAdapter<HxUserList> {

	public MessageAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new ViewHolder(mLayoutInflater.inflate(R.layout.item_message_menu, parent, false), this);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ViewHolder) {
			HxUserList hxUser = mDataList.get(position);
			// The stored image path goes through MaterialUrlUtil.getImageUrl240 before loading.
			// When there is no path, the round avatar placeholder is loaded, so a recycled row
			// does not keep the previous contact's picture.
			if (StringUtils.notEmpty(hxUser.headImageUrl)) {
				Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(hxUser.headImageUrl)).into(((ViewHolder) holder).mIvAvatar);
			} else {
				Glide.with(mContext).load(R.mipmap.ic_cir_avatar).into(((ViewHolder) holder).mIvAvatar);
			}
			// An empty or missing nickname shows the R.string.niming text instead.
			if (StringUtils.notEmpty(hxUser.nickName)) {
				((ViewHolder) holder).mTvName.setText(hxUser.nickName);
			} else {
				((ViewHolder) holder).mTvName.setText(R.string.niming);
			}

			// modifyTime is parsed with MyDateFormat.DEFAULT_FORMAT and then turned into display
			// text by the chat library's DateUtils.getTimestampString.
			if (StringUtils.notEmpty(hxUser.modifyTime)) {
				SimpleDateFormat sdf = new SimpleDateFormat(MyDateFormat.DEFAULT_FORMAT);
				try {
					((ViewHolder) holder).mTvCreateTime.setText(DateUtils.getTimestampString(sdf.parse(hxUser.modifyTime)));
				} catch (ParseException e) {
					// If the string does not match the format, only the stack trace is printed and
					// the time view keeps whatever text it already had.
					e.printStackTrace();
				}
			} else {
				((ViewHolder) holder).mTvCreateTime.setText("");
			}
			// The badge shows only for a positive count: 3 unread shows "3", while 0 hides the
			// view with gone so that it takes no space.
			if (hxUser.unreadCount > 0) {
				ViewUtils.setViewsVisible(true, ((ViewHolder) holder).mTvUnreadMessage);
				((ViewHolder) holder).mTvUnreadMessage.setText(String.valueOf(hxUser.unreadCount));
			} else {
				ViewUtils.setViewsGone(true, ((ViewHolder) holder).mTvUnreadMessage);
			}
			if (StringUtils.notEmpty(hxUser.mLastMessage)) {
				((ViewHolder) holder).mTvContent.setText(hxUser.mLastMessage);
			} else {
				((ViewHolder) holder).mTvContent.setText("");
			}
		}

	}

	protected static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_avatar)
		ImageView mIvAvatar;
		@Bind(R.id.tv_name)
		TextView mTvName;
		@Bind(R.id.tv_content)
		TextView mTvContent;
		@Bind(R.id.tv_create_time)
		TextView mTvCreateTime;
		@Bind(R.id.tv_unread_message)
		TextView mTvUnreadMessage;
		@Bind(R.id.tv_delete)
		TextView mTvDelete;
		@Bind(R.id.sml)
		SwipeHorizontalMenuLayout mSml;

		/**
		 * Kept so the delete handler can reach the adapter's listener.
		 */
		private MessageAdapter adapter;
		/**
		 * Created on the first row tap and reused for later taps on this holder.
		 */
		private Bundle mBundle;


		public ViewHolder(View itemView, final MessageAdapter adapter) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			this.adapter = adapter;
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mBundle == null) {
						mBundle = new Bundle();
					}
					// Clearing drops the previous tap's values before this row's values are put.
					mBundle.clear();
					// The layout position indexes the base adapter's data list to find the tapped
					// contact.
					HxUserList hxUserList = adapter.mDataList.get(getLayoutPosition());
					mBundle.putString("userId", hxUserList.hxUsername);
					mBundle.putInt("id", hxUserList.id);
					mBundle.putString("name", hxUserList.nickName);
					// These three values come from shared preferences rather than from the item,
					// and they are read again on every tap.
					mBundle.putString("userHeadImage", SharedPreferencesUtils.getInstance().getString("userHeadImage"));
					mBundle.putString("userName", SharedPreferencesUtils.getInstance().getString("userName"));
					mBundle.putInt("token", SharedPreferencesUtils.getInstance().getInt("token"));
					Utils.getInstance().startNewActivity(ChatActivity.class, mBundle);
				}
			});
		}

		@OnClick(R.id.tv_delete)
		void onClick(View view) {
			if (adapter.onRecyclerViewClickItemListener != null) {
				// The listener gets the view's id, R.id.tv_delete, rather than the view itself.
				adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(), view.getId());
			}
		}
	}
}
