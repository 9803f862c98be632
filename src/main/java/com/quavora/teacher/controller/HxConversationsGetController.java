/*
 * Fetches the signed-in teacher's conversation list. setParams takes no arguments: it rebuilds the
 * map from the stored token, signs it, stores the hxConversationsGet call and runs loadData, which
 * enqueues a clone and forwards the result to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.HxConversationsGet;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.hx.conversations.get
 * 老师获取会话列表
 */
public class HxConversationsGetController extends BaseController<HxConversationsGet> {
    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.hx.conversations.get");
        // The int stored under token is the only request value besides method and what resetParams
        // adds.
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        // Signed only after all entries are present; on IOException the empty sign is sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().hxConversationsGet(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        // Runs asynchronously on a fresh clone, so calling loadData again refetches the list.
        mCloneResponseCallBack.enqueue(new Callback<HxConversationsGet>() {
            @Override
            public void onResponse(Response<HxConversationsGet> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-2xx status: its message is reported.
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
