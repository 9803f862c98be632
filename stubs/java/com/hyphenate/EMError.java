// Stand-in for the Hyphenate chat SDK (com.hyphenate): error codes.
package com.hyphenate;

public class EMError {
    /** The login name or password is empty. */
    public static final int INVALID_USER_NAME = 101;
    /** Disconnected: the account signed in on another device. */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    /** Disconnected: the account was removed on the server. */
    public static final int USER_REMOVED = 207;
}
