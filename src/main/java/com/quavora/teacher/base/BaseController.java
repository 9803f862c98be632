/*
 * Base for request controllers that hold a Retrofit call and its callback. Subclasses implement
 * loadData, call resetParams to add the shared signing fields to their parameter map, and can
 * cancel the cloned call in flight. The key and secret strings are read from the application when
 * the controller is constructed, so construction needs CustomApplication.onCreate to have run.
 */
package com.quavora.teacher.base;

import com.quavora.teacher.app.CustomApplication;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.util.MyDateFormat;
import com.quavora.teacher.util.SharedPreferencesUtils;

import java.util.Date;
import java.util.HashMap;

import retrofit.Call;

public abstract class BaseController<T> {
    protected final String TAG = this.getClass().getCanonicalName();

    protected Call<T> mResponseCallBack = null;

    protected ApiCallBack<T> mApiCallBack = null;

    protected Call<T> mCloneResponseCallBack = null;

    protected double mLongitude = 0;
    protected double mLatitude = 0;
    protected SharedPreferencesUtils mSharedPreferencesUtils = SharedPreferencesUtils.getInstance();

    public String method;

    public String timestamp;

    public String format;

    public String appKey;

    public String signMethod;

    public String v;

    /**
     * Evaluated for each instance at construction, which recomputes the signature string every
     * time.
     */
    protected String mGoogleSc = CustomApplication.getCustomApplicationContext().getGoogleSc();
    protected String mGoogleKey = CustomApplication.getCustomApplicationContext().getGoogleKey();

    public void setApiCallBack(ApiCallBack<T> callBack) {
        mApiCallBack = callBack;
    }

    abstract public void loadData();

    public void resetParams(HashMap<String, Object> params) {
        mLongitude = CustomApplication.getCustomApplicationContext().getLongitude();
        mLatitude = CustomApplication.getCustomApplicationContext().getLatitude();

        // Overwrites these five keys in the caller's map if they are already present; the
        // timestamp is taken at the moment of the call.
        params.put("signMethod", "md5");
        params.put("timestamp", MyDateFormat.format(new Date()));
        params.put("appKey", mGoogleKey);
        params.put("format", "json");
        params.put("v", "0.1");
    }

    public void cancelRequest() {
        // Only the clone is cancelled and the original call reference is just dropped; nothing
        // happens when no clone is held.
        if (mCloneResponseCallBack != null) {
            mCloneResponseCallBack.cancel();
            if (mResponseCallBack != null) {
                mResponseCallBack = null;
            }
        }
    }
}
