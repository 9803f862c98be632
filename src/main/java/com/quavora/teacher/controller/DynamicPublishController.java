/*
 * Publishes a teacher dynamic with text and optional material. setParams signs a map that may
 * include materialJson, then removes that entry so the publishDynamic call receives the JSON as
 * its own argument. It finally runs loadData, which enqueues a clone of the call and reports the
 * result to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.DynamicPublish;
import com.quavora.teacher.sdk.BaseApiUtil;
import com.quavora.teacher.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.dynamic.publish
 * 老师发布动态
 */
public class DynamicPublishController extends BaseController<DynamicPublish> {
    /**
     * Public; after setParams it holds the sent map, which no longer contains materialJson.
     */
    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int classId, String content, String materialJson) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.dynamic.publish");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        // A classId of 0 leaves the key out entirely, so the signed map then has no classId.
        if (classId != 0) {
            mParams.put("classId", classId);
        }
        mParams.put("content", content);
        // Only material that StringUtils.notEmpty accepts is signed; publishDynamic still receives
        // materialJson as given.
        if (StringUtils.notEmpty(materialJson)) {
            mParams.put("materialJson", materialJson);
        }

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        // materialJson is signed but sent separately, not as a map entry
        mParams.remove("materialJson");
        mResponseCallBack = CustomApplication.getRequestService().publishDynamic(mParams, materialJson);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicPublish>() {
            @Override
            public void onResponse(Response<DynamicPublish> response, Retrofit retrofit) {
                // Success means a 2xx status; the body is passed on as parsed.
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
