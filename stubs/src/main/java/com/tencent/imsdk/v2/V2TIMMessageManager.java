// Stand-in for Tencent IM's message manager: stores messages in memory.
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.data = data;
        msg.description = description;
        msg.extension = extension;
        return msg;
    }

    /**
     * Only updates the in-memory last message; sender is ignored and nothing is persisted.
     */
    public void insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender,
            V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMConversation conv = V2TIMConversationManager.conversation("c2c_" + userID);
        if (!msg.isExcludedFromLastMessage()) {
            conv.lastMessage = msg;
        }
        callback.onSuccess(msg);
    }
}
