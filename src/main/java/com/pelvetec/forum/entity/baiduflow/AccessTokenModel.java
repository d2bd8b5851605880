/*
 * Declares an empty class with no fields, methods or nested types.
 */
package com.pelvetec.forum.entity.baiduflow;

public class AccessTokenModel {
}
