/*
 * Requests the class list with method name cfsTeacher.cfs.class.info.list for the admin and school
 * ids stored in preferences, and reports the result through mApiCallBack. setParams fills and
 * signs the map, creates the call and runs loadData. loadData enqueues a clone, so calling it
 * again repeats the same signed request without rebuilding the parameters.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.CfsClassInfoList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CfsClassInfoListController extends BaseController<CfsClassInfoList> {

    /**
     * Public, unlike the parameter maps of the other controllers, so callers outside the class can
     * read the entries last built by setParams.
     */
    public HashMap<String, Object> mParams = new HashMap<>();

    public void setParams() {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.cfs.class.info.list");

        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        // schoolId, like adminId, comes from preferences; both must be saved before setParams is
        // called for the request to carry them.
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().cfsClassInfoList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Enqueuing a clone keeps mResponseCallBack unexecuted, which allows loadData to be called
        // again for a refresh.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<CfsClassInfoList>() {
            @Override
            public void onResponse(Response<CfsClassInfoList> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or conversion errors are passed on as the throwable's message; a null
                // throwable produces no callback.
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }

}
