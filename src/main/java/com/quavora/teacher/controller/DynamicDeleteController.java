/*
 * Deletes the dynamic with the given id through cfsTeacher.dynamic.delete, sending the admin id
 * from the token preference. setParam builds and signs the map, stores the call and starts it.
 * loadData executes a clone asynchronously and passes the body or an error message to
 * mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.DynamicDelete;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DynamicDeleteController extends BaseController<DynamicDelete> {
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * dynamicId goes into the request unchecked, so 0 or a negative id is still sent.
     */
    public void setParam(int dynamicId ) {
        mParams.clear();
        resetParams(mParams);

        mParams.put("method", "cfsTeacher.dynamic.delete");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("dynamicId", dynamicId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().dynamicDelete(mParams);

        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicDelete>() {
            @Override
            public void onResponse(Response<DynamicDelete> response, Retrofit retrofit) {
                // An HTTP success only means the call went through. Whatever the DynamicDelete
                // body holds is passed to onSuccess without inspection here.
                if (mApiCallBack != null && response != null && response.isSuccess()) {
                    mApiCallBack.onSuccess(response.body());
                } else if (mApiCallBack != null && response != null) {
                    mApiCallBack.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // t.getMessage() may be null, so onFail can receive null.
                if (mApiCallBack != null && t != null) {
                    mApiCallBack.onFail(t.getMessage());
                }
            }
        });
    }
}
