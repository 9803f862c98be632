/*
 * Sends the cfsTeacher.cfs.class.info.teach.list request for the admin and school ids kept in
 * preferences. setParams fills and signs mParams, builds the Retrofit call into mResponseCallBack
 * and starts it at once. loadData runs a clone of that call and passes the body or an error
 * message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.CfsClassInfoTeachList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.cfs.class.info.teach.list
 */

public class CfsClassInfoTeachListController extends BaseController<CfsClassInfoTeachList> {

    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams() {
        // Clearing first keeps the keys of an earlier request out of this one.
        mParams.clear();
        resetParams(mParams);

        mParams.put("method", "cfsTeacher.cfs.class.info.teach.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        String sign = "";
        try {
            // Signing sees every parameter put so far but not the sign itself. On IOException the
            // trace is printed and the request still goes out with an empty sign.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().cfsClassInfoTeachList(mParams);

        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call can run only once, so a clone is executed. That keeps mResponseCallBack
        // reusable for a later loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsClassInfoTeachList>() {
            @Override
            public void onResponse(Response<CfsClassInfoTeachList> response, Retrofit retrofit) {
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
