// Stand-in for the Hyphenate chat SDK (com.hyphenate): listener of the connection to the chat server.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /**
     * @param error an EMError code, e.g. EMError.USER_LOGIN_ANOTHER_DEVICE
     */
    void onDisconnected(int error);
}
