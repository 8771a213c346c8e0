/*
 * Groups map markers that would overlap on screen into clusters and builds the bitmaps drawn for
 * them. Callers fill the input with initAssetMarkers and addMarker, call updateClusters to
 * recompute against the MapView's current mapping, then read getClusters. Grouping works in view
 * pixels: points are converted with sourceToViewCoord, gathered greedily within a 40dp radius,
 * nearby multi-marker groups are merged, and centers are stored back in source coordinates. Zone
 * names are fed in through addZoneNameMarker and grouped by the same greedy pass.
 */
package com.jalriza.locator.managers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.jalriza.locator.MyApplication;
import com.jalriza.locator.R;
import com.jalriza.locator.customViews.MapView;
import com.jalriza.locator.models.Marker;
import com.jalriza.locator.models.ZoneName;
import com.jalriza.locator.utils.Util;

import java.util.ArrayList;

public class ClusterManager {
    private static ClusterManager instance;

    public static ClusterManager getInstance() {
        if (instance == null) {
            synchronized (IconsManager.class) {
                if (instance == null) {
                    instance = new ClusterManager();
                }
            }
        }
        return instance;
    }

    private ClusterManager() {
    }

    /**
     * Cluster radius in pixels, computed once when the singleton is created; distances are
     * compared against its square.
     */
    private final float mThreshold = Util.convertDpToPixel(40, MyApplication.context);
    /**
     * Output of updateClusters, one display marker per non-empty cluster; it is cleared and
     * refilled in place, so a list taken from getClusters changes on the next update.
     */
    private final ArrayList<Marker> mClusters = new ArrayList<>();
    private ArrayList<Marker> mMarkers = new ArrayList<>();
    private ArrayList<ZoneName> mZoneNames = new ArrayList<>();
    private final ArrayList<ZoneName> mZoneNameClusters = new ArrayList<>();
    private Bitmap multiAssetBitmap;

