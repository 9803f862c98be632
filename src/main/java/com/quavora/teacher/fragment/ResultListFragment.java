/*
 * Shows a two-level list in which each outer item holds courses, and opens a course schedule
 * screen when a course is tapped. onCreateView binds the views. onActivityCreated then builds the
 * adapter and a controller, which reports back through onSuccess or onFail. onSuccess keeps the
 * returned outer list and hands it to the adapter. The tap listener reads both the adapter's list
 * and that kept list by outer position to fill a Bundle for the next activity. onDestroyView
 * releases the views and cancels the controller's request.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.quavora.teacher.adapter.ResultsListClassOutterAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.ScoreClassCourseList;
import com.quavora.teacher.bean.ScoreClassCourseLists;
import com.quavora.teacher.controller.ScoreClassCourseListController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.ui.TeacherScheduleCourseActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;

import java.util.ArrayList;

public class ResultListFragment extends BaseAbsFragment implements ApiCallBack<ScoreClassCourseList> {


    @Bind(R.id.ll_top)
    LinearLayout               mLlTop;
    @Bind(R.id.tv_top)
    TextView                   mTvTop;
    @Bind(R.id.recycle_view)
    RecyclerView               mRecycleView;
    /**
     * Created once and reused if onActivityCreated runs again on the same instance; the controller
     * outlives the views so that onDestroyView can still cancel its request.
     */
    private ScoreClassCourseListController mScoreClassController;
    private ResultsListClassOutterAdapter mAdapter;
    /**
     * Reused for every tap and cleared before filling, so keys from an earlier tap never carry
     * over.
     */
    private Bundle mBundle;
    /**
     * Outer items from the last response that carried a list; null until onSuccess stores one.
     */
    private ArrayList<ScoreClassCourseLists> mDataList;

    public ResultListFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ResultListFragment.
     */
    public static ResultListFragment newInstance() {
        return new ResultListFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: setUpViewListener uses mAdapter, which setUpViewComponent creates, and
        // both need the views that onCreateView has already bound.
        setUpViewComponent();
        setUpViewListener();
    }


    @Override
    protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    private void setUpViewComponent() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ResultsListClassOutterAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        if (mScoreClassController == null) {
            mScoreClassController = new ScoreClassCourseListController();
        }
        // The callback is registered before setParams, so the controller already has this fragment
        // as its receiver when the parameters are applied.
        mScoreClassController.setApiCallBack(this);
        mScoreClassController.setParams();
    }


    private void setUpViewListener() {
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // position picks the outer item and objects[0] picks the course inside it. For
                // example, position 1 with objects[0] = 2 sends the third course of the second
                // group, along with the whole second group under "data".
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                mBundle.clear();
                // objects[0] must hold an Integer; the cast unboxes it, so any other type throws.
                int coursePos= (int) objects[0];
                int mCourseId = mAdapter.mDataList.get(position).scoreClassCourses.get(coursePos).courseId;
                String mCourseName = mAdapter.mDataList.get(position).scoreClassCourses.get(coursePos).courseName;
                mBundle.putString("name",mCourseName);
                // Taken from the list kept by onSuccess at the same outer position.
                mBundle.putParcelable("data",mDataList.get(position));
                mBundle.putInt("id",mCourseId);
                Utils.getInstance().startNewActivity(TeacherScheduleCourseActivity.class, mBundle);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view, and ButterKnife then fills the @Bind fields from
        // it; those fields stay null until this call returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, and onSuccess and onFail both use mRecycleView;
        // the controller is kept, and only its request is cancelled.
        ButterKnife.unbind(this);
        if (mScoreClassController != null) {
            mScoreClassController.cancelRequest();
        }
    }

    @Override
    public void onSuccess(ScoreClassCourseList scoreClassCourseList) {
        // There are four outcomes. A null result gives a generic load-failure toast. A missing
        // response body shows the server's subMsg if it has text. A body with a list stores that
        // list and, only if it has items, passes it to the adapter. A body with a null list shows
        // nothing.
        if (null != scoreClassCourseList) {
            if (null != scoreClassCourseList.scoreClassCourseListResponse) {
                if (null != scoreClassCourseList.scoreClassCourseListResponse.scoreClassCourseLists) {
                    // Stored even when it is empty; the adapter receives only lists with at least
                    // one item.
                    mDataList = scoreClassCourseList.scoreClassCourseListResponse.scoreClassCourseLists;
                    if (scoreClassCourseList.scoreClassCourseListResponse.scoreClassCourseLists.size()>0){
                        mAdapter.addItems(scoreClassCourseList.scoreClassCourseListResponse.scoreClassCourseLists);
                    }
                }
            } else {
                if (null != scoreClassCourseList.errorResponse && StringUtils.notEmpty(scoreClassCourseList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, scoreClassCourseList.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String s) {
        // The failure text s is not shown; every failure gives the same network-error toast.
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }

}
