package com.quavora.teacher.app;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.quavora.teacher.R;
import com.quavora.teacher.listener.ApiInterface;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Builds the API client on the base URL from the string resource api_base_url. Needs
 * CustomApplication's context, so it runs from onCreate.
 */
public class AppClientConfig {

    public static ApiInterface getApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CustomApplication.getCustomApplicationContext().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }

    /**
     * The Qiniu upload settings: files go to the host in the string resource qiniu_upload_host.
     */
    public static Configuration getUploadConfiguration() {
        ServiceAddress host = new ServiceAddress(
                CustomApplication.getCustomApplicationContext().getString(R.string.qiniu_upload_host));
        return new Configuration.Builder().zone(new Zone(host, host)).build();
    }
}
