/*
 * Asks the server for version information using the app key. setParam builds and signs the
 * parameter map and stores the request, but it does not send it. The caller must then call
 * loadData, which enqueues a clone of that request and passes the result or the error to
 * mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.VersionGet;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class VersionGetController  extends BaseController<VersionGet> {
    private HashMap<String, Object> mParam = new HashMap<>();

    /**
     * Replaces the map created by the field initializer, so each new controller starts with an
     * empty map.
     */
    public VersionGetController() {
        mParam = new HashMap<>();
    }

    public void setParam() {
        mParam.clear();
        resetParams(mParam);
        mParam.put("method", "cfsTeacher.version.get");
        // This request carries mGoogleKey under "mAppKey" instead of teacher or school ids.
        mParam.put("mAppKey", mGoogleKey);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParam, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParam.put("sign",sign);
        mResponseCallBack = CustomApplication.getRequestService().versionGet(mParam);
    }

    @Override
    public void loadData() {
        // Cloning needs setParam to have set mResponseCallBack first. Each loadData sends a new
        // copy, so the version check can be repeated without calling setParam again.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<VersionGet>() {
            @Override
            public void onResponse(Response<VersionGet> response, Retrofit retrofit) {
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
