/*
 * Sends a system message from the current user, optionally addressed to one class. setParams
 * builds the signed parameter map, leaving out the class id when it is zero, creates the request
 * and sends it through loadData. loadData delivers the parsed reply or an error text to
 * mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.SystemMessageAdd;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*

发送系统消息
*/
public class SystemMessageAddController extends BaseController<SystemMessageAdd> {
    /**
     * This map is public, so other code can read or change it, but setParams clears it before
     * every build.
     */
    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int classId, String content) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.system.message.add");
        // The sender id is the int stored under "token" in preferences.
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        // A classId of 0 leaves the key out entirely. For example, setParams(0, text) sends only
        // method, adminId and content besides the base parameters, while setParams(12, text) adds
        // classId=12.
        if (classId!=0){
            mParams.put("classId",classId);
        }
        // content is put as passed, and HashMap accepts null as a value.
        mParams.put("content", content);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().systemMessageAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<SystemMessageAdd>() {
            @Override
            public void onResponse(Response<SystemMessageAdd> response, Retrofit retrofit) {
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
