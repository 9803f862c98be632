/*
 * Fills a RecyclerView list of ExamSchedule items. Each row shows a colored strip, the schedule
 * name and two round progress bars for the uploaded and not-uploaded counts. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the base adapter's data list. A tap on a
 * row passes its layout position to the adapter's click listener when one is set.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.ExamSchedule;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.view.RoundProgressBar;

public class MasterScheduleAdapter extends BaseRecyclerViewAdapter<ExamSchedule>{

    /**
     * Color resource ids that the rows cycle through by position.
     */
    private Integer[] mColorIds = {
            R.color.master_schedule_0, R.color.master_schedule_1,
            R.color.master_schedule_2
    };

    public MasterScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MasterScheduleAdapter.ViewHolder(mLayoutInflater.inflate(R.layout.item_master_schedule, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MasterScheduleAdapter.ViewHolder) {
            // position % 3 keeps the index inside the three colors: positions 0, 3 and 6 use
            // master_schedule_0, position 4 uses master_schedule_1, and position 5 uses
            // master_schedule_2.
            ExamSchedule examSchedule = mDataList.get(position);

            ((MasterScheduleAdapter.ViewHolder) holder).mIvLeft.setBackgroundColor(ContextCompat.getColor(mContext, mColorIds[position % 3]));;
            // An empty or missing name blanks the view.
            if (StringUtils.notEmpty(examSchedule.eScheduleName)) {
                ((MasterScheduleAdapter.ViewHolder) holder).mTvScheduleName.setText(examSchedule.eScheduleName);
            } else {
                ((MasterScheduleAdapter.ViewHolder) holder).mTvScheduleName.setText("");
            }
            // Both bars share one maximum, the sum of the two counts, so together they split the
            // whole. With 7 uploaded and 3 not uploaded, max is 10, the first bar shows 7 of 10
            // and the second 3 of 10, and each bar's text is its own count.
            int max = examSchedule.uploadedDataCount+examSchedule.notUploadDataCount;
            ((MasterScheduleAdapter.ViewHolder) holder).mRProBarUpload.setMax(max);
            ((MasterScheduleAdapter.ViewHolder) holder).mRProBarUpload.setProgress(examSchedule.uploadedDataCount);
            ((MasterScheduleAdapter.ViewHolder) holder).mRProBarUpload.setTextNum(String.valueOf(examSchedule.uploadedDataCount));

            ((MasterScheduleAdapter.ViewHolder) holder).mRProBarUnUpload.setMax(max);
            ((MasterScheduleAdapter.ViewHolder) holder).mRProBarUnUpload.setProgress(examSchedule.notUploadDataCount);
            ((MasterScheduleAdapter.ViewHolder) holder).mRProBarUnUpload.setTextNum(String.valueOf(examSchedule.notUploadDataCount));


        }

    }

    protected  static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_left)
        ImageView mIvLeft;
        @Bind(R.id.tv_schedule_name)
        TextView mTvScheduleName;
        @Bind(R.id.rProBar_upload)
        RoundProgressBar mRProBarUpload;
        @Bind(R.id.rProBar_un_upload)
        RoundProgressBar mRProBarUnUpload;

        public ViewHolder(View itemView, final MasterScheduleAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
					// Taps are ignored until a listener is set; the index passed is the row's
					// current layout position.
					if(adapter.onRecyclerViewClickItemListener!=null){
						adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(),v);
					}
				}
			});
        }
    }


}
