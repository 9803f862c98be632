/*
 * Updates the nickname and head image URL with method name cfsTeacher.admin.modify.info and
 * reports the outcome through mApiCallBack. setParam fills the map, including adminId from stored
 * preferences, signs it, creates the call and runs loadData. loadData enqueues a clone of that
 * call, so the stored call can be enqueued again later.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.AdminModifyInfo;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AdminModifyInfoController extends BaseController<AdminModifyInfo> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(String nickName, String headImageUrl) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.admin.modify.info");

        // The admin id is read from preferences at call time, so a token saved after login is
        // picked up on the next setParam.
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("nickName", nickName);
        mParams.put("headImageUrl", headImageUrl);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().adminModifyInfo(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning is required because a Retrofit call object can be executed only once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AdminModifyInfo>() {
            @Override
            public void onResponse(Response<AdminModifyInfo> response, Retrofit retrofit) {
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
