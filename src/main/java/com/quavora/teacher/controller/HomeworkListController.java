/*
 * Pages through the signed-in teacher's homework list. onLoadRefresh goes back to page 0, and
 * onLoadMore moves to the next page and adds refreshId. Both clear and re-sign mParams, store the
 * homeworkList call and run loadData, which enqueues a clone and reports to mApiCallBack.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.HomeworkList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * cfsTeacher.homework.list
 * 老师作业列表
 */
public class HomeworkListController extends BaseController<HomeworkList> {
    public HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Example: a refresh sends pages 0, two load-mores then send 1 and 2, and another refresh
     * sends 0 again.
     */
    private int mCurrentPage;

    public void onLoadRefresh() {
        // Clearing removes the refreshId a load-more added, so a refresh request never includes
        // it.
        mParams.clear();
        mCurrentPage = 0;
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.homework.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        // Signing comes after every parameter is in place and before sign is added; an IOException
        // leaves sign empty, but the request is still sent.
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().homeworkList(mParams);
        loadData();
    }

    public void onLoadMore(int refreshId) {
        mParams.clear();
        // Incremented before the request is built and not rolled back if the request fails.
        mCurrentPage++;
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.homework.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("refreshId", refreshId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().homeworkList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        // A Retrofit call runs only once; the clone lets the stored call be reused.
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<HomeworkList>() {
            @Override
            public void onResponse(Response<HomeworkList> response, Retrofit retrofit) {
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
