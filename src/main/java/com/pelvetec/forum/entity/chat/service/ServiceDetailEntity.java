/*
 * Declares an empty class whose only member is an empty static nested class.
 */
package com.pelvetec.forum.entity.chat.service;

public class ServiceDetailEntity {
    public static class DataEntity {
    }
}
