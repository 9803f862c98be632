/*
 * Gets the timetable from cfsTeacher.cfs.school.timetable.get for the stored admin and school,
 * optionally for one searchDate. setParams assembles and signs the map, keeps the call in
 * mResponseCallBack and starts it through loadData. loadData reports to mApiCallBack with the body
 * on success and a message otherwise.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.CfsSchoolTimetableGet;
import com.quavora.teacher.sdk.BaseApiUtil;
import com.quavora.teacher.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CfsSchoolTimetableGetController extends BaseController<CfsSchoolTimetableGet> {
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String searchDate) {
        mParams.clear();
        resetParams(mParams);

        mParams.put("method", "cfsTeacher.cfs.school.timetable.get");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        // When StringUtils.notEmpty rejects searchDate, the key is left out of both the signed map
        // and the request, so the server receives no searchDate at all.
        if (StringUtils.notEmpty(searchDate)) {
            mParams.put("searchDate", searchDate);
        }

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Put last, after signing, so the signature input excludes the sign key itself.
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().cfsSchoolTimetableGet(mParams);

        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsSchoolTimetableGet>() {
            @Override
            public void onResponse(Response<CfsSchoolTimetableGet> response, Retrofit retrofit) {
                // Both branches require a non-null response. A null mApiCallBack silently drops
                // the result.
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
