/*
 * Holds one map marker: the LocationDTO it shows, the Bitmap and screen PointF used to draw it,
 * and an optional list of markers grouped under it along with a count.
 */
package com.jalriza.locator.models;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.jalriza.locator.models.soap.LocationDTO;

import java.util.ArrayList;

public class Marker {

    private LocationDTO locationDTO;

    private ArrayList<Marker> mCluster = null;

    /**
     * count starts at 1 so that a lone marker counts itself; it is set independently and is not
     * derived from the cluster's size.
     */
    private int count=1;
    private Bitmap bitmap;
    private PointF pointF;

    public LocationDTO getLocationDTO() {
        return locationDTO;
    }

    public void setLocationDTO(LocationDTO locationDTO) {
        this.locationDTO = locationDTO;
    }

    public ArrayList<Marker> getmCluster() {
        return mCluster;
    }

    public void setmCluster(ArrayList<Marker> mCluster) {
        this.mCluster = mCluster;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public PointF getPointF() {
        return pointF;
    }

    public void setPointF(PointF pointF) {
        this.pointF = pointF;
    }

    public void setCount(int val){
        this.count=val;
    }

    public int getCount(){
        return count;
    }

    /**
     * setCluster/getCluster and setmCluster/getmCluster read and write the same mCluster field,
     * which stays null until one of the setters is called.
     */
    public void setCluster(ArrayList<Marker> cluster){
        mCluster=cluster;
    }

    public ArrayList<Marker> getCluster(){
        return mCluster;
    }
}
