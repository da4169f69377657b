package com.lormemex.zsq.shipei;

/** A picture's size in pixels, remembered per address so a list can size its cells before the picture loads. */
public class ImageSize {
    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
