/*
 * Declares an empty class whose only member is an empty static nested class.
 */
package com.pelvetec.forum.entity.wallet;

public class CreateOrderEntity {
    public static class DataEntity {
    }
}
