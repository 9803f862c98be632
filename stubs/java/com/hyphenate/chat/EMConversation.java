// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the messages exchanged with one user, in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String mUserName;
    private final List<EMMessage> mMessages = new ArrayList<>();

    EMConversation(String userName) {
        mUserName = userName;
    }

    /**
     * The other user's chat name.
     */
    public String getUserName() {
        return mUserName;
    }

    /**
     * A copy of the messages, oldest first.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(mMessages);
    }

    /**
     * null when the conversation has no messages.
     */
    public synchronized EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : mMessages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : mMessages) {
            message.setUnread(false);
        }
    }

    synchronized void addMessage(EMMessage message) {
        mMessages.add(message);
    }
}
