/*
 * Sends a phone number with method name cfsTeacher.admin.forgot.password.get.sms.code and reports
 * the outcome through mApiCallBack. Unlike the calls that carry adminId, only the phone is added
 * to the map before signing. setParam builds and signs the parameters, stores the resulting call
 * and starts loadData, which runs a clone of it.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.AdminForgotPasswordGetSmsCode;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AdminForgotPasswordGetSmsCodeController extends BaseController<AdminForgotPasswordGetSmsCode> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String phone) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.admin.forgot.password.get.sms.code");

        mParams.put("phone", phone);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        // The call object is kept in mResponseCallBack so that loadData, now or later, has a call
        // to clone.
        mResponseCallBack = CustomApplication.getRequestService().userForgotPasswordGetSmsCode(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call can run only once, so each run enqueues a fresh clone and leaves
        // mResponseCallBack reusable for a retry through loadData alone.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AdminForgotPasswordGetSmsCode>() {
            @Override
            public void onResponse(Response<AdminForgotPasswordGetSmsCode> response, Retrofit retrofit) {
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
