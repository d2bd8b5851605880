/*
 * Declares an empty class whose only member is an empty static nested class.
 */
package com.pelvetec.forum.entity.chat;

public class GroupMembersEntity {
    public static class GroupMembersData {
    }
}
