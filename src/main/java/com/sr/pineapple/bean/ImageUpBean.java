package com.sr.pineapple.bean;

/** One screenshot slot of the upload grid: its label and the chosen local image path. */
public class ImageUpBean {
    private String text;
    private String imageView;

    public ImageUpBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getImageView() {
        return imageView;
    }

    public void setImageView(String imageView) {
        this.imageView = imageView;
    }
}
