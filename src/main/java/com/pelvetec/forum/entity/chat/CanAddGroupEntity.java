/*
 * Declares an empty class whose only member is an empty static nested class.
 */
package com.pelvetec.forum.entity.chat;

public class CanAddGroupEntity {
    public static class DataEntity {
    }
}
