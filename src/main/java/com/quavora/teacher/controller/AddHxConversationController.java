/*
 * Builds and sends the request with method name cfsTeacher.hx.conversation.add for a target id and
 * an hxUsername, then hands the result to mApiCallBack. setParams fills and signs the parameter
 * map and creates the call, and loadData, which it invokes at the end, runs a copy of that call
 * asynchronously.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.AddHxConversation;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AddHxConversationController extends BaseController<AddHxConversation> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int targetId, String hxUsername) {
        // Clearing first keeps entries from an earlier call out of this request before resetParams
        // receives the map.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.hx.conversation.add");

        // The int stored under the token preference is what the server receives as adminId.
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetId", targetId);
        mParams.put("hxUsername", hxUsername);

        // The sign is computed after every other entry is in place and before the sign key itself
        // is added, so the map being signed never holds a sign entry.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().addHxConversation(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<AddHxConversation>() {
            @Override
            public void onResponse(Response<AddHxConversation> response, Retrofit retrofit) {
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
