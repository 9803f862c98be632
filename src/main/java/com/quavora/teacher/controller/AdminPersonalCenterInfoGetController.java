/*
 * Fetches personal centre data for the current admin with method name
 * cfsTeacher.admin.personal.center.info and reports it through mApiCallBack. setParams builds the
 * map from the method name and adminId alone, signs it, creates the call and runs loadData, which
 * enqueues a clone and forwards either the body or an error message.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.AdminPersonalCenterInfoGet;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AdminPersonalCenterInfoGetController extends BaseController<AdminPersonalCenterInfoGet> {

    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Takes no arguments: the only request-specific entry is adminId, read from stored
     * preferences.
     */
    public void setParams() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.admin.personal.center.info");

        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        // The call is created from the finished map, including sign, so any later change to
        // mParams goes into a new call only after setParams runs again.
        mResponseCallBack = CustomApplication.getRequestService().adminPersonalCenterInfoGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AdminPersonalCenterInfoGet>() {
            @Override
            public void onResponse(Response<AdminPersonalCenterInfoGet> response, Retrofit retrofit) {
                // A missing mApiCallBack drops the result silently, in both the success and
                // failure branches.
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
