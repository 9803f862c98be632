/*
 * Loads the exam schedule list for one school year through cfsTeacher.cfs.exam.schedule.list,
 * using teacher and school ids from preferences. Each setParams call rebuilds and re-signs
 * mParams, replaces mResponseCallBack and starts the request through loadData. The callback sends
 * either the body or an error message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.CfsExamScheduleList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 考试计划
 */

public class CfsExamScheduleListController extends BaseController<CfsExamScheduleList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * sYearId is the only caller input. The other ids are read from mSharedPreferencesUtils at the
     * moment of the call.
     */
    public void setParams(int sYearId) {
        mParams.clear();
        resetParams(mParams);

        mParams.put("method", "cfsTeacher.cfs.exam.schedule.list");
        mParams.put("teacherId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("sYearId", sYearId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Put after signing, so the map handed to signTopRequestNew held every other parameter but
        // not the sign.
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().cfsExamScheduleList(mParams);
        loadData();
    }


    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsExamScheduleList>() {
            @Override
            public void onResponse(Response<CfsExamScheduleList> response, Retrofit retrofit) {
                // A non-2xx reply is not treated as success. It goes to onFail with
                // response.message(), the HTTP status text.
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
