/*
 * Turns a color string such as "#FF0000" into an Android color int, falling back to gray for null,
 * empty, the literal "null" or any string Color.parseColor rejects.
 */
package com.jalriza.locator.helpers;

import android.graphics.Color;

public class MapHelper {
    public static int parseColor(String colorString) {
        try {
            if (colorString != null && !colorString.equals("") && !colorString.equals("null")) {
                return Color.parseColor(colorString);
            }
        } catch (Exception e) {
            return Color.GRAY;
        }
        return Color.GRAY;
    }
}
