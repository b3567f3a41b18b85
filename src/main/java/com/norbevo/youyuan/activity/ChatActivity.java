package com.norbevo.youyuan.activity;

import com.xuexiang.xpage.annotation.Page;

/**
 * Chat with the user of the extra chat_info (an entity.ChatInfo); the chat itself is not in this code.
 */
@Page(name = "聊天")
public class ChatActivity extends BlankActivity {
}
