// Stand-in for the Hyphenate EaseUI library (com.hyphenate.easeui): its entry point. The chat UI kit itself is not rebuilt.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static EaseUI sInstance;

    private Context mAppContext;

    public static synchronized EaseUI getInstance() {
        if (sInstance == null) {
            sInstance = new EaseUI();
        }
        return sInstance;
    }

    /**
     * Keeps the application context; the chat client is initialised by EMClient.init.
     */
    public void init(Context context, EMOptions options) {
        mAppContext = context;
    }
}
