package com.jalriza.locator.managers;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.jalriza.locator.activities.BaseActivity;

/**
 * This class handles the retries on SOAP calls
 * When using SOAP calls, we usually stop showing the loader.
 * On a failed call, we will show the loader, try to reconnect 3 (set by RETRY_TIMES) times, and then showConnectionErrorDialog.
 * If the error is not a timeout, the retry waits for the configured URL timeout; a timeout error is retried at once.
 * <p/>
 * Singleton
 */

public class SoapRetryManager {

    public interface SoapRetryManagerListener {
        public void onTimeOutEnds();

    }

    private static SoapRetryManager instance = null;
    private boolean isTimeOutStart = false;
    private int timeout;
    private int retryTimes;
    private static final int RETRY_TIMES = 3;

    private SoapRetryManager() {
        // The URL timeout setting is in seconds and postDelayed takes milliseconds, so a setting
        // of 30 becomes 30000.
        timeout = SettingsManager.getInstance().getUrlTimeout() * 1000;
        retryTimes = 0;
    }

    public static SoapRetryManager getInstance() {
        if (instance == null) {
            synchronized (SoapRetryManager.class) {
                if (instance == null) {
                    instance = new SoapRetryManager();

                }
            }
        }
        return instance;
    }

    /**
     * Allows up to RETRY_TIMES (3) retries in a row. A call after the third retry, or any call
     * while a wait is still pending, shows the connection error dialog instead and resets the
     * counter to 0.
     */
    public synchronized void startRetry(Activity activity, String error, final SoapRetryManagerListener soapRetryManagerListener) {

        if (retryTimes < RETRY_TIMES && !isTimeOutStart) {
            isTimeOutStart = true;

            if (activity != null) {
                ((BaseActivity) activity).showLoader(activity);//show loader until the timeout is over
            }
            retryTimes++;

            Log.d("yaniv", "retry number: " + retryTimes);

            // Only a non-null error without "timeout" or "timed out" in it waits the full timeout.
            // A null error runs the listener at once.
            if (error != null && !error.contains("timeout") && !error.contains("timed out")) {
                // new Handler() uses the calling thread's Looper, so startRetry must be called on
                // a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        soapRetryManagerListener.onTimeOutEnds();
                        isTimeOutStart = false;
                    }
                }, timeout);
            } else {
                soapRetryManagerListener.onTimeOutEnds();
                isTimeOutStart = false;
            }


        } else {
            if (activity != null) {  //opens connection dialog
                ((BaseActivity) activity).showConnectionErrorDialog();
            }
            retryTimes = 0;
        }
    }

    /**
     * Resets the counter and the pending flag so the next failure starts with the full retry
     * budget.
     */
    public void init() {
        retryTimes = 0;
        isTimeOutStart = false;
    }


}
