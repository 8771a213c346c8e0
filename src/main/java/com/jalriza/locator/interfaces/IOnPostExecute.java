/*
 * Callback that receives a loaded MapDTO together with a bitmap of its zone name text.
 */
package com.jalriza.locator.interfaces;

import android.graphics.Bitmap;

import com.jalriza.locator.models.soap.MapDTO;

public interface IOnPostExecute {
    void onPostExecute(MapDTO mapDTO, Bitmap zoneNamesTextBitmap);
}
