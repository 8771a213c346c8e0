/*
 * Writes the UserSavedDetails given to the constructor back to the database, but only after
 * checking that a row exists for the user name and mobile view in shared preferences. The update
 * itself is keyed on the given object's id, so the existence check does not choose which row is
 * written. The callback receives true once the update has been issued, and it runs whenever the
 * activity is still reachable, even if it is finishing.
 */
package com.jalriza.locator.room;

import android.app.Activity;
import android.os.AsyncTask;

import com.jalriza.locator.Consts;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.UserSavedDetails;

import java.lang.ref.WeakReference;

public class UpdateExtraUserDetailsTask extends AsyncTask<Void, Void, Boolean> {

    private WeakReference<Activity> viewWeakReference;
    private IOnPostExecute onPostExecute;
    /**
     * Entity whose id selects the row to overwrite; every column of that row is replaced with this
     * object's values.
     */
    private UserSavedDetails mUserSavedDetails;

    public UpdateExtraUserDetailsTask(Activity activity, UserSavedDetails userSavedDetails, IOnPostExecute onPostExecute) {
        viewWeakReference = new WeakReference<>(activity);
        this.onPostExecute = onPostExecute;
        this.mUserSavedDetails = userSavedDetails;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String mobileView = SharedPreferencesWrapper.getInstance().get(Consts.MOBILE_VIEW, null);
        String userName = SharedPreferencesWrapper.getInstance().get(Consts.USER_NAME, null);

        if (mobileView != null && userName != null) {
            UserSavedDetails savedDetails = RoomManager.getInstance().getDB().userDao().findByName(userName, mobileView);
            if (savedDetails != null) {
                // True means the statement ran, not that a row changed: an id that matches no row
                // updates zero rows without an error.
                RoomManager.getInstance().getDB().userDao().update(mUserSavedDetails);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        Activity activity = viewWeakReference.get();
        if (activity == null) {
            return;
        } else {
            onPostExecute.onPostExecute(bool);
        }
    }

    public interface IOnPostExecute {
        void onPostExecute(boolean flag);
    }
}
