/*
 * Requests the score class-course list for the signed-in teacher and school. setParams rebuilds
 * the shared parameter map from stored preferences, signs it, builds the call through the
 * application's request service and starts it at once through loadData. loadData enqueues a clone
 * of that call and passes the parsed body or an error message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.ScoreClassCourseList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*

获取班级列表
*/
public class ScoreClassCourseListController extends BaseController<ScoreClassCourseList> {
    /**
     * Reused across requests; setParams clears it first, so no key from an earlier request stays
     * in the map.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.score.class.course.list");
        mParams.put("teacherId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        String sign = "";
        try {
            // The signature is computed before "sign" is put, so it covers every other key in the
            // map. On IOException the trace is printed and the empty default is sent.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().scoreClassCourseList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call can run only once, so each load enqueues a fresh clone and leaves
        // mResponseCallBack ready for another loadData.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<ScoreClassCourseList>() {
            @Override
            public void onResponse(Response<ScoreClassCourseList> response, Retrofit retrofit) {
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
