/*
 * Declares an empty class whose only member is an empty static nested class.
 */
package com.pelvetec.forum.entity.infoflowmodule.base;

public class ModuleDataEntity {
    public static class DataEntity {
    }
}
