/*
 * Shows one class's results for one exam subject as two swipeable pages, a score list and a
 * statistics page, with two header labels acting as tabs. newInstance stores the class record, ids
 * and names in the arguments, and onCreate reads them back. onActivityCreated builds the pages,
 * attaches the adapter and sets this fragment as the controller's callback. Once the pager has
 * been laid out, it fills the header and hands the query values to the controller. The reply
 * arrives in onSuccess or onFail and is forwarded to the two child fragments or shown as a toast,
 * while swipes and label taps both go through updateTab to recolor the labels.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.HomeViewPagerAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.ScoreClassCourseLists;
import com.quavora.teacher.bean.ScoreClassList;
import com.quavora.teacher.bean.ScoreGradeTeacherMasterLooks;
import com.quavora.teacher.controller.ScoreClassListController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.view.CustomViewPager;

import java.util.ArrayList;

/**
 * 学生各科目成绩
 */
public class ExamSingleFragment extends BaseAbsFragment implements ApiCallBack<ScoreClassList> {
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.tv_tongji)
    TextView mTvTongji;
    @Bind(R.id.view_pager)
    CustomViewPager mViewPager;
    @Bind(R.id.tv_top)
    TextView mTvTop;

    private HomeViewPagerAdapter mHomePagerAdapter;
    /**
     * Page order fixes the positions used by onClick and updateTab: 0 is the score list, 1 the
     * statistics page.
     */
    private ArrayList<Fragment> mFragList = new ArrayList<>();

    private ScoreClassListController mController;
    private ScoreClassCourseLists mTeacherResponse;
    private ScoreGradeTeacherMasterLooks mMaster;
    /**
     * Read back from the "id" argument; mCourseId comes from "id2".
     */
    private int mScheduleId;
    private int mCourseId;
    private String mCourseName;
    private String mScheduleName;
    /**
     * Same instances as in mFragList, kept typed so onSuccess can hand each its part of the reply.
     */
    private FenDetailFragment mFenFragment;
    private StatisticFragment mStatisticFragment;


    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_subject_single;
    }

    public ExamSingleFragment() {
    }

    /**
     * Either a teacher record or a master record may be null; the keys written here must match the
     * ones onCreate reads.
     */
    public static ExamSingleFragment newInstance(ScoreClassCourseLists teacherResponse, ScoreGradeTeacherMasterLooks master, int scheduleId, int courseId, String courseName, String scheduleName) {
        ExamSingleFragment fragment = new ExamSingleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("teacher", teacherResponse);
        bundle.putParcelable("master", master);
        bundle.putInt("id", scheduleId);
        bundle.putInt("id2", courseId);
        bundle.putString("course_name", courseName);
        bundle.putString("scheduleName", scheduleName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default, both records stay null, and the posted
        // task then sets neither header nor controller values.
        if (getArguments() != null) {
            mTeacherResponse = getArguments().getParcelable("teacher");
            mMaster = getArguments().getParcelable("master");
            mScheduleId = getArguments().getInt("id");
            mCourseId = getArguments().getInt("id2");
            mCourseName = getArguments().getString("course_name");
            mScheduleName = getArguments().getString("scheduleName");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
        setUpViewListener();
    }

    private void setUpViewComponent() {
        initFragment();
        mHomePagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), mFragList);
        mViewPager.setAdapter(mHomePagerAdapter);
        mViewPager.setScrollable(true);
        // The controller outlives a rebuilt view and is reused; its callback is set again each
        // time.
        if (mController == null) {
            mController = new ScoreClassListController();
        }
        mController.setApiCallBack(this);
        // The answer fills the pager's pages, which the pager makes only at its first layout, so
        // the request waits until then.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // The teacher record wins when both are given. For schedule "Midterm", class
                // "Class 3" of 45 and course "Math" the header reads "Midterm Class 3 45人 Math";
                // the master branch leaves out the course name. With neither record, nothing is
                // set.
                if (mTeacherResponse != null) {
                    mTvTop.setText(mScheduleName + " " + mTeacherResponse.className + " " + mTeacherResponse.classNumberCount + "人" + " " + mCourseName);
                    mController.setParams(mTeacherResponse.gradeId, mTeacherResponse.sYearId, mCourseId, mTeacherResponse.classId, mScheduleId);
                } else if (mMaster != null) {
                    mTvTop.setText(mScheduleName + " " + mMaster.className + " " + mMaster.classNumberCount + "人");
                    mController.setParams(mMaster.gradeId, mMaster.sYearId, mCourseId, mMaster.classId, mScheduleId);
                }
            }
        });
    }

    /**
     * Made once: a recreated view's pager finds these pages again in the child fragment manager.
     */
    private void initFragment() {
        if (!mFragList.isEmpty()) {
            return;
        }
        mFenFragment = FenDetailFragment.newInstance();
        mStatisticFragment = StatisticFragment.newInstance();
        
        mFragList.add(mFenFragment);
        mFragList.add(mStatisticFragment);
    }

    private void setUpViewListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label colors in step with swipes.
                updateTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * setCurrentItem only reports onPageSelected when the page actually changes, so updateTab is
     * also called directly for a tap on the page already shown.
     */
    @OnClick({R.id.tv_detail, R.id.tv_tongji})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                mViewPager.setCurrentItem(0);
                updateTab(0);
                break;
            case R.id.tv_tongji:
                mViewPager.setCurrentItem(1);
                updateTab(1);
                break;
        }
    }

    /**
     * Highlights the label whose index equals position and greys the other; any position other
     * than 0 or 1 greys both.
     */
    private void updateTab(int position) {
        mTvDetail.setBackgroundColor(ContextCompat.getColor(getActivity(), position == 0 ? R.color.app_main_color : R.color.grey_toolbar_color));
        mTvDetail.setTextColor(ContextCompat.getColor(getActivity(), position == 0 ? R.color.white : R.color.grey_text_color));
        mTvTongji.setBackgroundColor(ContextCompat.getColor(getActivity(), position == 1 ? R.color.app_main_color : R.color.grey_toolbar_color));
        mTvTongji.setTextColor(ContextCompat.getColor(getActivity(), position == 1 ? R.color.white : R.color.grey_text_color));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, on the root from the base class, means the fields exist before
        // onActivityCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The request is dropped along with the view, since onSuccess and onFail use mViewPager
        // for their messages.
        if (mController != null){
            mController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(ScoreClassList scoreClassList) {
        // A body with a response updates the pages and ignores any error part; only without a
        // response is the error's subMsg shown, and only if non-empty. A null body gives the
        // generic failure toast.
        if (scoreClassList != null){
            if (scoreClassList.scoreClassListResponse != null){
                // An empty list leaves the score page as it was rather than clearing it.
                if (scoreClassList.scoreClassListResponse.scoreClassDetails != null && scoreClassList.scoreClassListResponse.scoreClassDetails.size() > 0){
                    mFenFragment.setData(scoreClassList.scoreClassListResponse.scoreClassDetails,mCourseName);
                }
                if (scoreClassList.scoreClassListResponse.scoreClassStatistics != null ){
                    mStatisticFragment.setStatistic(scoreClassList.scoreClassListResponse.scoreClassStatistics);
                }
            }else if (scoreClassList.errorResponse != null){
                if (StringUtils.notEmpty(scoreClassList.errorResponse.subMsg)){
                    ToastUtils.getInstance().showInfo(mViewPager,scoreClassList.errorResponse.subMsg);
                }
            }
        }else {
            ToastUtils.getInstance().showInfo(mViewPager, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        // The error text is not shown; every failure gives the same network message.
        ToastUtils.getInstance().showInfo(mViewPager, R.string.network_error);
    }
}
