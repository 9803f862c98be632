/*
 * Lists HomeWork items, one row each, showing the creation date split into a year line and a
 * month-day line, the class name, and the read and checked counts. Tapping a row puts that
 * HomeWork into a Bundle under the key "data" and opens HomeWorkSingleActivity through the Utils
 * singleton.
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

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.HomeWork;
import com.quavora.teacher.ui.HomeWorkSingleActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.Utils;

/**
 *  作业列表
 */

public class HomeWorkListAdapter extends BaseRecyclerViewAdapter<HomeWork> {

    public HomeWorkListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_home_work_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            HomeWork mHomeWork = mDataList.get(position);
            // createTime must hold at least two dashes. A value shaped like "yyyy-MM-dd HH:mm"
            // gives "yyyy年", and cutting dates[2] at its first space gives "MM月dd日". Fewer parts
            // throw ArrayIndexOutOfBoundsException, and a null createTime throws
            // NullPointerException.
            String[] dates = mHomeWork.createTime.split("-");
            ((ViewHolder) holder).mTvYear.setText(dates[0]+"年");
            ((ViewHolder) holder).mTvDay.setText(dates[1] + "月"+dates[2].split(" ")[0]+"日");
            if (StringUtils.notEmpty(mHomeWork.className)) {
                ((ViewHolder) holder).mTvClassName.setText(mHomeWork.className);
            } else {
                ((ViewHolder) holder).mTvClassName.setText("");
            }
            ((ViewHolder) holder).mTvReadedNum.setText(String.valueOf(mHomeWork.readCount));
            ((ViewHolder) holder).mTvCheckedNum.setText(String.valueOf(mHomeWork.checkCount));
        }
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_year)
        TextView mTvYear;
        @Bind(R.id.tv_day)
        TextView mTvDay;
        @Bind(R.id.tv_class_name)
        TextView mTvClassName;
        @Bind(R.id.tv_readed_num)
        TextView mTvReadedNum;
        @Bind(R.id.tv_checked_num)
        TextView mTvCheckedNum;

        /**
         * Created on the first click and reused by later clicks on the same holder.
         */
        private Bundle mBundle;

        public ViewHolder(View itemView, final HomeWorkListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBundle == null) {
                        mBundle = new Bundle();
                    }
                    // Clearing first leaves only the current item under "data", so a reused bundle
                    // never carries values from an earlier tap.
                    mBundle.clear();
                    // Reads the item at the row's current layout position from the adapter's list
                    // when the tap happens.
                    HomeWork homeWork = adapter.mDataList.get(getLayoutPosition());
                    mBundle.putParcelable("data", homeWork);
                    Utils.getInstance().startNewActivity(HomeWorkSingleActivity.class, mBundle);
                }
            });
        }
    }
}
