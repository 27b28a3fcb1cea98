/*
 * Holds what one list row shows: the station text, an int image, and the stream URL that
 * identifies the row. It also holds a frame color, which is the only field that can change after
 * construction.
 */
package com.soltazo.musicradioonline.domain.entities;

public class RecyclerViewModel {

    private String text;
    private int image;
    private String url;
    private int color;

    public RecyclerViewModel(String text, int image, String url, int color) {
        this.text = text;
        this.image = image;
        this.url = url;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
