/*
 * Declares an empty class whose only member is an empty static nested class.
 */
package com.pelvetec.forum.entity.wallet;

public class MyWalletDetailEntity {
    public static class MyWalletDetailData {
    }
}
