package com.garsator.ischool.mvp.model;

/**
 * The server's reply wrapper: status "0" means success, msg is the server's message and data the
 * payload.
 */
public class BaseBean<T> {
    private String status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return "0".equals(status);
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
