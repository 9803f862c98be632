/*
 * Fetches the list from cfsTeacher.cfs.school.teacher.contact.list for the school id stored in
 * preferences. setParam clears, fills and signs mParams, stores the resulting call and starts it.
 * loadData executes a clone and forwards the body or an error message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.CfsSchoolTeacherList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 校内通讯录
 *
 */

public class CfsSchoolTeacherListController extends BaseController<CfsSchoolTeacherList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.cfs.school.teacher.contact.list");
        // This request carries schoolId only; no token-based adminId or teacherId is added.
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().cfsSchoolTeacherList(mParams);

        // mApiCallBack is read only when the reply arrives. If it is still null then, the result
        // is discarded.
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning leaves the stored call unused, which lets loadData send the same signed request
        // again.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsSchoolTeacherList>() {
            @Override
            public void onResponse(Response<CfsSchoolTeacherList> response, Retrofit retrofit) {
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
