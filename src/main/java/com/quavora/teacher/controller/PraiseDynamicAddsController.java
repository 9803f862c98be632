/*
 * Sends a batch of praises described by a JSON string. setParams signs a map holding method and
 * praiseJson, then removes praiseJson so that it travels as a separate argument to
 * praiseDynamicAdds. It then runs loadData, which enqueues a clone of the call and reports to
 * mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.PraiseDynamicAdds;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.praise.dynamic.adds
 * 动态的批量赞
 */
public class PraiseDynamicAddsController extends BaseController<PraiseDynamicAdds> {
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParams(String praiseJson) {
        mParams.clear();
        // No adminId is added here; only what resetParams adds, method and praiseJson are signed.
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.praise.dynamic.adds");
        mParams.put("praiseJson", praiseJson);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        // Signed, but sent as a form field like materialJson: OkHttp can't put JSON's brackets in a URL
        mParams.remove("praiseJson");
        mResponseCallBack = CustomApplication.getRequestService().praiseDynamicAdds(mParams, praiseJson);
        loadData();
    }

    @Override
    public void loadData() {
        // Each loadData enqueues a fresh clone, so the same batch can be resent.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<PraiseDynamicAdds>() {
            @Override
            public void onResponse(Response<PraiseDynamicAdds> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    // Non-2xx status: the HTTP status message is passed to onFail.
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // No response at all, such as on a network error; the throwable's message may be
                // null.
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
