package com.quavora.teacher.app;

import android.os.Environment;

public class AppContact {

    /**
     * Folder (ending in "/") for photos and copies waiting to be uploaded.
     */
    public static String UPLOAD_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/quavora/teacher/upload/";
}
