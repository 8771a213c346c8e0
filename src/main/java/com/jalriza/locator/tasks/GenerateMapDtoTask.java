/*
 * Builds a MapDTO from a raw SOAP result object on a background thread. It then passes the result
 * to the callback on the UI thread with a null bitmap, since decoding the image is left to a later
 * step.
 */
package com.jalriza.locator.tasks;

import android.app.Activity;
import android.os.AsyncTask;

import com.jalriza.locator.interfaces.IOnPostExecute;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.MapDTO;

import java.lang.ref.WeakReference;

public class GenerateMapDtoTask extends AsyncTask<Void, Void, Void> {

  private WeakReference<Activity> viewWeakReference;
  private Object object;
  private IOnPostExecute onPostExecute;
  private MapDTO mapDTO;

  /**
   * Public constructor.
   *
   * @param object
   *            - used for extracting the map from
   * @param onPostExecute
   *            - to notify the activity of the task completion
   */
  public GenerateMapDtoTask(Activity activity, Object object, IOnPostExecute onPostExecute) {
    viewWeakReference = new WeakReference<Activity>(activity);
    this.object = object;
    this.onPostExecute = onPostExecute;
  }

  @Override
  protected Void doInBackground(final Void... params) {
    // The field is written here and read in onPostExecute; AsyncTask makes the background result
    // visible to the UI thread.
    mapDTO = new MapDTO(object, new ExtendedSoapSerializationEnvelope());
    return null;
  }

  @Override
  protected void onPostExecute(final Void results) {
    Activity activity = viewWeakReference.get();
    // If the activity has been collected, the parsed map is dropped and the callback never fires.
    if (activity == null) {
      return;
    }
    onPostExecute.onPostExecute(mapDTO, null);
  }

}
