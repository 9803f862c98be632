package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.HxConversationDelete;
import com.quavora.teacher.sdk.BaseApiUtil;
import com.quavora.teacher.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.hx.conversation.delete
 * 老师删除会话
 */
public class HxConversationDeleteController extends BaseController<HxConversationDelete> {
    public HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Both targetId and hxUsername are signed and sent. A null hxUsername is stored as a null map
     * value rather than left out.
     */
    public void setParams(int targetId, String hxUsername) {
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.hx.conversation.delete");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("targetId", targetId);
        mParams.put("hxUsername", hxUsername);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Put after signing so the sign value is not part of the signed set.
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().hxConversationDelete(mParams);
        loadData();
    }


    @Override
    public void loadData() {
        // A Retrofit call runs only once. The clone keeps mResponseCallBack reusable for a retry.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HxConversationDelete>() {
            @Override
            public void onResponse(Response<HxConversationDelete> response, Retrofit retrofit) {
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure whose message is null or empty is not passed on.
                if (mApiCallBack != null && t != null) {
                    if (StringUtils.notEmpty(t.getMessage())) {
                        mApiCallBack.onFail(t.getMessage());
                    }
                }
            }
        });
    }
}
