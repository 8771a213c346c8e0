/*
 * Menu entry holding a display name and a flag telling whether a pin is shown for it.
 */
package com.jalriza.locator.models;

public class MenuItem {

    private String name;
    private boolean showPin;

    public boolean isShowPin() {
        return showPin;
    }

    public void setShowPin(boolean showPin) {
        this.showPin = showPin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
