/*
 * Pairs two references in public fields with plain accessors; the setters store whatever they are
 * given, null included, with no checks or copying.
 */
package com.pelvetec.forum.entity.home;

import com.pelvetec.forum.entity.InitIndexEntity;
import com.pelvetec.forum.entity.UserInfoEntity;

/**
 * The init index and the user info, held together by SettingsManager.
 */
public class BaseSettingDataEntity {
    /**
     * Both fields are public, so callers can assign them directly and skip the setters.
     */
    public InitIndexEntity initIndexEntity;
    public UserInfoEntity userInfoEntity;

    public InitIndexEntity getInitIndexEntity() {
        return initIndexEntity;
    }

    public void setInitIndexEntity(InitIndexEntity initIndexEntity) {
        this.initIndexEntity = initIndexEntity;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }
}
