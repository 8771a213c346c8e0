/*
 * A zoomable image view that draws zone labels and marker bitmaps over the image at image
 * coordinates. Each redraw, once the image is ready, notifies the near-me listener, asks the
 * shared ClusterManager to recompute clusters for this view, and reads back the markers and zone
 * names it then draws. The text is drawn before the bitmaps, so markers cover labels where they
 * overlap. centerMap animates to centerPoint, which can be set from outside or is taken from the
 * first drawn marker that has a bitmap.
 */
package com.jalriza.locator.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalriza.locator.interfaces.NearMeListener;
import com.jalriza.locator.managers.ClusterManager;
import com.jalriza.locator.models.Marker;
import com.jalriza.locator.models.ZoneName;

import java.util.ArrayList;

public class MapView extends SubsamplingScaleImageView {

    /**
     * Text size is set to 30 pixels in the constructor; this paint is used only for zone names.
     */
    private final Paint areaTextPaint = new Paint();
    private final Paint assetPaint;
    private NearMeListener nearMeListener;

    private ArrayList<Marker> markers;
    private ArrayList<ZoneName> zoneNames;
    /**
     * A point in image (source) pixels, not screen pixels; centerMap does nothing while it is
     * null.
     */
    private PointF centerPoint;

    public MapView(final Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attr) {
        super(context, attr);

        areaTextPaint.setTextSize(30);

        assetPaint = new Paint();
        assetPaint.setAntiAlias(true);
    }

    public void setNearMeListener( NearMeListener nearMeListener) {
        this.nearMeListener = nearMeListener;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until the image is ready, no listener call, no clustering and no overlay drawing happen.
        if (!isReady()) {
            return;
        }

        if( nearMeListener != null ){
            nearMeListener.onNearMePointMove();
        }

        // If anything here throws, the trace is printed and drawing goes on with whatever markers
        // and zoneNames were last assigned, possibly from an earlier frame.
        try {
            ClusterManager.getInstance().updateClusters(this);
            markers = ClusterManager.getInstance().getClusters();
            zoneNames = ClusterManager.getInstance().getZoneNames();
        } catch (Exception e) {
            e.printStackTrace();
        }

        drawZoneNameMarkers(canvas);
        drawImageAssetMarkers(canvas);

    }

    private void drawZoneNameMarkers(Canvas canvas) {

        if (zoneNames != null) {

            for (int i = 0; i < zoneNames.size(); i++) {
                String name = zoneNames.get(i).getName();

                if (name == null) continue;

                PointF point = zoneNames.get(i).getPointF();

                if (point == null) continue;

                // Maps image pixels to on-screen pixels under the current zoom and pan; a null
                // result skips the label.
                point = sourceToViewCoord(point);

                if (point == null) continue;

                // The text baseline starts 50 pixels left of and 10 pixels below the point, so a
                // point at (200, 300) draws from (150, 310).
                canvas.drawText(name, point.x - 50, point.y + 10, areaTextPaint);
            }
        }
    }

    private void drawImageAssetMarkers(Canvas canvas) {

        if (markers != null) {

            for (int i = 0; i < markers.size(); i++) {
                Bitmap bitmap = markers.get(i).getBitmap();

                if (bitmap == null) continue;

                PointF point = markers.get(i).getPointF();

                // When no center has been set, the first marker with a bitmap supplies it; if that
                // marker's point is null, centerPoint stays null and a later marker can fill it.
                if (centerPoint == null) {
                    centerPoint = point;
                }

                if (point == null) continue;

                point = sourceToViewCoord(point);

                if (point == null) continue;

                // Centres the bitmap on the point using integer halves: a 40x30 bitmap at (200,
                // 300) gets its top-left corner at (180, 285).
                canvas.drawBitmap(bitmap, point.x - (bitmap.getWidth() / 2), point.y - (bitmap.getHeight() / 2), assetPaint);
            }
        }
    }

    /**
     * Animates over 2000 ms with quadratic ease-out, and a user gesture may interrupt the
     * animation.
     */
    public void centerMap() {

        if (centerPoint != null) {

            animateCenter(centerPoint)
                    .withDuration(2000)
                    .withEasing(EASE_OUT_QUAD)
                    .withInterruptible(true)
                    .start();


        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setCenterPoint(PointF centerPoint) {
        this.centerPoint = centerPoint;
    }
}
