/*
 * Declares an empty class whose only member is an empty static nested class.
 */
package com.pelvetec.forum.entity.my;

public class MyAssetBalanceEntity {
    public static class MyAssetBalanceData {
    }
}
