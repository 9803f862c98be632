// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the chat client, in memory with no network.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks and listeners are called on the calling thread.
 */
public class EMClient {
    private static EMClient sInstance;

    private Context mContext;
    private EMOptions mOptions;
    private boolean mDebugMode;
    private String mCurrentUser;
    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private final List<EMConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();

    public static synchronized EMClient getInstance() {
        if (sInstance == null) {
            sInstance = new EMClient();
        }
        return sInstance;
    }

    public void init(Context context, EMOptions options) {
        mContext = context;
        mOptions = options;
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    /**
     * Any non-empty name and password log in: the name becomes the current user, the callback
     * gets onSuccess and the connection listeners onConnected. Otherwise the callback gets
     * onError(EMError.INVALID_USER_NAME, ...).
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.length() == 0 || password == null || password.length() == 0) {
            callback.onError(EMError.INVALID_USER_NAME, "user name or password is empty");
            return;
        }
        mCurrentUser = userName;
        callback.onSuccess();
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onConnected();
        }
    }

    /**
     * The chat name of the logged-in user; null before the first login.
     */
    public String getCurrentUser() {
        return mCurrentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!mConnectionListeners.contains(listener)) {
            mConnectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }

    /**
     * How the host reports that the server dropped the connection (the chat server is not
     * rebuilt): each connection listener gets onDisconnected(errorCode), e.g.
     * EMError.USER_LOGIN_ANOTHER_DEVICE.
     */
    public void disconnect(int errorCode) {
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onDisconnected(errorCode);
        }
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }
}
