/*
 * Publishes a homework entry from the signed-in teacher. setParams builds a map with an optional
 * class and image, signs it, stores the homeworkAdd call and runs loadData. loadData enqueues a
 * clone and reports the parsed body or an error message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.HomeworkAdd;
import com.quavora.teacher.sdk.BaseApiUtil;
import com.quavora.teacher.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.homework.add
 * 老师发布作业
 */
public class HomeworkAddController extends BaseController<HomeworkAdd> {
    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int classId, String content, String imageUrl) {
        // Clearing drops an imageUrl or classId left from a previous setParams, which would
        // otherwise be signed and sent again.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.homework.add");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        // A classId of 0 omits the key, so the homework is sent without one.
        if (classId != 0) {
            mParams.put("classId", classId);
        }
        mParams.put("content", content);
        // imageUrl is sent only when StringUtils.notEmpty accepts it, and it stays in the signed
        // map as an ordinary parameter.
        if (StringUtils.notEmpty(imageUrl)) {
            mParams.put("imageUrl", imageUrl);
        }
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().homeworkAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloning lets loadData rerun the same request, since a call executes once.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HomeworkAdd>() {
            @Override
            public void onResponse(Response<HomeworkAdd> response, Retrofit retrofit) {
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
