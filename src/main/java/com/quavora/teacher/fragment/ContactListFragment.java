/*
 * Shows a contact list whose source depends on the "type" argument: TYPE_TEACHER asks the school
 * teacher list controller, and TYPE_PARENT asks the class student contact list controller.
 * setUpViewComponent runs once the activity exists. It builds an adapter for that type, sets it on
 * the list and starts the request. The matching callback later stops the refresh spinner and
 * either appends the returned contacts or shows an error. The fragment itself is the teacher
 * callback and studentCallBack is the parent one; onDestroy cancels the requests of both
 * controllers.
 */
package com.quavora.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavora.teacher.R;
import com.quavora.teacher.adapter.ContactLIstAdapter;
import com.quavora.teacher.base.BaseAbstractRecyclerViewFragment;
import com.quavora.teacher.bean.CfsClassStudentContactList;
import com.quavora.teacher.bean.CfsSchoolTeacherList;
import com.quavora.teacher.bean.Contact;
import com.quavora.teacher.controller.CfsClassStudentContactListController;
import com.quavora.teacher.controller.CfsSchoolTeacherListController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.util.StringUtils;
import com.quavora.teacher.util.ToastUtils;

import java.util.ArrayList;

public class ContactListFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<CfsSchoolTeacherList> {
    public static final int TYPE_TEACHER = 1;
    public static final int TYPE_PARENT = 2;
    private int mType;

    private CfsSchoolTeacherListController mTeacherListController;
    private ArrayList<Contact> mDataList = new ArrayList<>();

    /**
     * Stores the type under "type" in the arguments, and onCreate reads it back. Any value other
     * than TYPE_TEACHER or TYPE_PARENT leaves the list without a request.
     */
    public static ContactListFragment newInstance(int type) {
        ContactListFragment contactListFragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contactListFragment.setArguments(bundle);
        return contactListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mType stays 0, which matches neither type constant.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Paging is off for both types, so only the single setParam request started below fills
        // the list.
        isCanLoadMore(false);
        if (TYPE_TEACHER == mType) {
            mBaseRecyclerViewAdapter = new ContactLIstAdapter(getActivity(), TYPE_TEACHER);
            // The controller is created once and reused whenever this method runs again, while the
            // adapter is replaced each time.
            if (mTeacherListController == null) {
                mTeacherListController = new CfsSchoolTeacherListController();
                mTeacherListController.setApiCallBack(this);
            }
            mTeacherListController.setParam();
        } else if (TYPE_PARENT == mType) {
            mBaseRecyclerViewAdapter = new ContactLIstAdapter(getActivity(), TYPE_PARENT);
            if (mStudentController == null) {
                mStudentController = new CfsClassStudentContactListController();
                mStudentController.setApiCallBack(studentCallBack);
            }
            mStudentController.setParam();
        }
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);
        mBaseRecyclerViewAdapter.setHeadCount(1);
    }

    /**
     * Pull-to-refresh only hides the spinner; no request is sent again.
     */
    @Override
    public void onDataRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDataMore() {

    }

    /**
     * Handles teacher replies, and the spinner stops first in every case. Contacts are appended
     * both to mDataList and to the adapter, at the position given by its current item count. A
     * response with null contacts changes nothing. A missing response shows the server's subMsg,
     * but only if it is non-empty. A null reply shows the generic load failure.
     */
    @Override
    public void onSuccess(CfsSchoolTeacherList cfsSchoolTeacherList) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (cfsSchoolTeacherList != null) {
            if (cfsSchoolTeacherList.cfsSchoolTeacherListResponse != null) {
                if (cfsSchoolTeacherList.cfsSchoolTeacherListResponse.contacts != null) {
                    mDataList.addAll(cfsSchoolTeacherList.cfsSchoolTeacherListResponse.contacts);
                    mBaseRecyclerViewAdapter.addItems(cfsSchoolTeacherList.cfsSchoolTeacherListResponse.contacts, mBaseRecyclerViewAdapter.getItemCount());
                }
            } else if (cfsSchoolTeacherList.errorResponse != null && StringUtils.notEmpty(cfsSchoolTeacherList.errorResponse.subMsg)) {
                ToastUtils.getInstance().showInfo(mRecycleView, cfsSchoolTeacherList.errorResponse.subMsg);
            }
        } else {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);
        }

    }

    /**
     * A separate object is needed because a class cannot implement ApiCallBack twice with
     * different type arguments. It handles parent replies the same way onSuccess above handles
     * teacher ones, but reads studentContacts.
     */
    private ApiCallBack<CfsClassStudentContactList> studentCallBack = new ApiCallBack<CfsClassStudentContactList>() {
        @Override
        public void onSuccess(CfsClassStudentContactList cfsClassStudentContactList) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            if (cfsClassStudentContactList != null) {
                if (cfsClassStudentContactList.cfsClassStudentContactListResponse != null) {
                    if (cfsClassStudentContactList.cfsClassStudentContactListResponse.studentContacts != null) {
                        mDataList.addAll(cfsClassStudentContactList.cfsClassStudentContactListResponse.studentContacts);
                        mBaseRecyclerViewAdapter.addItems(cfsClassStudentContactList.cfsClassStudentContactListResponse.studentContacts, mBaseRecyclerViewAdapter.getItemCount());
                    }
                } else if (cfsClassStudentContactList.errorResponse != null && StringUtils.notEmpty(cfsClassStudentContactList.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mRecycleView, cfsClassStudentContactList.errorResponse.subMsg);
                }
            } else {
                ToastUtils.getInstance().showInfo(mRecycleView, R.string.failed_to_load_data);

            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);
        }
    };

    /**
     * Shows the generic network error message; the error text passed in is not displayed.
     */
    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mRecycleView, R.string.network_error);

    }

    private CfsClassStudentContactListController mStudentController;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either controller may be null, since setUpViewComponent creates only the one that
        // matches mType.
        if (mStudentController != null) {
            mStudentController.cancelRequest();
        }
        if (mTeacherListController != null) {
            mTeacherListController.cancelRequest();
        }
    }
}
