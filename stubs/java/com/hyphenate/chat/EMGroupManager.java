// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): group manager. This client has no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    /**
     * Loads the groups from the local store; there are none in this client.
     */
    public void loadAllGroups() {
    }
}
