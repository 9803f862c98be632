/*
 * Shows one exam schedule's grade-level scores: a header line with the average score and the
 * number assessed, and a list built from the response's entries. newInstance stores the
 * ExamSchedule and a title in the arguments, and onCreate reads them back. setUpViewComponent
 * builds the list and hands the schedule's ids to a ScoreGradeTeacherMasterLookController. Its
 * reply arrives in onSuccess, which keeps the response so that tapping a row can open
 * ExamSingleActivity with the matching entry.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.MasterExamAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.ExamSchedule;
import com.quavora.teacher.bean.ScoreGradeTeacherMasterLook;
import com.quavora.teacher.bean.response.ScoreGradeTeacherMasterLookResponse;
import com.quavora.teacher.controller.ScoreGradeTeacherMasterLookController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.ui.ExamSingleActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

public class MasterExamFragment extends BaseAbsFragment implements ApiCallBack<ScoreGradeTeacherMasterLook>{

    @Bind(R.id.tv_top)
    TextView mTvTop;
    @Bind(R.id.ll_top)
    LinearLayout mLlTop;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    private MasterExamAdapter mAdapter;
    private ScoreGradeTeacherMasterLookController mController;

    /**
     * Required: setUpViewComponent and the click handler read its ids without a null check, so the
     * fragment must be created through newInstance with a non-null schedule.
     */
    private ExamSchedule mExamSchedule;
    private String mTopString;
    /**
     * The last successful response. Row taps index into its list, so it has to match what the
     * adapter shows.
     */
    private ScoreGradeTeacherMasterLookResponse mResponse;
    private Bundle mBundle;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    public static MasterExamFragment newInstance( String tv_top, ExamSchedule examSchedule) {
        MasterExamFragment fragment = new MasterExamFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",examSchedule);
        bundle.putString("name",tv_top);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            mExamSchedule = getArguments().getParcelable("data");
            mTopString = getArguments().getString("name");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent(){
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MasterExamAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);

        if(mController == null)
            mController = new ScoreGradeTeacherMasterLookController();
        mController.setApiCallBack(this);
        // Ids are passed as gradeId, sYearId, courseId, eScheduleId, in the order the controller's
        // parameters take them.
        mController.setParams(mExamSchedule.gradeId,mExamSchedule.sYearId,mExamSchedule.courseId,mExamSchedule.eScheduleId);


        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... model) {
                // One Bundle is reused for every tap and cleared first, so no key from an earlier
                // tap is carried into the next launch.
                if(mBundle == null)
                    mBundle = new Bundle();
                mBundle.clear();
                // "id" holds the schedule id and "id2" the course id. The tapped position selects
                // the matching entry of mResponse, which is set by the same reply that filled the
                // rows.
                mBundle.putInt("id", mExamSchedule.eScheduleId);
                mBundle.putInt("id2",mExamSchedule.courseId);
                mBundle.putParcelable("master",mResponse.scoreGradeTeacherMasterLooks.get(position));
                mBundle.putString("course_name",mExamSchedule.courseName);
                mBundle.putString("scheduleName",mExamSchedule.eScheduleName);
                Utils.getInstance().startNewActivity(ExamSingleActivity.class,mBundle);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, before onActivityCreated, so setUpViewComponent can use
        // mRecycleView.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if(mController != null)
            mController.cancelRequest();
    }


    @Override
    public void onSuccess(ScoreGradeTeacherMasterLook scoreGradeTeacherMasterLook) {
        if(scoreGradeTeacherMasterLook != null){
            if(scoreGradeTeacherMasterLook.scoreGradeTeacherMasterLookResponse != null){
                mResponse = scoreGradeTeacherMasterLook.scoreGradeTeacherMasterLookResponse;
                ViewUtils.setViewsVisible(true,mLlTop);
                // For example, a schedule named Midterm with an average of 82.5 and 40 assessed
                // gives "Midterm 平均分：82.5 测评人数：40".
                mTvTop.setText(mExamSchedule.eScheduleName+" 平均分："+mResponse.gradeAverageScore+" 测评人数："+mResponse.gradeNumberCount);
                // An empty or missing list leaves the previous rows in place.
                if(scoreGradeTeacherMasterLook.scoreGradeTeacherMasterLookResponse.scoreGradeTeacherMasterLooks != null && scoreGradeTeacherMasterLook.scoreGradeTeacherMasterLookResponse.scoreGradeTeacherMasterLooks.size() >0){
                    // addItems clears the adapter first, so each successful response replaces what
                    // is shown.
                    mAdapter.addItems(scoreGradeTeacherMasterLook.scoreGradeTeacherMasterLookResponse.scoreGradeTeacherMasterLooks);
                }

            }else{
                if(scoreGradeTeacherMasterLook.errorResponse != null && StringUtils.notEmpty(scoreGradeTeacherMasterLook.errorResponse.subMsg)){
                    ToastUtils.getInstance().showInfo(mRecycleView,scoreGradeTeacherMasterLook.errorResponse.subMsg);
                }
            }

        }else{
            // A null result counts as a load failure and gets the generic message.
            ToastUtils.getInstance().showInfo(mRecycleView,R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mRecycleView,R.string.network_error);
    }
}
