package com.pelvetec.forum.base.retrofit;

/**
 * The server's reply: ret 0 is success, text its message.
 */
public class BaseEntity<T> {
    /**
     * 0 means success. QfCallback sends any other value to onOtherRet.
     */
    public int ret;
    public String text;
    public T data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public T getData() {
        return data;
    }
}
