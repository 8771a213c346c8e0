/*
 * Loads, on a background thread, the UserSavedDetails row matching the user name and mobile view
 * stored in shared preferences, then passes it to the caller's callback on the main thread. If
 * either preference is missing or no row matches, the callback receives null. The activity is held
 * only through a weak reference, so a pending task does not stop it from being collected.
 */
package com.jalriza.locator.room;

import android.app.Activity;
import android.os.AsyncTask;

import com.jalriza.locator.Consts;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.UserSavedDetails;

import java.lang.ref.WeakReference;

public class GetExtraUserDetailsTask extends AsyncTask<Void, Void, UserSavedDetails> {

    private WeakReference<Activity> viewWeakReference;
    private IOnPostExecute onPostExecute;

    public GetExtraUserDetailsTask(Activity activity, IOnPostExecute onPostExecute) {
        viewWeakReference = new WeakReference<>(activity);
        this.onPostExecute = onPostExecute;
    }

    @Override
    protected UserSavedDetails doInBackground(Void... voids) {
        String mobileView = SharedPreferencesWrapper.getInstance().get(Consts.MOBILE_VIEW, null);
        String userName = SharedPreferencesWrapper.getInstance().get(Consts.USER_NAME, null);

        // Both keys must be present; findByName compares with LIKE, so the lookup ignores ASCII
        // case and treats % or _ in stored values as wildcards.
        if (mobileView != null && userName != null) {
            UserSavedDetails savedDetails = RoomManager.getInstance().getDB().userDao().findByName(userName, mobileView);
            if (savedDetails != null) {
                return savedDetails;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(UserSavedDetails userSavedDetails) {
        // The callback runs only while the activity is still reachable and not finishing. Once it
        // has been collected or is finishing, the result is dropped.
        Activity activity = viewWeakReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        } else {
            onPostExecute.onPostExecute(userSavedDetails);
        }
    }

    public interface IOnPostExecute {
        void onPostExecute(UserSavedDetails userSavedDetails);
    }
}
