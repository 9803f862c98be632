/*
 * Pages through the comments of one dynamic via cfsTeacher.dynamic.comment.list. onLoadRefresh
 * resets mCurrentPage to 0 and requests the first page, and onLoadMore advances the counter and
 * also sends dynamicCommentId. Both rebuild and sign mParams, replace mResponseCallBack and start
 * loadData, which hands the body or an error message to mApiCallBack. mCurrentPage is shared by
 * both methods and is reset only by onLoadRefresh.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.DynamicCommentList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 评论的列表
 */

public class DynamicCommentListController extends BaseController<DynamicCommentList> {

    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Page index sent as pages. It is reset by onLoadRefresh and incremented by onLoadMore. It is
     * not tied to dynamicId, so switching dynamics without a refresh keeps counting from the old
     * value.
     */
    private int  mCurrentPage;

    public void onLoadRefresh(int dynamicId) {
        mCurrentPage = 0;

        // Clearing matters here: without it, a refresh after onLoadMore would still carry the
        // earlier dynamicCommentId.
        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.dynamic.comment.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("dynamicId", dynamicId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().dynamicCommentList(mParams);

        loadData();
    }


    public void onLoadMore(int dynamicId, int dynamicCommentId) {
        // Incremented before the map is built, so after a refresh the first call sends pages=1 and
        // the next sends pages=2.
        mCurrentPage++;

        mParams.clear();
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.dynamic.comment.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("dynamicId", dynamicId);
        // dynamicCommentId is sent only on load-more, alongside the page number.
        mParams.put("dynamicCommentId", dynamicCommentId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);

        mResponseCallBack = CustomApplication.getRequestService().dynamicCommentList(mParams);

        loadData();
    }


    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<DynamicCommentList>() {
            @Override
            public void onResponse(Response<DynamicCommentList> response, Retrofit retrofit) {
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
