/*
 * Changes the password of the admin whose id is stored under the token preference, sending method
 * name cfsTeacher.admin.modify.password with the old password and the new one twice. setParam
 * signs the filled map, stores the resulting call and calls loadData, which enqueues a clone and
 * forwards either the body or an error message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.AdminModifyPassword;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AdminModifyPasswordController extends BaseController<AdminModifyPassword> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String password, String newPassword, String reNewPassword) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.admin.modify.password");

        // adminId goes in before signing, so it is covered by the sign computed below like every
        // other entry.
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("password", password);
        mParams.put("newPassword", newPassword);
        // reNewPassword is sent exactly as given; this method does not compare it with
        // newPassword.
        mParams.put("reNewPassword", reNewPassword);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The sign is added last, after the signature has been computed over the rest of the map.
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().adminModifyPassword(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AdminModifyPassword>() {
            @Override
            public void onResponse(Response<AdminModifyPassword> response, Retrofit retrofit) {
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
