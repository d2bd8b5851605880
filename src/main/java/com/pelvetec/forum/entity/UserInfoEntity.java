/*
 * Holds the current user's data from user/user-info, with one public field and getter per key.
 * Most flags are ints, but is_service is a boolean. phone_limit maps to an entity with no fields.
 * A missing key leaves its field at 0, false or null, so a check on an int flag cannot tell an
 * absent key from a 0 value.
 */
package com.pelvetec.forum.entity;

/**
 * 当前用户信息
 */
public class UserInfoEntity {
    public int is_admin;
    public int is_enterprise;
    public int is_forbid;
    public boolean is_service;
    public int login_status;
    public PhoneLimitEntity phone_limit;
    public String third_app_token;
    public int video_time_max;
    public String wapToken;
    public String forbid_reason;

    public int getIs_admin() {
        return is_admin;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public int getLogin_status() {
        return login_status;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public String getWapToken() {
        return wapToken;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }
}
