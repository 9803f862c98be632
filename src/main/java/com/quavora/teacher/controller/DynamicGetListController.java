/*
 * Pages through the dynamic feed for the stored school using cfsTeacher.dynamic.get.list, filtered
 * by dynamicType. onLoadRefresh starts over at page 0, and onLoadMore advances mCurrentPage and
 * adds refreshId. Each builds a fresh signed map, replaces mResponseCallBack and starts loadData,
 * which forwards the body or an error message to mApiCallBack. mCurrentPage is the state that
 * links successive calls.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.DynamicGetList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 动态
 */

public class DynamicGetListController extends BaseController<DynamicGetList> {

    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Shared by both loaders and independent of dynamicType. Changing the type through onLoadMore
     * alone continues the old page count.
     */
    private int  mCurrentPage;

    public void onLoadRefresh(String dynamicType) {
        // Resetting here discards any earlier onLoadMore progress, so the first page is always
        // sent as pages=0.
        mCurrentPage = 0;

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.dynamic.get.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("dynamicType", dynamicType);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().dynamicGetList(mParams);

        loadData();
    }


    public void onLoadMore(int refreshId,String dynamicType) {
        // Incremented first: a refresh sends 0, then load-more calls send 1, 2, 3 in turn.
        mCurrentPage++;

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.dynamic.get.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        // refreshId appears only on load-more requests; the clear at the start of onLoadRefresh
        // keeps it out of the next refresh.
        mParams.put("refreshId", refreshId);
        mParams.put("schoolId", mSharedPreferencesUtils.getInt("schoolId"));
        mParams.put("dynamicType", dynamicType);

        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().dynamicGetList(mParams);

        loadData();
    }


    @Override
    public void loadData() {
        // Cloned so the stored call stays unexecuted and loadData can resend the same page
        // request.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicGetList>() {
            @Override
            public void onResponse(Response<DynamicGetList> response, Retrofit retrofit) {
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
