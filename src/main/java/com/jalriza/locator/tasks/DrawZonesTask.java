/*
 * Paints each zone of a map as a translucent filled polygon directly onto the given bitmap,
 * working off the UI thread. Zone points are in map units and are turned into bitmap positions by
 * MapsManager.getCoordinate using the same MapDTO. The bitmap is changed in place, so the callback
 * gets back the same bitmap object, now with the zones drawn on it. The callback runs only if the
 * activity is still alive.
 */
package com.jalriza.locator.tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.AsyncTask;

import com.jalriza.locator.helpers.MapHelper;
import com.jalriza.locator.interfaces.IOnPostExecute;
import com.jalriza.locator.managers.MapsManager;
import com.jalriza.locator.models.soap.MapDTO;
import com.jalriza.locator.models.soap.PointDTO;
import com.jalriza.locator.models.soap.ZoneDTO;

import java.lang.ref.WeakReference;

public class DrawZonesTask extends AsyncTask<Void, Void, Void> {

  /**
   * Holding the activity weakly lets it be garbage-collected while the task runs; a cleared
   * reference means the callback is skipped.
   */
  private final WeakReference<Activity> viewWeakReference;
  private final MapDTO mapDTO;
  private final Bitmap bitmap;
  private final IOnPostExecute onPostExecute;

  /**
   * Public constructor.
   *
   * @param onPostExecute
   *            - to notify the activity of the task completion
   */
  public DrawZonesTask(Activity activity, Bitmap bitmap, MapDTO mapDTO, IOnPostExecute onPostExecute) {
    viewWeakReference = new WeakReference<>(activity);
    this.mapDTO = mapDTO;
    this.bitmap = bitmap;
    this.onPostExecute = onPostExecute;
  }

  @Override
  protected Void doInBackground(final Void... params) {
    // Canvas(Bitmap) throws for an immutable bitmap, so the caller must pass a mutable one, such
    // as one decoded with inMutable set.
    Canvas myCanvas = new Canvas(bitmap);

    myCanvas.drawBitmap(bitmap, new Matrix(), null);
    Paint smallTextPaint = new Paint();
    smallTextPaint.setTextSize(20);

    for (int i = 0; i < mapDTO.zones.size(); i++) {
      ZoneDTO tempZone = mapDTO.zones.get(i);

      Paint paint = new Paint();
      // The alpha is set after the colour because setColor replaces the whole ARGB value, alpha
      // included; 60 out of 255 leaves the map visible through the zone.
      paint.setColor(MapHelper.parseColor(tempZone.color));
      paint.setStyle(Paint.Style.FILL);
      paint.setAlpha(60);

      Path polygonPath = new Path();
      // Each zone needs at least one point, or get(0) throws; the first point starts the path and
      // is reused to close it.
      PointF startPoint = MapsManager.getCoordinate(((PointDTO) tempZone.points.get(0)).x.intValue(), ((PointDTO) tempZone.points.get(0)).y.intValue(), mapDTO);
      polygonPath.moveTo(startPoint.x, startPoint.y);

      for (int j = 1; j < tempZone.points.size(); j += 1) {
        PointF tempPoint = MapsManager.getCoordinate(((PointDTO) tempZone.points.get(j)).x.intValue(), ((PointDTO) tempZone.points.get(j)).y.intValue(), mapDTO);
        polygonPath.lineTo(tempPoint.x, tempPoint.y);
        polygonPath.lineTo(tempPoint.x, tempPoint.y);
      }

      polygonPath.lineTo(startPoint.x, startPoint.y);
      polygonPath.close();
      myCanvas.drawPath(polygonPath, paint);
    }
    return null;

  }

  @Override
  protected void onPostExecute(final Void result) {
    Activity activity = viewWeakReference.get();
    if (activity == null) {
      return;
    }
    onPostExecute.onPostExecute(mapDTO, bitmap);
  }

}
