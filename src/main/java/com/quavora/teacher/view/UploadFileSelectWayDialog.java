/*
 * Builds the choice dialog once in the constructor and reuses it on each show; the choice goes out
 * on the default EventBus to whoever subscribes to FileSelectWayParam.
 */
package com.quavora.teacher.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quavora.teacher.R;
import com.quavora.teacher.param.FileSelectWayParam;

import org.simple.eventbus.EventBus;

/**
 * 选择图片来源的对话框: 拍照 or 从相册选择, posted as a FileSelectWayParam whose way is
 * TAKE_PHOTO or SELECT_PHOTO. Cancel posts nothing.
 */
public class UploadFileSelectWayDialog {
    private AlertDialog mDialog;

    public UploadFileSelectWayDialog(Activity activity) {
        String[] ways = {activity.getString(R.string.take_photo), activity.getString(R.string.select_from_album)};
        mDialog = new AlertDialog.Builder(activity)
                .setItems(ways, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FileSelectWayParam param = new FileSelectWayParam();
                        // which is the tapped row's index in ways, so 0 is the take-photo row and
                        // any other index the album row.
                        param.way = which == 0 ? FileSelectWayParam.TAKE_PHOTO : FileSelectWayParam.SELECT_PHOTO;
                        // A list dialog closes itself after an item is tapped, so no dismiss call
                        // is needed.
                        EventBus.getDefault().post(param);
                    }
                })
                .setNegativeButton(R.string.dl_cancel, null)
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
