/*
 * Tree node for selection lists: a name, id, icon, two selection flags and a raw Vector of
 * children that callers cast to IGenericItem.
 */
package com.jalriza.locator.interfaces;

import java.util.Vector;

public interface IGenericItem {
    boolean getSelectedByClick();
    void setSelectedByClick(boolean value);
    String name();
    long id();
    boolean getSelected();
    void setSelected(boolean value);
    Vector children();
    String icon();
}
