package com.quavora.teacher.util;

import android.app.Activity;
import android.net.Uri;

public class ImageUtils {

    /**
     * The file path of a picked image: a file:// Uri gives its path, a content:// Uri is resolved
     * through the ContentResolver (null when it holds no file path).
     */
    public static String getPath(Activity activity, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return FileUtils.getRealPathFromURI(activity, uri);
    }
}
