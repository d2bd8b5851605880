package com.pelvetec.forum.entity.renvovex;

/**
 * The ad platform's reply.
 */
public class RenvoVexBaseEntity<T> {
    public T data;
}
