/*
 * A tag button that either greets one user or opens a chat with them. setUserInfo stores the user
 * and picks the label, and the click handler reads and updates that same user object. For a user
 * marked as a contact, a click looks up the one-to-one IM conversation. If that conversation has a
 * last message, the chat opens directly; if not, a greeting is posted to chat/sayHello first. For
 * anyone else, a click posts the greeting, turns the button into a chat button, then opens the
 * chat. Any failure only shows a toast.
 */
package com.norbevo.youyuan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norbevo.youyuan.R;
import com.norbevo.youyuan.activity.ChatActivity;
import com.norbevo.youyuan.entity.Basic.User;
import com.norbevo.youyuan.entity.ChatInfo;
import com.norbevo.youyuan.utils.HttpUtils;
import com.norbevo.youyuan.utils.XToastUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.Map;
import java.util.TreeMap;

public class HeartbeatBtn extends Tag
{
    /**
     * The user this button acts for, set by setUserInfo; the click handler marks it as a contact
     * after a successful greeting, so later clicks take the conversation path.
     */
    User mUserInfo;

    public HeartbeatBtn(Context context)
    {
        super(context);
    }

    public HeartbeatBtn(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HeartbeatBtn(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(Context context, AttributeSet attrs)
    {
        super.initViews(context, attrs);
        setOnClickListener(view -> {
            // Is_contact is a Boolean that may be null; null counts as false, so such a user gets
            // the greeting path.
            if(mUserInfo.getIs_contact() != null && mUserInfo.getIs_contact())
            {
                // One-to-one conversation IDs are built as c2c_ plus the user's IM identifier; the
                // result arrives asynchronously in the callback below.
                V2TIMManager.getConversationManager().getConversation(String.format("c2c_%s", mUserInfo.getIm_identifier()), new V2TIMValueCallback<V2TIMConversation>()
                {
                    @Override
                    public void onSuccess(V2TIMConversation v2TIMConversation)
                    {
                        // No last message means the conversation holds no history yet, so a
                        // greeting is sent before the chat opens.
                        if(v2TIMConversation.getLastMessage() != null)
                        {
                            // ChatActivity receives the user wrapped in a ChatInfo under the extra
                            // key chat_info; every path that opens the chat does the same.
                            ChatInfo chat_info = new ChatInfo();
                            chat_info.setUser_info(mUserInfo);
                            ActivityUtils.startActivity(ChatActivity.class, "chat_info", chat_info);
                        }else
                        {
                            Map<String, Object> params = new TreeMap<>();
                            params.put("user_id", mUserInfo.getUser_id());
                            // The label is left unchanged on success here because this user is
                            // already shown as a contact.
                            new HttpUtils().post(getContext(), "chat/sayHello", params, new Callback()
                            {
                                @Override
                                public void onSuccess(Response r)
                                {
                                    ChatInfo chat_info = new ChatInfo();
                                    chat_info.setUser_info(mUserInfo);
                                    ActivityUtils.startActivity(ChatActivity.class, "chat_info", chat_info);
                                }
                                @Override
                                public void onError(String message)
                                {
                                    XToastUtils.toast(message);
                                }
                            });
                        }
                    }
                    @Override
                    public void onError(int i, String s)
                    {
                        // A failed lookup only shows the SDK's message; no greeting is sent and no
                        // chat opens.
                        XToastUtils.toast(s);
                    }
                });
            }else
            {
                Map<String, Object> params = new TreeMap<>();
                params.put("user_id", mUserInfo.getUser_id());
                new HttpUtils().post(getContext(), "chat/sayHello", params, new Callback()
                {
                    @Override
                    public void onSuccess(Response r)
                    {
                        // Flagging the user as a contact keeps the object and the label in step,
                        // and the label switch matches what setUserInfo shows for a contact.
                        mUserInfo.setIs_contact(true);
                        mTagIcon.setText(R.string.chat_icon);
                        mTagText.setText("私信");
                        ChatInfo chat_info = new ChatInfo();
                        chat_info.setUser_info(mUserInfo);
                        ActivityUtils.startActivity(ChatActivity.class, "chat_info", chat_info);
                    }
                    @Override
                    public void onError(String message)
                    {
                        XToastUtils.toast(message);
                    }
                });
            }
        });
    }

    /**
     * This must be called before the first click, since the click handler dereferences mUserInfo;
     * a contact (true) gets the chat icon and 私信, while false or null gets the greeting icon and
     * 打招呼.
     */
    public void setUserInfo(User user_info)
    {
        mUserInfo = user_info;
        if(mUserInfo.getIs_contact() != null && mUserInfo.getIs_contact())
        {
            mTagIcon.setText(R.string.chat_icon);
            mTagText.setText("私信");
        }else
        {
            mTagIcon.setText(R.string.say_hello_icon);
            mTagText.setText("打招呼");
        }
    }
}
