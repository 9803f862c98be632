/*
 * Fetches the score class list filtered by grade, school year, course, class and exam schedule.
 * setParams puts the teacher and school ids from preferences plus the five arguments, signs the
 * map, creates the request and loads it at once. loadData clones and enqueues the call and routes
 * the result to mApiCallBack; when that callback is null, nothing is reported.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.ScoreClassList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*

获取班级列表
*/
public class ScoreClassListController extends BaseController<ScoreClassList> {
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * All five ids are put as given, with no check for zero or negative values, and each becomes
     * part of the signed request.
     */
    public void setParams(int gradeId, int sYearId, int courseId, int classId,int eScheduleId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.score.class.list");
        mParams.put("teacherId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("gradeId", gradeId);
        mParams.put("sYearId", sYearId);
        mParams.put("courseId", courseId);
        mParams.put("classId", classId);
        mParams.put("eScheduleId", eScheduleId);
        String sign = "";
        try {
            // Signing must come after the last filter is put, since any key added after this line
            // would not be covered by the signature.
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().scoreClassList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<ScoreClassList>() {
            @Override
            public void onResponse(Response<ScoreClassList> response, Retrofit retrofit) {
                // Success needs a non-null response whose isSuccess is true. Any other non-null
                // response reports its message through onFail instead of delivering a body.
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
