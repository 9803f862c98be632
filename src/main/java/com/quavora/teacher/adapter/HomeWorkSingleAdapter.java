/*
 * Shows one homework. Position 0 is a header with the homework's text and optional picture, and
 * every later position is one student from the homework's own students list, with read and check
 * status. The header and student rows use different layouts and holders, chosen by getItemViewType
 * and built in onCreateViewHolder. Tapping the picture packs its full image URL into a one-element
 * Materials list and opens PicturesActivity.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.HomeWork;
import com.quavora.teacher.bean.Materials;
import com.quavora.teacher.bean.Student;
import com.quavora.teacher.ui.PicturesActivity;
import com.quavora.teacher.util.MaterialUrlUtil;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

import java.util.ArrayList;

/**
 *  作业详情
 */

public class HomeWorkSingleAdapter extends BaseRecyclerViewAdapter<Student> {

    /**
     * Source of both the header content and the student rows. Student data is read from here, not
     * from the base adapter's list.
     */
    private HomeWork mHomeWork;

    /**
     * View-type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_STUDENT = 2;

    public HomeWorkSingleAdapter(Context context, HomeWork homeWork) {
        super(context);
        mHomeWork = homeWork;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the header holder receives the adapter, because its picture click needs to reach
        // mHomeWork.
        return viewType == TYPE_HEAD ? new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_hw_single_top, parent, false), this)
                : new ViewHolder(mLayoutInflater.inflate(R.layout.item_hw_student, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            if (mHomeWork != null) {
                if (StringUtils.notEmpty(mHomeWork.content)) {
                    ((HeadViewHolder) holder).mTvContent.setText(mHomeWork.content);
                } else {
                    ((HeadViewHolder) holder).mTvContent.setText("");
                }
                // With an image URL, the view is shown and Glide loads the URL returned by
                // MaterialUrlUtil.getImageUrl240. Without one, the picture view is hidden.
                if (StringUtils.notEmpty(mHomeWork.imageUrl)) {
                    ViewUtils.setViewsVisible(true, ((HeadViewHolder) holder).mIvPic);
                    Glide.with(mContext).load(MaterialUrlUtil.getImageUrl240(mHomeWork.imageUrl)).into(((HeadViewHolder) holder).mIvPic);
                } else {
                    ViewUtils.setViewsGone(true, ((HeadViewHolder) holder).mIvPic);
                }
            }
        } else if (holder instanceof ViewHolder) {
            if (mHomeWork != null && mHomeWork.students != null) {
                // Student rows start after the header, so position 1 maps to students.get(0) and
                // position 3 maps to students.get(2).
                Student mStudent = mHomeWork.students.get(position - 1);
                // A missing name shows the R.string.niming resource instead.
                if (StringUtils.notEmpty(mStudent.studentName)) {
                    ((ViewHolder) holder).mTvName.setText(mStudent.studentName);
                } else {
                    ((ViewHolder) holder).mTvName.setText(R.string.niming);
                }

                // A readStatus of 0 shows "未查收" in R.color.paiming, and every other value shows
                // "已查收" in R.color.app_main_color. The color is set in both branches, so a
                // recycled row never keeps the other state's color.
                if (mStudent.readStatus == 0) {
                    ((ViewHolder) holder).mTvReadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.paiming));
                    ((ViewHolder) holder).mTvReadStatus.setText("未查收");
                } else {
                    ((ViewHolder) holder).mTvReadStatus.setText("已查收");
                    ((ViewHolder) holder).mTvReadStatus.setTextColor(ContextCompat.getColor(mContext, R.color.app_main_color));
                }
                // The same rule applies to checkStatus: 0 gives "未检查" and any other value gives
                // "已检查", with the same two colors.
                if (mStudent.checkStatus == 0) {
                    ((ViewHolder) holder).mTvCheckStatus.setTextColor(ContextCompat.getColor(mContext, R.color.paiming));
                    ((ViewHolder) holder).mTvCheckStatus.setText("未检查");
                } else {
                    ((ViewHolder) holder).mTvCheckStatus.setText("已检查");
                    ((ViewHolder) holder).mTvCheckStatus.setTextColor(ContextCompat.getColor(mContext, R.color.app_main_color));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header. For example, position 0 gives TYPE_HEAD (1) and position 5
        // gives TYPE_STUDENT (2).
        return position == 0 ? TYPE_HEAD : TYPE_STUDENT;
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_read_status)
        TextView mTvReadStatus;
        @Bind(R.id.tv_check_status)
        TextView mTvCheckStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected static class HeadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_pic)
        ImageView mIvPic;

        private HomeWorkSingleAdapter adapter;

        public HeadViewHolder(View itemView, HomeWorkSingleAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        /**
         * Created on the first tap and cleared before each use, so only the current "data" entry
         * is sent.
         */
        private Bundle mBundle;

        @OnClick({R.id.iv_pic})
        void onClick(View view) {
            if (mBundle == null) {
                mBundle = new Bundle();
            }
            mBundle.clear();
            switch (view.getId()) {
                case R.id.iv_pic:

                    // Passes the stored imageUrl itself, not the 240 variant that was loaded into
                    // the thumbnail.
                    String imagePath = adapter.mHomeWork.imageUrl;
                    ArrayList<Materials> materials = new ArrayList<>();
                    Materials material = new Materials();
                    material.materialUrl = imagePath;
                    materials.add(material);
                    mBundle.putParcelableArrayList("data", materials);
                    Utils.getInstance().startNewActivity(PicturesActivity.class, mBundle);
                    break;
                default:
                    break;
            }

        }
    }
}
