// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): options given to EMClient.init.
package com.hyphenate.chat;

public class EMOptions {
    private boolean mAcceptInvitationAlways = true;

    /**
     * false: a friend request waits for the user's answer. Kept only; this client has no friends
     * list.
     */
    public void setAcceptInvitationAlways(boolean accept) {
        mAcceptInvitationAlways = accept;
    }
}
