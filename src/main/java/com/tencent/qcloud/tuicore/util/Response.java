/*
 * Public fields for a code, a message and data kept as a String.
 */
package com.tencent.qcloud.tuicore.util;

public class Response {
    public Integer code;
    public String msg;
    public String data;
}
