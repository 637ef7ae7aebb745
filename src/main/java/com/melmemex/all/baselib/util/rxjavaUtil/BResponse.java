package com.melmemex.all.baselib.util.rxjavaUtil;

/**
 * The server's envelope: a status code (200 means success), the data and a message. Public
 * fields, which fastjson reads and writes directly.
 */
public class BResponse<T> {
    public int code;
    public T data;
    public String msg;
}
