/*
 * Submits a phone number, the SMS code and a new password with method name
 * cfsTeacher.admin.forgot.password.modify, and reports the outcome through mApiCallBack. setParam
 * must run before loadData because it creates the call that loadData clones; calling loadData
 * first would find mResponseCallBack unset. Each setParam call clears the map, so only the latest
 * three values are signed and sent.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.AdminForgotPasswordModify;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AdminForgotPasswordModifyController extends BaseController<AdminForgotPasswordModify> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String phone, String smsCode, String password) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.admin.forgot.password.modify");

        mParams.put("phone", phone);
        mParams.put("smsCode", smsCode);
        mParams.put("password", password);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userForgotPasswordModify(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AdminForgotPasswordModify>() {
            @Override
            public void onResponse(Response<AdminForgotPasswordModify> response, Retrofit retrofit) {
                // Only a successful HTTP status delivers the parsed body; any other status passes
                // response.message(), the status reason text of the reply.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or conversion errors arrive here; with a null throwable or no
                // mApiCallBack registered, nothing is reported.
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
