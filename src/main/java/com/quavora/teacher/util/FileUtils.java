package com.quavora.teacher.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.quavora.teacher.app.AppContact;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.UUID;

public class FileUtils {

    /**
     * Asks the ContentResolver for the file behind the Uri. A Uri no provider answers (a file://
     * Uri) gives its own path; a provider without a file column gives null.
     */
    public static String getRealPathFromURI(Activity activity, Uri uri) {
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        if (cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0) {
                path = cursor.getString(index);
            }
        }
        cursor.close();
        return path;
    }

    /**
     * 复制文件
     *
     * @return true when every byte was copied, false on any read or write error
     */
    public static boolean CopyFile(String oldPath, String newPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(oldPath);
            out = new FileOutputStream(newPath);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes the folder and any missing parents.
     */
    public static void createDirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * A new name on every call, e.g. "teacher_12_20240101120000123_9f3c...jpg", used as the upload
     * key and as the local photo name.
     */
    public static String getFileName(int token) {
        return "teacher_" + token + "_" + MyDateFormat.format(new Date(), "yyyyMMddHHmmssSSS")
                + "_" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /**
     * A new file path in AppContact.UPLOAD_FILE_PATH (created if missing), e.g. for the camera to
     * write to.
     */
    public static String getFilePath(int token) {
        createDirs(AppContact.UPLOAD_FILE_PATH);
        return AppContact.UPLOAD_FILE_PATH + getFileName(token);
    }
}
