package com.quavora.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store. Builder must run once (CustomApplication.onCreate) before any get or
 * put. Missing keys read as 0, "", false and 0.0.
 */
public class SharedPreferencesUtils {
    private static final String SP_NAME = "teacher_sp";

    private static SharedPreferencesUtils sharedPreferencesUtils = null;

    private SharedPreferences mSharedPreferences;

    private SharedPreferencesUtils() {

    }

    public static synchronized SharedPreferencesUtils getInstance() {
        if (sharedPreferencesUtils == null) {
            sharedPreferencesUtils = new SharedPreferencesUtils();
        }
        return sharedPreferencesUtils;
    }

    /**
     * Opens the app's private preferences file.
     */
    public void Builder(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * Doubles are kept as the long holding their bits, since SharedPreferences has no double.
     */
    public double getDouble(String key) {
        return Double.longBitsToDouble(mSharedPreferences.getLong(key, Double.doubleToLongBits(0)));
    }

    public void putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putDouble(String key, double value) {
        mSharedPreferences.edit().putLong(key, Double.doubleToLongBits(value)).apply();
    }
}
