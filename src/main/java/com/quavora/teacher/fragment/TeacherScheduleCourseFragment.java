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
import com.quavora.teacher.adapter.TeacherScheduleCourseAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.CfsExamScheduleCourse;
import com.quavora.teacher.bean.CfsExamScheduleCourseList;
import com.quavora.teacher.bean.ScoreClassCourseLists;
import com.quavora.teacher.controller.CfsExamScheduleCourseListController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.ui.ExamSingleActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

/**
 * Shows the exam schedules of one course for one class. It receives the schedule list request's
 * result through ApiCallBack.
 */
public class TeacherScheduleCourseFragment extends BaseAbsFragment implements ApiCallBack<CfsExamScheduleCourseList> {

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.ll_top)
    LinearLayout mLlTop;
    @Bind(R.id.tv_top)
    TextView mTvTop;
    private TeacherScheduleCourseAdapter mAdapter;
    private CfsExamScheduleCourseListController mController;
    private ScoreClassCourseLists mScoreResponse;
    private int mCourseId;
    private String mCourseName;
    private Bundle mBundle;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    /**
     * The keys "data", "id" and "name" are read back in onCreate, so a key renamed here must be
     * renamed there as well.
     */
    public static TeacherScheduleCourseFragment newInstance(ScoreClassCourseLists response, int courseId, String courseName) {
        TeacherScheduleCourseFragment fragment = new TeacherScheduleCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", response);
        bundle.putInt("id", courseId);
        bundle.putString("name", courseName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TeacherScheduleCourseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments these fields stay null or 0, but setUpViewComponent reads fields of
        // mScoreResponse. The fragment has to be created through newInstance.
        if (getArguments() != null) {
            mScoreResponse = getArguments().getParcelable("data");
            mCourseId = getArguments().getInt("id");
            mCourseName = getArguments().getString("name");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUpViewComponent();
    }

    /**
     * init view
     */
    private void setUpViewComponent() {

        /**
         * top bar
         */
        ViewUtils.setViewsVisible(true, mLlTop);
        // The header joins class name, school year name and course name, separated by single
        // spaces.
        mTvTop.setText(mScoreResponse.className
                + " " + mScoreResponse.sYearName
                + " " + mCourseName);

        /**
         * init recycler view
         */
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TeacherScheduleCourseAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);

        // The controller outlives the view, so it is created once. Its callback and parameters are
        // set again on every view setup.
        if (mController == null) {
            mController = new CfsExamScheduleCourseListController();
        }
        mController.setApiCallBack(this);
        mController.setParams(
                mScoreResponse.gradeId,
                mScoreResponse.classId,
                mScoreResponse.sYearId,
                mCourseId
        );

        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... args) {
                /**
                 * start exam single activity
                 */
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                // The bundle is reused across clicks and cleared first, so no key from an earlier
                // click reaches the next activity.
                mBundle.clear();

                // The position indexes the adapter's own list, which holds the rows on screen.
                CfsExamScheduleCourse data = mAdapter.mDataList.get(position);
                /**
                 * teacher's info
                 */
                mBundle.putParcelable("teacher", mScoreResponse);
                /**
                 * exam id
                 */
                mBundle.putInt("id", data.eScheduleId);
                /**
                 *  exam course id
                 */
                mBundle.putInt("id2", mCourseId);
                /**
                 * exam name
                 */
                mBundle.putString("scheduleName", data.eScheduleName);
                /**
                 * course name
                 */
                mBundle.putString("course_name", mCourseName);
                Utils.getInstance().startNewActivity(ExamSingleActivity.class, mBundle);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Views are unbound and the pending request is cancelled together with the view.
        ButterKnife.unbind(this);
        if (mController != null) {
            mController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(CfsExamScheduleCourseList cfsExamScheduleCourseList) {
        // A non-empty list replaces the rows, and an empty list changes nothing. If the
        // response and the error text are both missing, nothing is shown. A null result shows the
        // generic load failure.
        if (cfsExamScheduleCourseList != null) {
            if (cfsExamScheduleCourseList.cfsExamScheduleCourseListResponse != null) {
                if (cfsExamScheduleCourseList.cfsExamScheduleCourseListResponse.cfsExamScheduleCourses != null &&
                        cfsExamScheduleCourseList.cfsExamScheduleCourseListResponse.cfsExamScheduleCourses.size() > 0) {
                    mAdapter.addItems(cfsExamScheduleCourseList.cfsExamScheduleCourseListResponse.cfsExamScheduleCourses);
                }
            } else if (cfsExamScheduleCourseList.errorResponse != null &&
                    StringUtils.notEmpty(cfsExamScheduleCourseList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView,
                        cfsExamScheduleCourseList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String err) {
        // The error text is ignored; every failure shows the same network message.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }
}
