// Stand-in for Tencent IM's conversation manager: in-memory conversations by id.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMConversationManager {
    private static final Map<String, V2TIMConversation> CONVERSATIONS = new HashMap<>();

    static V2TIMConversation conversation(String id) {
        V2TIMConversation conv = CONVERSATIONS.get(id);
        if (conv == null) {
            conv = new V2TIMConversation();
            CONVERSATIONS.put(id, conv);
        }
        return conv;
    }

    /**
     * Calls back at once with an in-memory conversation, creating an empty one for an unknown id,
     * unlike the Tencent IM SDK, which looks the conversation up in its own store and answers
     * asynchronously.
     */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        callback.onSuccess(conversation(conversationID));
    }
}
