// Stand-in for Tencent IM's message: keeps its custom data and flags.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    byte[] data;
    String description;
    byte[] extension;
    private String cloudCustomData;
    private boolean excludedFromLastMessage;
    private boolean excludedFromUnreadCount;

    public void setCloudCustomData(String data) {
        cloudCustomData = data;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setExcludedFromLastMessage(boolean excluded) {
        excludedFromLastMessage = excluded;
    }

    public boolean isExcludedFromLastMessage() {
        return excludedFromLastMessage;
    }

    public void setExcludedFromUnreadCount(boolean excluded) {
        excludedFromUnreadCount = excluded;
    }
}
