/*
 * Holds a station's name and stream URL. It has no setters, so only reflective mapping can fill
 * it.
 */
package com.soltazo.musicradioonline.domain.entities;

/**
 * One station as the database stores it; the database maps it onto these fields.
 */
public class FireBaseModel {

    private String stationName;
    private String url;

    public String getStationName() {
        return stationName;
    }

    public String getUrl() {
        return url;
    }
}
