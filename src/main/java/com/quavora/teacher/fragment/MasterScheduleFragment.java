/*
 * Shows a list of exam schedules under a header line, and opens an exam screen for a tapped row.
 * Views are bound in onCreateView, then onActivityCreated builds the list and asks the controller
 * for data, whose replies come back through onSuccess or onFail. onSuccess fills the header from
 * the reply before adding rows, so a tapped row always has header text to pass on. onDestroyView
 * unbinds the views and cancels any request still running.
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
import com.quavora.teacher.adapter.MasterScheduleAdapter;
import com.quavora.teacher.base.BaseAbsFragment;
import com.quavora.teacher.bean.CfsExamScheduleList;
import com.quavora.teacher.bean.ExamSchedule;
import com.quavora.teacher.bean.response.CfsExamScheduleListResponse;
import com.quavora.teacher.controller.CfsExamScheduleListController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;
import com.quavora.teacher.ui.MasterExamActivity;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;
import com.quavora.teacher.util.Utils;
import com.quavora.teacher.util.ViewUtils;

public class MasterScheduleFragment extends BaseAbsFragment implements ApiCallBack<CfsExamScheduleList> {

    @Bind(R.id.tv_top) TextView mTvTop;
    @Bind(R.id.ll_top) LinearLayout mLlTop;
    @Bind(R.id.recycle_view) RecyclerView mRecycleView;

    /**
     * Kept across view rebuilds: created once and reused, while the adapter is made new for each
     * view.
     */
    private CfsExamScheduleListController mController;
    private MasterScheduleAdapter mAdapter;

    @Override protected int getFragmentResourceId() {
        return R.layout.frag_recyclerview;
    }

    public static MasterScheduleFragment newInstance() {
        return new MasterScheduleFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }


    /**
     * Needs the bound views, so it runs from onActivityCreated, which follows onCreateView.
     */
    private void setUpViewComponent() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MasterScheduleAdapter(getActivity());
        mRecycleView.setAdapter(mAdapter);
        if (mController == null) {
            mController = new CfsExamScheduleListController();
        }
        // The callback is set before setParams, so the reply the request produces reaches this
        // fragment.
        mController.setApiCallBack(this);
        mController.setParams(0);
        mAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override public void onItemClick(int position, Object... objects) {
                // Rows come from the adapter's own list, so position indexes the schedules added
                // in onSuccess.
                ExamSchedule examSchedule = mAdapter.mDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", examSchedule);
                // The header text, e.g. "A B C" for grade A, year B and course C, goes along as
                // the name.
                bundle.putString("name", mTvTop.getText().toString());
                Utils.getInstance().startNewActivity(MasterExamActivity.class, bundle);
            }
        });
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here ties the request's life to the view's, whose fields unbind has just
        // cleared.
        ButterKnife.unbind(this);
        if (mController != null) {
            mController.cancelRequest();
        }
    }

    @Override public void onSuccess(CfsExamScheduleList cfsExamScheduleList) {
        if (cfsExamScheduleList != null) {
            if (cfsExamScheduleList.cfsExamScheduleListResponse != null) {
                // The header is shown only once a reply with a response body arrives.
                ViewUtils.setViewsVisible(true, mLlTop);

                CfsExamScheduleListResponse response = cfsExamScheduleList.cfsExamScheduleListResponse;
                mTvTop.setText(response.gradeName + " " + response.sYearName + " " + response.courseName);

                // A null or empty schedule list leaves the rows as they are but still shows the
                // header.
                if (cfsExamScheduleList.cfsExamScheduleListResponse.cfsExamSchedules != null && cfsExamScheduleList.cfsExamScheduleListResponse.cfsExamSchedules.size() > 0) {
                    mAdapter.addItems(cfsExamScheduleList.cfsExamScheduleListResponse.cfsExamSchedules);
                }

            } else {
                // A reply without a body shows the server's subMsg only when it is non-empty;
                // otherwise nothing is shown.
                if (cfsExamScheduleList.errorResponse != null && StringUtils.notEmpty(cfsExamScheduleList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, cfsExamScheduleList.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }
    }

    @Override public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
    }
}
