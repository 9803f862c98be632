/*
 * Fetches one dynamic by id. setParams builds and signs the request map, stores the call in
 * mResponseCallBack and immediately runs loadData, which enqueues a clone of that call and passes
 * the parsed body or an error message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.DynamicGetSingle;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.dynamic.get.single
 * 获取单条动态信息
 */
public class DynamicGetSingleController extends BaseController<DynamicGetSingle> {
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int dynamicId) {
        // Emptied before resetParams so nothing from an earlier id lingers in the signed map.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.dynamic.get.single");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("dynamicId", dynamicId);
        String sign = "";
        try {
            // Signing follows all other puts because the sign must cover them; sign itself is
            // added only afterwards.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicGetSingle(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloned because a call executes only once; a later loadData repeats the request for the
        // same dynamicId.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicGetSingle>() {
            @Override
            public void onResponse(Response<DynamicGetSingle> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Reached when no usable response arrived, such as on a network error.
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
