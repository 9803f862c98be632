/*
 * Deletes a conversation for the signed-in teacher, identified by both a targetId and an
 * hxUsername. setParams clears, fills and signs the parameter map, stores the hxConversationDelete
 * call and immediately runs loadData. loadData enqueues a clone and reports success or an error
 * message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.HxConversationDelete;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.hx.conversation.delete
 * 老师删除会话
 */
public class HxConversationDeleteController extends BaseController<HxConversationDelete> {
    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int targetId, String hxUsername) {
        // Emptied each time so that a second delete carries only its own targetId and hxUsername.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.hx.conversation.delete");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetId", targetId);
        mParams.put("hxUsername", hxUsername);
        // Both identifiers are in the map when it is signed, so the sign covers them.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().hxConversationDelete(mParams);
        loadData();
    }


    @Override
    public void loadData() {
        // Cloned because a call runs once; repeating loadData resends the same delete.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HxConversationDelete>() {
            @Override
            public void onResponse(Response<HxConversationDelete> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    // Connection or parsing failure; the message may be null.
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
