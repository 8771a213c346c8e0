/*
 * Plain holder for one details row: callers fill it through the setters and the list drawing reads
 * it back through the getters, with no checks or derived values.
 */
package com.jalriza.locator.models;

/**
 * One title and value row of the details list. color and imageResource are resource ids, and 0
 * means unset.
 */
public class TextAreaField {
    private String fieldName;
    private String fieldValue;
    private String image_url;
    /**
     * Both ints start at 0, so a row whose setter is never called stays unset without any reset.
     */
    private int color;
    private int imageResource;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
