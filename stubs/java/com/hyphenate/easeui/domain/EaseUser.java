// Stand-in for the Hyphenate EaseUI library (com.hyphenate.easeui): a chat user.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String mUsername;

    public EaseUser(String username) {
        mUsername = username;
    }

    public String getUsername() {
        return mUsername;
    }
}
