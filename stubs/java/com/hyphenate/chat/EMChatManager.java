// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the chat manager, holding the conversations in memory (no server).
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations are keyed by the other user's chat name. Listeners are called on the calling
 * thread.
 */
public class EMChatManager {
    private final Map<String, EMConversation> mConversations = new LinkedHashMap<>();
    private final List<EMMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /**
     * Loads the conversations from the local store; here they live in memory already.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!mMessageListeners.contains(listener)) {
            mMessageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    /**
     * The live map; iterate it while holding its lock.
     */
    public Map<String, EMConversation> getAllConversations() {
        return mConversations;
    }

    /**
     * The conversation with the user named, created empty when there is none yet.
     */
    public EMConversation getConversation(String userName) {
        synchronized (mConversations) {
            EMConversation conversation = mConversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName);
                mConversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    /**
     * Stores the message in the conversation with its receiver. The message is then sent, which
     * the listeners hear as onMessageChanged.
     */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).addMessage(message);
        for (EMMessageListener listener : mMessageListeners) {
            listener.onMessageChanged(message, null);
        }
    }

    /**
     * The receive path of this client (the chat server is not rebuilt): a text message from the
     * user named from to the current user arrives. It is stored unread in the conversation with
     * from, and the listeners get onMessageReceived.
     */
    public EMMessage receiveTxtMessage(String from, String content) {
        EMMessage message = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.RECEIVE, from,
                EMClient.getInstance().getCurrentUser(), new EMTextMessageBody(content), true);
        getConversation(from).addMessage(message);
        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        for (EMMessageListener listener : mMessageListeners) {
            listener.onMessageReceived(messages);
        }
        return message;
    }
}
