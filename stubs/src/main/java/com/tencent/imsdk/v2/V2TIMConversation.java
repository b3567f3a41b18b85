// Stand-in for Tencent IM's conversation: keeps its last message.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    V2TIMMessage lastMessage;

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
