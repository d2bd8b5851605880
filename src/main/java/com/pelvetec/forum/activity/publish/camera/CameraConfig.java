/*
 * Holds the five camera use modes as one nested enum and nothing else.
 */
package com.pelvetec.forum.activity.publish.camera;

public class CameraConfig {
    /**
     * 相机使用场景
     */
    public enum CAMERA_USE_MODE {
        PAI, FORUM, FRIEND, PHOTO, CLASSIFY
    }
}
