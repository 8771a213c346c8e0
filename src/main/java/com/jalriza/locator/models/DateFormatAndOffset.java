/*
 * Mutable holder pairing a SimpleDateFormat with a long offset; nothing here applies the offset,
 * and the package-private fields can also be set directly.
 */
package com.jalriza.locator.models;

import java.text.SimpleDateFormat;

public class DateFormatAndOffset {

    SimpleDateFormat simpleDateFormat;
    long offset;

    public SimpleDateFormat getSimpleDateFormat() {
        return simpleDateFormat;
    }

    public void setSimpleDateFormat(SimpleDateFormat simpleDateFormat) {
        this.simpleDateFormat = simpleDateFormat;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
