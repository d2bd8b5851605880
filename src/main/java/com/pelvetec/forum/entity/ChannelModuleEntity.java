/*
 * Declares an entity type with no fields or methods of its own.
 */
package com.pelvetec.forum.entity;

public class ChannelModuleEntity {
}
