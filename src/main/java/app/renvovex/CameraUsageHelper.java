/*
 * Answers two configuration questions. getVerifyMode maps the user_verify_mode string resource to
 * an int. isCameraForbidden reads the forbid-video settings held by SettingsManager and decides,
 * for each camera use mode, whether capture is blocked.
 */
package app.renvovex;

import com.pelvetec.forum.R;
import com.pelvetec.forum.activity.publish.camera.CameraConfig;
import com.pelvetec.forum.entity.InitIndexEntity;

import app.common.util.AppHolder;

/**
 * 相机使用辅助类
 */
public class CameraUsageHelper {
    public static int getVerifyMode() {
        int verifyMode;
        // Only the exact text "phone" gives 0. Any other resource value gives 1.
        if ("phone".equals(AppHolder.getAppContext().getString(R.string.user_verify_mode))) {
            verifyMode = 0;// "phone";
        } else {
            verifyMode = 1;
        }
        return verifyMode;
    }

    public static boolean isCameraForbidden(CameraConfig.CAMERA_USE_MODE mode) {
        InitIndexEntity.ForbidVideoBean bean = SettingsManager.getInstance().getForbidVideo();
        // With no settings available, nothing is forbidden.
        if (bean == null) {
            return false;
        }
        // Stays true for any enum value not listed in the switch, so an unhandled mode counts as
        // forbidden.
        boolean isForbidden = true;
        switch (mode) {
            case PAI:
                // A flag of 0 marks the feature as off for this mode and maps to forbidden. Any
                // nonzero value allows it.
                isForbidden = bean.getSide() == 0;
                break;
            case FORUM:
                isForbidden = bean.getBbs() == 0;
                break;
            case FRIEND:
                isForbidden = bean.getFriend() == 0;
                break;
            case PHOTO:
            case CLASSIFY:
                isForbidden = false;
                break;
        }
        return isForbidden;
    }
}
