/*
 * Pages through the system message list of a given type for the current user. onLoadRefresh
 * restarts at page 0, and onLoadMore advances a page counter kept in the controller and adds a
 * refreshId. Both methods rebuild and sign the shared map, create the request and call loadData,
 * which enqueues a clone and passes the result to mApiCallBack. For example, a refresh followed by
 * two load-mores sends pages 0, 1 and 2. Calling onLoadMore first sends page 1, since the field
 * starts at 0.
 */
package com.quavora.teacher.controller;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.base.BaseController;
import com.quavora.teacher.bean.SystemMessageList;
import com.quavora.teacher.sdk.BaseApiUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*

获取系统消息列表
*/
public class SystemMessageListController extends BaseController<SystemMessageList> {
    /**
     * Page index of the last request sent. It is set to 0 on refresh and incremented before each
     * load-more request is built.
     */
    private int mCurrentPage;
    public HashMap<String, Object> mParams = new HashMap<>();

    public void onLoadRefresh(String messageType) {
        mParams.clear();
        mCurrentPage = 0;
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.system.message.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("messageType", messageType);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        mResponseCallBack = CustomApplication.getRequestService().systemMessageList(mParams);
        loadData();
    }

    public void onLoadMore(String messageType, int refreshId) {
        mParams.clear();
        // The page advances before the request is built, so it moves on whether or not the request
        // later succeeds.
        mCurrentPage += 1;
        resetParams(mParams);
        mParams.put("method", "cfsTeacher.system.message.list");
        mParams.put("adminId", mSharedPreferencesUtils.getInt("token"));
        mParams.put("pages", mCurrentPage);
        mParams.put("messageType", messageType);
        // Only load-more requests carry refreshId; refresh requests never include it.
        mParams.put("refreshId", refreshId);
        String sign = "";
        try {
            sign = BaseApiUtil.signTopRequestNew(mParams, mGoogleSc, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mParams.put("sign", sign);
        // Each call replaces the stored request, so loadData always sends the most recently built
        // page.
        mResponseCallBack = CustomApplication.getRequestService().systemMessageList(mParams);
        loadData();
    }

    @Override
    public void loadData() {
        mCloneResponseCallBack = mResponseCallBack.clone();
        mCloneResponseCallBack.enqueue(new Callback<SystemMessageList>() {
            @Override
            public void onResponse(Response<SystemMessageList> response, Retrofit retrofit) {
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
