/*
 * Requests an upload token for the signed-in teacher. Here loadData itself builds and signs the
 * parameters, creates the call and enqueues a clone, so a single loadData call does the whole
 * request and each call signs afresh.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.GetQiNiuUploadToken;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.get.qi.niu.upload.token
 * 获取七牛上传凭证
 */
public class GetQiNiuUploadTokenController extends BaseController<GetQiNiuUploadToken> {
    public HashMap<String, Object> mParams = new HashMap<>();


    @Override
    public void loadData() {
        // Rebuilt on every loadData, so a repeated call never carries an old sign.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.get.qi.niu.upload.token");
        // The int stored under token is sent as adminId, the only value besides method and what
        // resetParams adds.
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().getQiNiuUploadToken(mParams);
        // The clone is the call actually enqueued; mCloneResponseCallBack keeps a handle to it.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<GetQiNiuUploadToken>() {
            @Override
            public void onResponse(Response<GetQiNiuUploadToken> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-2xx status: its message goes to onFail.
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