    public void updateClusters(MapView mMapView) {
        mClusters.clear();
        mZoneNameClusters.clear();
        ArrayList<ArrayList<Marker>> clusters = new ArrayList<>();
        ArrayList<ArrayList<ZoneName>> zoneNameClusters = new ArrayList<>();
        ArrayList<PointF> clusterCenterOfMass = new ArrayList<>();
        ArrayList<PointF> zoneNameClusterCenterOfMass = new ArrayList<>();
        ArrayList<Integer> mappedIds = new ArrayList<>();
        ArrayList<Integer> zoneNamesMappedIds = new ArrayList<>();
        // The squared threshold lets every distance test skip the square root: with an 80px radius
        // it is 6400, so offsets of 60 and 50 pixels (3600 + 2500 = 6100) fall inside.
        final float thSq = mThreshold * mThreshold;
        // Each pass fills parallel lists: entry k of the centers list belongs to entry k of the
        // clusters list, and the merge below relies on that pairing.
        calculateMarkerImageFromCenterOfMass(mMapView, clusters, clusterCenterOfMass, mappedIds, thSq);
        calculateZoneNameFromCenterOfMass(mMapView, zoneNameClusters, zoneNameClusterCenterOfMass, zoneNamesMappedIds, thSq);
        // merge multi-marker clusters whose centers are still within the threshold
        for (int i = 0; i < clusters.size(); i++) {
            for (int j = i + 1; j < clusters.size(); j++) {
                ArrayList<Marker> ci = clusters.get(i);
                ArrayList<Marker> cj = clusters.get(j);
                int ci_length = ci.size();
                int cj_length = cj.size();
                // Single-marker clusters never merge here, and a cluster emptied by an earlier
                // merge has size 0, so it is skipped whether it appears as i or j.
                if (ci_length > 1 && cj_length > 1) {
                    PointF _p1 = mMapView.sourceToViewCoord(clusterCenterOfMass.get(i));
                    PointF _p2 = mMapView.sourceToViewCoord(clusterCenterOfMass.get(j));
                    if ((_p1.x - _p2.x) * (_p1.x - _p2.x) + (_p1.y - _p2.y) * (_p1.y - _p2.y) < thSq) {
                        int size = ci_length + cj_length;
                        // Weighted by list size in view pixels: 2 markers at x=100 and 3 at x=150
                        // give (200 + 450) / 5 = 130.
                        PointF mergeCenterOfMass = new PointF((_p1.x * ci_length + _p2.x * cj_length)/size, (_p1.y * ci_length + _p2.y * cj_length)/size);
                        // Cluster i keeps growing, so later j values are tested against the merged
                        // center and size; cluster j is emptied rather than removed so indices
                        // stay aligned with the centers list.
                        clusterCenterOfMass.set(i, mMapView.viewToSourceCoord(mergeCenterOfMass));
                        clusters.get(i).addAll(cj);
                        clusters.get(j).clear();
                    }
                }
            }
        }
        Paint paint = new Paint();
        paint.setColor(mMapView.getResources().getColor(R.color.turquoise));
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < clusters.size(); i++) {
            ArrayList<Marker> clusterCandidate = clusters.get(i);
            Marker marker = new Marker();
            // Singletons keep their original bitmap and point; clusters emptied by merging match
            // neither branch and produce no marker.
            if (clusterCandidate.size() == 1) {
                marker.setBitmap(clusterCandidate.get(0).getBitmap());
                marker.setPointF(clusterCandidate.get(0).getPointF());
                marker.setCluster(clusterCandidate);
                mClusters.add(marker);
            } else if (clusterCandidate.size() > 1) {
                // Compares each member's primary category icon with the first one; any mismatch
                // switches to the generic multi-asset image.
                boolean haveDifferentIcons = false;
                String firstIcon = null;
                for (int j = 0; j < clusterCandidate.size(); j++) {
                    Marker clusterCandidateMarker = clusterCandidate.get(j);
                    if (firstIcon == null) {
                        firstIcon = clusterCandidateMarker.getLocationDTO().asset.primaryCategory.icon;
                    } else {
                        if (!clusterCandidateMarker.getLocationDTO().asset.primaryCategory.icon.equals(firstIcon))
                            haveDifferentIcons = true;
                    }
                }
                Bitmap bmp;
                if (haveDifferentIcons) {
                    if (multiAssetBitmap == null) {
                        multiAssetBitmap = BitmapFactory.decodeResource(mMapView.getResources(), R.drawable.multi_asset_selection_icon);
                    }
                    // Scaled to a 40dp square, so the badge rectangle drawn below lands in its
                    // lower-right quarter.
                    bmp = Bitmap.createScaledBitmap(multiAssetBitmap,
                            Util.convertDpToPixel(40, MyApplication.context),
                            Util.convertDpToPixel(40, MyApplication.context), true);
                } else {
                    // A mutable copy is needed because the Canvas draws into the bitmap; drawing
                    // directly would alter the first member's own bitmap.
                    bmp = clusterCandidate.get(0).getBitmap().copy(clusterCandidate.get(0).getBitmap().getConfig(), true);
                }
                Canvas canvas = new Canvas(bmp);

                Paint paint1 = new Paint();
                // Multiplying 15 by scaledDensity gives a 15sp label that follows the user's font
                // scale.
                paint1.setTextSize(15 * mMapView.getResources().getDisplayMetrics().scaledDensity);
                paint1.setTextAlign(Paint.Align.CENTER);
                paint1.setColor(Color.BLACK);
                float left = Util.convertDpToPixel(20, MyApplication.context);
                float top = Util.convertDpToPixel(20, MyApplication.context);
                float right = Util.convertDpToPixel(40, MyApplication.context);
                float bottom = Util.convertDpToPixel(40, MyApplication.context);
                int count = 0;
                // The label sums each member's getCount rather than counting members: counts 1, 4
                // and 2 show "7".
                for (int j = 0; j < clusterCandidate.size(); j++) {
                    Marker clusterCandidateMarker = clusterCandidate.get(j);
                    count += clusterCandidateMarker.getCount();
                }
                // Turquoise square from (20dp, 20dp) to (40dp, 40dp); the centered text at x=30dp
                // with baseline 35dp sits inside it.
                canvas.drawRect(left, top, right, bottom, paint);
                canvas.drawText(count + "", Util.convertDpToPixel(30, MyApplication.context), Util.convertDpToPixel(35, MyApplication.context), paint1);
                marker.setBitmap(bmp);
                // Multi-marker clusters are placed at their center of mass, not at any member's
                // own point.
                marker.setPointF(clusterCenterOfMass.get(i));
                marker.setCluster(clusterCandidate);
                mClusters.add(marker);
            }
        }
    }

    /**
     * Greedy pass in list order: each unassigned marker seeds a cluster and pulls in later
     * unassigned markers within the threshold of the running center, so the result depends on list
     * order. Only later indices are scanned, so the seed itself needs no entry in mappedIds.
     */
    private void calculateMarkerImageFromCenterOfMass(MapView mMapView, ArrayList<ArrayList<Marker>> clusters, ArrayList<PointF> clusterCenterOfMass, ArrayList<Integer> mappedIds, float thSq) {
        for (int i = 0; i < mMarkers.size(); i++) {
            Marker marker = mMarkers.get(i);
            PointF center = mMapView.sourceToViewCoord(marker.getPointF());
            if (!mappedIds.contains(i)) {
                ArrayList<Marker> cluster = new ArrayList<>();
                cluster.add(marker);
                for (int j = i + 1; j < mMarkers.size(); j++) {
                    if (!mappedIds.contains(j)) {
                        Marker other = mMarkers.get(j);
                        PointF otherPoint = mMapView.sourceToViewCoord(other.getPointF());
                        // A marker that cannot be mapped to view coordinates is left unassigned
                        // and later becomes a seed of its own.
                        if (otherPoint == null || center == null) {
                            continue;
                        }
                        if ((otherPoint.x - center.x) * (otherPoint.x - center.x) + (otherPoint.y - center.y) * (otherPoint.y - center.y) < thSq) {
                            cluster.add(other);
                            mappedIds.add(j);
                            // Running mean of the members: points at x=100 then 120 average to
                            // 110, and a third at 130 gives (110 * 2 + 130) / 3 ≈ 116.7.
                            center.x = (center.x * (cluster.size() - 1) + otherPoint.x) / cluster.size();
                            center.y = (center.y * (cluster.size() - 1) + otherPoint.y) / cluster.size();
                        }
                    }
                }
                // With a null center the inner loop added nothing, so only the seed marker is
                // dropped and both parallel lists stay the same length.
                if (center != null) {
                    clusterCenterOfMass.add(mMapView.viewToSourceCoord(center));
                    clusters.add(cluster);
                }
            }
        }
    }

    /**
     * Same greedy running-mean grouping as the marker pass, applied to zone names with the null
     * checks folded into the distance test.
     */
    private void calculateZoneNameFromCenterOfMass(MapView mMapView, ArrayList<ArrayList<ZoneName>> zoneNameClusters, ArrayList<PointF> zoneNameClusterCenterOfMass, ArrayList<Integer> zoneNamesMappedIds, float zoneNameThSq) {
        for (int i = 0; i < mZoneNames.size(); i++) {
            ZoneName zoneName = mZoneNames.get(i);
            PointF center = mMapView.sourceToViewCoord(zoneName.getPointF());
            if (!zoneNamesMappedIds.contains(i)) {
                ArrayList<ZoneName> cluster = new ArrayList<>();
                cluster.add(zoneName);
                for (int j = i + 1; j < mZoneNames.size(); j++) {
                    if (!zoneNamesMappedIds.contains(j)) {
                        ZoneName other = mZoneNames.get(j);
                        PointF otherPoint = mMapView.sourceToViewCoord(other.getPointF());
                        if (otherPoint != null && center != null && (otherPoint.x - center.x) * (otherPoint.x - center.x) + (otherPoint.y - center.y) * (otherPoint.y - center.y) < zoneNameThSq) {
                            cluster.add(other);
                            zoneNamesMappedIds.add(j);
                            center.x = (center.x * (cluster.size() - 1) + otherPoint.x) / cluster.size();
                            center.y = (center.y * (cluster.size() - 1) + otherPoint.y) / cluster.size();
                        }
                    }
                }
                if (center != null) {
                    zoneNameClusterCenterOfMass.add(mMapView.viewToSourceCoord(center));
                    zoneNameClusters.add(cluster);
                }
            }
        }
    }

    public void addMarker(Marker marker) {
        mMarkers.add(marker);
    }

    public ArrayList<Marker> getClusters() {
        return mClusters;
    }

    /**
     * addMarker only appends, so without this call markers from the previous set remain in the
     * input.
     */
    public void initAssetMarkers() {
        mMarkers = new ArrayList<>();
    }

    public void addZoneNameMarker(ZoneName zoneNameMarker) {
        mZoneNames.add(zoneNameMarker);
    }

    public ArrayList<ZoneName> getZoneNames() {
        return mZoneNames;
    }

    /**
     * Swaps in a fresh zone name list; getZoneNames returns the list itself, so callers see later
     * additions.
     */
    public void initZoneNameMarkers() {
        mZoneNames = new ArrayList<>();
    }
}
