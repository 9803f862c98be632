/*
 * Fills a RecyclerView list in which each row shows one ScoreGradeTeacherMasterLooks: class name,
 * class size, average score, grade rank, subject teacher and class master. The base adapter
 * supplies the inflater, the data list and the click listener. onCreateViewHolder inflates a row
 * and binds its views, and onBindViewHolder writes one item's values into them. A tap on a row
 * reports its position to the listener if one is set.
 */
package com.quavora.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.base.BaseRecyclerViewAdapter;
import com.quavora.teacher.bean.ScoreGradeTeacherMasterLooks;
import com.quavora.teacher.util.StringUtils;

public class MasterExamAdapter extends BaseRecyclerViewAdapter<ScoreGradeTeacherMasterLooks>{

	
	public MasterExamAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// With attachToRoot false the row takes its layout params from the RecyclerView, which
		// attaches the row itself.
		return new ViewHolder(mLayoutInflater.inflate(R.layout.item_master_exam, parent, false),this);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ViewHolder) {
			// The three numbers below go through String.valueOf because TextView.setText with an
			// int would treat the number as a string resource id.
			ScoreGradeTeacherMasterLooks mExam = mDataList.get(position);
			// An empty or missing name blanks its view.
			if (StringUtils.notEmpty(mExam.className)) {
				((ViewHolder) holder).mTvClassName.setText(mExam.className);
			} else {
				((ViewHolder) holder).mTvClassName.setText("");
			}
			((ViewHolder) holder).mTvAverage.setText(String.valueOf(mExam.averageScore));
			((ViewHolder) holder).mTvPeopleNum.setText(String.valueOf(mExam.classNumberCount));
			((ViewHolder) holder).mTvGradeRank.setText(String.valueOf(mExam.gradeSort));
			// Setting "" in the else branch matters because holders are recycled; without it, a
			// row whose item has no teacher name would keep the name from the item it showed
			// before.
			if (StringUtils.notEmpty(mExam.teacherName)) {
				((ViewHolder) holder).mTvSubjectTeacher.setText(mExam.teacherName);
			} else {
				((ViewHolder) holder).mTvSubjectTeacher.setText("");
			}
			if (StringUtils.notEmpty(mExam.teacherMasterName)) {
				((ViewHolder) holder).mTvClassMaster.setText(mExam.teacherMasterName);
			} else {
				((ViewHolder) holder).mTvClassMaster.setText("");
			}
		}

	}

	protected  static class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_class_name)
		TextView mTvClassName;
		@Bind(R.id.tv_people_num)
		TextView mTvPeopleNum;
		@Bind(R.id.tv_average)
		TextView mTvAverage;
		@Bind(R.id.ll_average)
		LinearLayout mLlAverage;
		@Bind(R.id.tv_grade_rank)
		TextView mTvGradeRank;
		@Bind(R.id.ll_grade_rank)
		LinearLayout mLlGradeRank;
		@Bind(R.id.tv_subject_teacher)
		TextView mTvSubjectTeacher;
		@Bind(R.id.tv_class_master)
		TextView mTvClassMaster;

		public ViewHolder(View itemView, final MasterExamAdapter adapter) {
			super(itemView);
			ButterKnife.bind(this,itemView);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps that come before a listener is set are ignored.
					if(adapter.onRecyclerViewClickItemListener!=null){
						// getLayoutPosition gives the row's place in the current layout, which is
						// the index into the data list as the user sees it.
						adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(),v);
					}
				}
			});
		}
	}
}
