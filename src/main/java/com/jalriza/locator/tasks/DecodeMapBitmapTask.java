package com.jalriza.locator.tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.jalriza.locator.interfaces.IOnPostExecute;
import com.jalriza.locator.models.soap.MapDTO;

import java.lang.ref.WeakReference;

/**
 * Decodes the map image bytes off the main thread. The bitmap is downsampled so that neither side
 * goes over MAX_SIZE pixels.
 */
public class DecodeMapBitmapTask extends AsyncTask<Void, Void, Bitmap> {

  private WeakReference<Activity> viewWeakReference;
  private IOnPostExecute onPostExecute;
  private MapDTO mapDTO;
  private static final int MAX_SIZE = 2048;

  /**
   * Public constructor.
   *
   * @param onPostExecute
   *            - to notify the activity of the task completion
   */
  public DecodeMapBitmapTask(Activity activity, MapDTO mapDTO, IOnPostExecute onPostExecute) {
    viewWeakReference = new WeakReference<Activity>(activity);
    this.onPostExecute = onPostExecute;
    this.mapDTO = mapDTO;
  }

  @Override
  protected Bitmap doInBackground(final Void... params) {
    Bitmap map;

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = calculateInSampleSize(mapDTO.width, mapDTO.height);
    // A Canvas, as used in DrawZonesTask, needs a mutable bitmap to draw on.
    options.inMutable = true;
    // The shrink factor is stored on the DTO, so the map keeps a record of how much smaller its
    // bitmap is than the source image.
    mapDTO.dev = options.inSampleSize;
    byte[] mapImage = mapDTO.image;

    // If the bytes cannot be decoded, the result is null, and that null is passed on to the
    // callback.
    map = BitmapFactory.decodeByteArray(mapImage, 0, mapImage.length, options);
    return map;

  }

  @Override
  protected void onPostExecute(final Bitmap bitmap) {
    Activity activity = viewWeakReference.get();
    if (activity == null) {
      return;
    }
    onPostExecute.onPostExecute(mapDTO,bitmap);
  }

  /**
   * Calculating maximum sample size for a map image
   * @param width of the image
   * @param height of the image
   * @return maximum sample size for the image
   */
  public static int calculateInSampleSize(int width, int height) {
    int inSampleSize = 1;

    // Halves both sides until each fits, so the result is always a power of two. Example:
    // 5000x3000 goes to 2500x1500 (2), then 1250x750 (4), and 4 is returned. Sizes already within
    // the limit, including zero, give 1.
    while (width > MAX_SIZE || height > MAX_SIZE) {
      width /= 2;
      height /= 2;
      inSampleSize *= 2;
    }

    return inSampleSize;
  }

}
