package com.pelvetec.forum.entity.baiduflow;

/**
 * The feed platform's reply.
 */
public class BaseResult<T> {
    public T data;
}
