package com.tencent.qcloud.tuicore.util;

public class Response1 {
    /**
     * Boxed code may be null; unboxing it to int throws NullPointerException.
     */
    public Integer code;
    public String msg;
    public String data;
}
