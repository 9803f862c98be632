/*
 * Fetches the signed-in teacher's own dynamic list page by page. onLoadRefresh restarts at page 0,
 * and onLoadMore asks for the next page along with a refreshId. Each of them rebuilds mParams,
 * signs it, stores the call in mResponseCallBack and then runs loadData, which reports the outcome
 * to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.DynamicGetMineList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.dynamic.get.mine.list
 * 老师我的动态列表
 */
public class DynamicGetMineListController extends BaseController<DynamicGetMineList> {
    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Sent as pages: 0 after a refresh, then 1, 2, ... for each onLoadMore; it advances when a
     * request is sent, whatever the outcome.
     */
    private int mCurrentPage;

    public void onLoadRefresh() {
        mCurrentPage = 0;
        // Clearing first keeps keys from the previous request, such as refreshId, out of this
        // request and its signature.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.dynamic.get.mine.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("pages", mCurrentPage);
        // The sign covers every entry put so far, so it has to be computed after all other
        // parameters; on IOException the request is still sent with the empty sign.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicGetMineList(mParams);
        loadData();
    }

    public void onLoadMore(int refreshId) {
        mCurrentPage++;
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.dynamic.get.mine.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("pages", mCurrentPage);
        mParams.put("refreshId", refreshId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().dynamicGetMineList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call runs only once, so the stored call is cloned each time; that lets
        // loadData be repeated on the same mResponseCallBack.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicGetMineList>() {
            @Override
            public void onResponse(Response<DynamicGetMineList> response, Retrofit retrofit) {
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
