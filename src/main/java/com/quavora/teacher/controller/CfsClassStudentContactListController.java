/*
 * Fetches the list from cfsTeacher.cfs.class.student.contact.list for the admin id stored under
 * the token preference. setParam builds and signs the request map and starts the call. loadData
 * executes a copy asynchronously and gives mApiCallBack either the parsed body or a failure
 * message.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.CfsClassStudentContactList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 班级通讯录
 */

public class CfsClassStudentContactListController extends BaseController<CfsClassStudentContactList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.cfs.class.student.contact.list");
        // The adminId value is the int stored under the token key; no school id is sent with this
        // request.
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The sign key is added after signing, so it is not part of the map that was signed.
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().cfsClassStudentContactList(mParams);

        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsClassStudentContactList>() {
            @Override
            public void onResponse(Response<CfsClassStudentContactList> response, Retrofit retrofit) {
                // Success needs a non-null response whose isSuccess is true. Any other non-null
                // response goes to onFail with its HTTP message. Nothing is reported when
                // mApiCallBack is null.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
