package com.pelvetec.forum.entity;

/**
 * One location fix: errorCode is its location type (61 GPS, 161 network), and the coordinates are
 * strings, as the API's location fields take them.
 */
public class BaiduEntity {
    /**
     * Holds the fix's locType, despite the name.
     */
    public int errorCode;
    public String latitude;
    public String longitude;

    public int getErrorCode() {
        return errorCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
