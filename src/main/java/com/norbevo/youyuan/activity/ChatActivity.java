package com.norbevo.youyuan.activity;

import com.norbevo.youyuan.entity.ChatInfo;
import com.xuexiang.xpage.annotation.Page;

/**
 * Chat with the user of the extra chat_info (an entity.ChatInfo): its title names that user; the
 * chat itself is not in this code.
 */
@Page(name = "聊天")
public class ChatActivity extends BlankActivity {

    @Override
    protected void initViews() {
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chat_info");
        mTitleBar.setTitle("与" + chatInfo.getUser_info().getIm_identifier() + "聊天");
    }
}
