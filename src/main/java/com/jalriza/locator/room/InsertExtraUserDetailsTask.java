/*
 * Adds a UserSavedDetails row for the user name and mobile view held in shared preferences, unless
 * findByName already returns a row for that pair. The pair therefore behaves as a key, but only
 * this check enforces it: the lookup and the insert are two separate database calls, not one
 * transaction. The callback receives true only when a row was inserted; missing preferences or an
 * existing match give false.
 */
package com.jalriza.locator.room;

import android.app.Activity;
import android.os.AsyncTask;

import com.jalriza.locator.Consts;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.UserSavedDetails;

import java.lang.ref.WeakReference;

public class InsertExtraUserDetailsTask extends AsyncTask<Void, Void, Boolean> {

    private WeakReference<Activity> viewWeakReference;
    private IOnPostExecute onPostExecute;

    public InsertExtraUserDetailsTask(Activity activity, IOnPostExecute onPostExecute) {
        viewWeakReference = new WeakReference<>(activity);
        this.onPostExecute = onPostExecute;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String userName = SharedPreferencesWrapper.getInstance().get(Consts.USER_NAME, null);
        String mobileView = SharedPreferencesWrapper.getInstance().get(Consts.MOBILE_VIEW, null);

        // A null binds as SQL NULL, which LIKE never matches, so nothing is inserted without both values.
        if (userName == null || mobileView == null) {
            return false;
        }
        UserSavedDetails savedDetails = RoomManager.getInstance().getDB().userDao().findByName(userName, mobileView);
        if (savedDetails == null) {
            // Only username and mobileView are set; if id stays at 0, the DAO's nullif(?, 0) lets
            // SQLite assign a new one.
            UserSavedDetails userSavedDetails = new UserSavedDetails();
            userSavedDetails.setUsername(userName);
            userSavedDetails.setMobileView(mobileView);
            RoomManager.getInstance().getDB().userDao().insert(userSavedDetails);
            return true;
        } else {
            // Any match blocks the insert, including a wildcard or case-insensitive match from
            // LIKE.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        // The result is dropped if the activity has been collected or is finishing.
        Activity activity = viewWeakReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        } else {
            // The Boolean is unboxed into the boolean callback parameter; doInBackground returns
            // only true or false, never null, so unboxing cannot throw.
            onPostExecute.onPostExecute(bool);
        }
    }

    public interface IOnPostExecute {
        void onPostExecute(boolean flag);
    }
}
