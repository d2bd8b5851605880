/*
 * Type of UserInfoEntity's phone_limit field, declaring no fields of its own.
 */
package com.pelvetec.forum.entity;

public class PhoneLimitEntity {
}
