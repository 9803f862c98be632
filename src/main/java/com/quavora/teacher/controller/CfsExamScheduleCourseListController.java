/*
 * Requests the course exam schedule through cfsTeacher.cfs.exam.schedule.course.list, filtered by
 * the grade, class, sYearId and course ids the caller passes, plus the teacher id from
 * preferences. setParams has to run before loadData because it is what builds mResponseCallBack.
 * loadData then sends a fresh clone and forwards the outcome to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.CfsExamScheduleCourseList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 考试计划
 *
 */

public class CfsExamScheduleCourseListController extends BaseController<CfsExamScheduleCourseList> {

    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int gradeId, int classId, int sYearId, int courseId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.cfs.exam.schedule.course.list");
        // teacherId is filled from the token preference, the same value other requests here send
        // as adminId.
        mParams.put("teacherId", mSharedPreferencesUtils.getInt("token"));
        // The four ids are sent exactly as given, with no range or zero check, so a caller passing
        // 0 sends 0.
        mParams.put("gradeId", gradeId);
        mParams.put("classId", classId);
        mParams.put("sYearId", sYearId);
        mParams.put("courseId", courseId);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().cfsExamScheduleCourseList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsExamScheduleCourseList>() {
            @Override
            public void onResponse(Response<CfsExamScheduleCourseList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            // Reached when the call ends without any response, such as a network error. The
            // Throwable's message, which may be null, goes to onFail.
            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
