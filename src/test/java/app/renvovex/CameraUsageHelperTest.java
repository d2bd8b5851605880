/*
 * Checks CameraUsageHelper against the InitIndexEntity held by SettingsManager: the verify mode
 * reads 0, no camera mode is forbidden while settingData is null, and the forbid_video flags then
 * decide per mode. With only bbs set to 1 the test expects PAI and FRIEND to be forbidden and
 * FORUM, PHOTO and CLASSIFY to be allowed. With side and friend set to 1 and bbs cleared, it
 * expects FORUM forbidden and PAI and FRIEND allowed.
 */
package app.renvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvetec.forum.activity.publish.camera.CameraConfig.CAMERA_USE_MODE;
import com.pelvetec.forum.entity.InitIndexEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraUsageHelperTest {
    @Test
    public void verifyModeAndCameraBanFollowTheSettings() {
        // The verify mode is read before any settings are installed.
        assertEquals(0, CameraUsageHelper.getVerifyMode());
        // settingData is static, so it is cleared here so that leftovers from other tests cannot
        // affect the no-settings case.
        SettingsManager.settingData = null;
        // Every value of the enum is tried, so adding a mode automatically extends this check.
        for (CAMERA_USE_MODE mode : CAMERA_USE_MODE.values()) {
            assertFalse(mode.name(), CameraUsageHelper.isCameraForbidden(mode));
        }
        InitIndexEntity entity = new InitIndexEntity();
        entity.forbid_video = new InitIndexEntity.ForbidVideoBean();
        entity.forbid_video.bbs = 1;
        // The entity is handed to SettingsManager, which is where the helper looks up the bans.
        SettingsManager.getInstance().setInitIndexEntity(entity);
        assertTrue(CameraUsageHelper.isCameraForbidden(CAMERA_USE_MODE.PAI));
        assertFalse(CameraUsageHelper.isCameraForbidden(CAMERA_USE_MODE.FORUM));
        assertTrue(CameraUsageHelper.isCameraForbidden(CAMERA_USE_MODE.FRIEND));
        assertFalse(CameraUsageHelper.isCameraForbidden(CAMERA_USE_MODE.PHOTO));
        assertFalse(CameraUsageHelper.isCameraForbidden(CAMERA_USE_MODE.CLASSIFY));
        // The same entity object is changed without calling the setter again, so the test expects
        // the helper to read the flags each time it is called.
        entity.forbid_video.side = 1;
        entity.forbid_video.friend = 1;
        entity.forbid_video.bbs = 0;
        assertFalse(CameraUsageHelper.isCameraForbidden(CAMERA_USE_MODE.PAI));
        assertTrue(CameraUsageHelper.isCameraForbidden(CAMERA_USE_MODE.FORUM));
        assertFalse(CameraUsageHelper.isCameraForbidden(CAMERA_USE_MODE.FRIEND));
        // Resets the shared static so the installed entity does not leak into later tests.
        SettingsManager.settingData = null;
    }
}
