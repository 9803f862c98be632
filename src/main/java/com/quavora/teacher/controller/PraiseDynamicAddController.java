/*
 * Sends a praise on one dynamic. setParams puts the stored token as praiseAdminId, along with
 * dynamicId, praiseNumber and beenPraiseUserId, into the map and signs it. It then stores the
 * praiseDynamicAdd call and runs loadData, which enqueues a clone and reports to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.PraiseDynamicAdd;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.praise.dynamic.add
 * 老师赞动态
 */
public class PraiseDynamicAddController extends BaseController<PraiseDynamicAdd> {
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(int dynamicId, int praiseNumber, int beenPraiseUserId) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.praise.dynamic.add");
        // This request sends the stored token under praiseAdminId, not adminId.
        mParams.put("praiseAdminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("dynamicId", dynamicId);
        // praiseNumber is passed through unchanged.
        mParams.put("praiseNumber", praiseNumber);
        mParams.put("beenPraiseUserId", beenPraiseUserId);
        // The sign covers all four values, so any change to them goes through setParams, which
        // signs again.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().praiseDynamicAdd(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // Cloned because a call executes once; rerunning loadData sends the same praise again.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<PraiseDynamicAdd>() {
            @Override
            public void onResponse(Response<PraiseDynamicAdd> response, Retrofit retrofit) {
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
