/*
 * Resolves the host saved under Consts.HOST on a background thread and saves its IP address text
 * under Consts.MOBILE_VIEW, which the other tasks in this package read as half of their lookup
 * key. The callback receives null on success or the exception text on failure. Unlike the get and
 * insert tasks, it still runs while the activity is finishing, as long as the activity has not
 * been collected.
 */
package com.jalriza.locator.room;

import android.app.Activity;
import android.os.AsyncTask;

import com.jalriza.locator.Consts;
import com.jalriza.locator.managers.SharedPreferencesWrapper;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class GetMobileViewTask extends AsyncTask<Void, Void, String> {

    private WeakReference<Activity> viewWeakReference;
    private IOnPostExecute onPostExecute;

    public GetMobileViewTask(Activity activity, IOnPostExecute onPostExecute) {
        viewWeakReference = new WeakReference<>(activity);
        this.onPostExecute = onPostExecute;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // Resolve the configured host and store its IP address as the mobile view
            String urlHost = SharedPreferencesWrapper.getInstance().get(Consts.HOST, "");
            // An empty host is turned into an UnknownHostException so it reaches the same catch as
            // a failed lookup; a null host skips the lookup, leaves MOBILE_VIEW unchanged and is
            // still reported as success.
            if (urlHost != null && urlHost.isEmpty()) {
                throw new UnknownHostException("No host has been set");
            }
            if (urlHost != null) {
                // A literal IP address is only checked for format; a name goes through DNS and the
                // first returned address is kept.
                InetAddress address = InetAddress.getByName(urlHost);
                String ipAddr = address.getHostAddress();
                SharedPreferencesWrapper.getInstance().save(Consts.MOBILE_VIEW, ipAddr);
            }
            return null;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // Only UnknownHostException is caught; its toString gives the class name followed by
            // the message.
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String err) {
        Activity activity = viewWeakReference.get();
        if (activity == null) {
            return;
        } else {
            onPostExecute.onPostExecute(err);
        }
    }

    public interface IOnPostExecute {
        void onPostExecute(String err);
    }
}
