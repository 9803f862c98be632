// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): one chat message, kept in memory.
package com.hyphenate.chat;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final Type mType;
    private final Direct mDirect;
    private final String mFrom;
    private final String mTo;
    private final EMMessageBody mBody;
    private final long mMsgTime;
    private boolean mUnread;

    EMMessage(Type type, Direct direct, String from, String to, EMMessageBody body, boolean unread) {
        mType = type;
        mDirect = direct;
        mFrom = from;
        mTo = to;
        mBody = body;
        mMsgTime = System.currentTimeMillis();
        mUnread = unread;
    }

    /**
     * A text message from the current user to the user named to; it is sent by
     * EMChatManager.sendMessage.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, Direct.SEND, EMClient.getInstance().getCurrentUser(), to,
                new EMTextMessageBody(content), false);
    }

    public Type getType() {
        return mType;
    }

    public Direct direct() {
        return mDirect;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public EMMessageBody getBody() {
        return mBody;
    }

    /**
     * Milliseconds since the epoch at which the message was created.
     */
    public long getMsgTime() {
        return mMsgTime;
    }

    /**
     * Nothing here sets attributes on a message, so the default answers.
     */
    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        return defaultValue;
    }

    /**
     * Only a received message starts unread.
     */
    public boolean isUnread() {
        return mUnread;
    }

    void setUnread(boolean unread) {
        mUnread = unread;
    }
}
