/*
 * Loads the grade-level score view for the teacher by grade, school year, course and exam
 * schedule, without a class id. setParams refills the shared map with the method name, the teacher
 * and school ids from preferences and the four arguments, signs it and calls loadData immediately.
 * loadData sends a clone of the stored call and reports to mApiCallBack either success with the
 * body or failure with a message.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.ScoreGradeTeacherMasterLook;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ScoreGradeTeacherMasterLookController extends BaseController<ScoreGradeTeacherMasterLook>{
    /**
     * Holds only the parameters of the latest request, because each setParams call clears it
     * first.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int gradeId, int sYearId, int courseId,int eScheduleId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.score.grade.teacher.master.look");
        mParams.put("teacherId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("gradeId", gradeId);
        mParams.put("sYearId", sYearId);
        mParams.put("courseId", courseId);
        mParams.put("eScheduleId", eScheduleId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        // loadData clones this stored call, so it must be assigned before loadData runs.
        mResponseCallBack = CustomApplication.getRequestService().scoreGradeTeacherMasterLook(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<ScoreGradeTeacherMasterLook>() {
            @Override
            public void onResponse(Response<ScoreGradeTeacherMasterLook> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            // Transport errors arrive here rather than in onResponse. A null throwable or a
            // missing callback means nothing is reported.
            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });

    }
}
