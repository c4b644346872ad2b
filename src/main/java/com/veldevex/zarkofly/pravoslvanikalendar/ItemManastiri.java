package com.veldevex.zarkofly.pravoslvanikalendar;

import android.graphics.Bitmap;

/**
 * Plain holder for one row of the monastery list: its id, title and picture.
 */
public class ItemManastiri {

    private int id;
    private String title;
    private Bitmap image;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
