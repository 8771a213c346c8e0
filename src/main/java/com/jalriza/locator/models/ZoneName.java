/*
 * The name can be reassigned after construction, while the PointF reference is final; the point's
 * own x and y stay mutable because PointF exposes them as public fields.
 */
package com.jalriza.locator.models;

import android.graphics.PointF;

/**
 * Holding zone name and its position on screen.
 */
public class ZoneName {
    private String name;
    private final PointF pointF;

    public PointF getPointF() {
        return pointF;
    }

    public ZoneName(String name, PointF pointF) {
        this.name = name;
        this.pointF = pointF;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
