/*
 * Holds one entry's image resource id, sound resource id and caption; the sound id is also the key
 * favorites are stored and matched by.
 */
package com.ixretec.babysounds;

public class ImageItem {
    int imageResId;
    int soundResId;
    String text;

    public ImageItem(int imageResId, int soundResId, String text) {
        this.imageResId = imageResId;
        this.soundResId = soundResId;
        this.text = text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getSoundResId() {
        return soundResId;
    }

    public String getText() {
        return text;
    }
}
