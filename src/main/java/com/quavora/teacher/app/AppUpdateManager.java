/*
 * Runs a version check. getAppUpdateInfo creates one VersionGetController on first use, registers
 * this object as its callback, then prepares and sends a request on every call. The reply comes
 * back through onSuccess or onFail; onSuccess walks the nested reply down to a Version and
 * compares its versionCode with the installed code from AppVersionHelper. Only a strictly higher
 * code builds an AlertDialog on the stored context, which must therefore be able to show dialogs.
 */
package com.quavora.teacher.app;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quavora.teacher.R;
import com.quavora.teacher.bean.Version;
import com.quavora.teacher.bean.VersionGet;
import com.quavora.teacher.controller.VersionGetController;
import com.quavora.teacher.listener.ApiCallBack;
import com.quavora.teacher.util.AppVersionHelper;
import com.quavora.teacher.util.StringUtils;

/**
 * 检查新版本: asks the server for the latest version and, when its versionCode is higher than the
 * installed one, tells the user in a dialog. The same or an older version, an error response or a
 * failed request shows nothing.
 */
public class AppUpdateManager implements ApiCallBack<VersionGet> {
    /**
     * Context used both for the installed version lookup and for building the dialog.
     */
    private Context mContext;

    /**
     * Created on the first check and reused afterwards, so the callback is registered once.
     */
    private VersionGetController mVersionGetController;

    public AppUpdateManager(Context context) {
        mContext = context;
    }

    /**
     * 获取服务器上的最新版本信息
     */
    public void getAppUpdateInfo() {
        if (mVersionGetController == null) {
            mVersionGetController = new VersionGetController();
            mVersionGetController.setApiCallBack(this);
        }
        // setParam signs a fresh call (new timestamp) each time.
        mVersionGetController.setParam();
        // Sent only after setParam, so each request carries the parameters just set.
        mVersionGetController.loadData();
    }

    @Override
    public void onSuccess(VersionGet versionGet) {
        // Any level of the reply may be null, for example an error reply with no
        // versionGetResponse; any null ends the check with no dialog.
        if (versionGet != null && versionGet.versionGetResponse != null
                && versionGet.versionGetResponse.version != null) {
            Version version = versionGet.versionGetResponse.version;
            // Strictly greater: a server code of 12 against an installed 12 shows nothing, while
            // 13 shows the dialog.
            if (version.versionCode > AppVersionHelper.getAppVersionCode(mContext)) {
                showUpdateDialog(version);
            }
        }
    }

    @Override
    public void onFail(String msg) {
    }

    /**
     * 提示有新版本
     */
    private void showUpdateDialog(Version version) {
        StringBuilder message = new StringBuilder();
        // The message joins the parts that are present; with versionName "2.1" and content "fixes"
        // it is 最新版本：2.1, a newline, then fixes, and with neither part it is empty.
        if (StringUtils.notEmpty(version.versionName)) {
            message.append("最新版本：").append(version.versionName);
        }
        if (StringUtils.notEmpty(version.content)) {
            // The newline goes in only when a version line is already there.
            if (message.length() > 0) {
                message.append("\n");
            }
            message.append(version.content);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(message.toString())
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button only closes the dialog; nothing is downloaded or opened.
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }
}
