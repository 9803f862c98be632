/*
 * Posts a comment through cfsTeacher.dynamic.comment.add for the given dynamicId, with content and
 * beenCommentUserId passed through as given and adminId taken from the token preference. setParam
 * signs the map, keeps the call and sends it right away. loadData reports the server's reply or an
 * error message to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.DynamicCommentAdd;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicCommentAddController extends BaseController<DynamicCommentAdd> {
    private HashMap<String, Object> mParams = new HashMap<>();

    public void setParam(int dynamicId, String content, int beenCommentUserId) {
        mParams.clear();
        resetParams(mParams);

        mParams.put("method", "cfsTeacher.dynamic.comment.add");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("dynamicId", dynamicId);
        // content is put as given. No null or empty check is made here, so that decision rests
        // with the caller.
        mParams.put("content", content);
        mParams.put("beenCommentUserId", beenCommentUserId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().dynamicCommentAdd(mParams);

        loadData();
    }


    @Override
    public void loadData() {
        // Each loadData call sends a new clone of the stored call, so calling it twice posts the
        // same comment twice.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicCommentAdd>() {
            @Override
            public void onResponse(Response<DynamicCommentAdd> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            // Called only when there is no response at all; a null Throwable is ignored.
            @Override
            public void onFailure(Throwable t) {
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
