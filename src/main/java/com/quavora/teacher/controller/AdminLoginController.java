/*
 * Logs in by sending a phone number and password with method name cfsTeacher.admin.login. It reads
 * no stored token; the map holds only these two values, the method name, whatever resetParams
 * adds, and the sign. setParam finishes by calling loadData, so each call of setParam sends
 * exactly one request.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.AdminLogin;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AdminLoginController extends BaseController<AdminLogin> {
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String phone, String password) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.admin.login");

        mParams.put("phone", phone);
        mParams.put("password", password);

        String sign = "";
        // If signing throws IOException, the stack trace is printed and the request still goes out
        // with sign holding the value it was initialised to above.
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().userLogin(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AdminLogin>() {
            @Override
            public void onResponse(Response<AdminLogin> response, Retrofit retrofit) {
                // Success is decided by the HTTP status alone, so onSuccess receives whatever body
                // the converter produced for a 2xx reply.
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
