/*
 * Sends one SOAP call as soon as it is constructed, by running a new HttpTask on the shared thread
 * pool. Failures come back through failureListener. An SSL failure or an HTTP 401 shows a dialog
 * and stops. Any other failure sets the static flag and asks SoapRetryManager to retry, and when
 * the wait ends the same task runs again. The first success after a failure clears the flag,
 * resets the retry manager and dismisses the loader.
 */
package com.jalriza.locator.network.soap;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.jalriza.locator.activities.BaseActivity;
import com.jalriza.locator.managers.SoapRetryManager;

import org.ksoap2.serialization.SoapObject;

public class SoapRequest {
    private Activity activity;
    private String userName;
    private String password;
    private String url;
    private boolean isShowProgress;
    private SoapObject request;
    private boolean checkNullResponse;
    private SoapServices.SoapInterface soapInterface;
    /**
     * Static, so one failure flag is shared by every request in the process.
     */
    public static boolean isFailureOccurred;
    public SoapRequest(String userName, String password,String url, boolean isShowProgress, final SoapObject request, boolean checkNullResponse, final SoapServices.SoapInterface soapInterface, Activity activity) {
        this.activity = activity;
        this.isShowProgress = isShowProgress;
        this.soapInterface = soapInterface;
        this.request = request;
        this.userName = userName;
        this.password = password;
        this.url = url;
        this.checkNullResponse = checkNullResponse;
        // The request starts inside the constructor, so every field has to be assigned before this
        // call.
        executeTask();
    }

    private SoapRequest.FailureListener failureListener = new SoapRequest.FailureListener() {
        @Override
        public void onFailure(String exception) {
            Log.d("devlog", "onFailure exception: " +exception);
            // Both dialog branches cast the activity to BaseActivity, and neither schedules a
            // retry.
            if(exception != null && exception.startsWith("SSLException")){
                ((BaseActivity)activity).showCertificateErrorDialog();
                return;
            }
            if(exception != null && exception.contains("HTTP request failed, HTTP status: 401")){
                ((BaseActivity)activity).showAuthenticationErrorDialog();
                return;
            }

            // Set before retrying, so the next successful call knows it must reset the retry
            // state.
            isFailureOccurred = true;
            SoapRetryManager.getInstance().startRetry(activity, exception, new SoapRetryManager.SoapRetryManagerListener() {
                @Override
                public void onTimeOutEnds() {
                    // The retry reuses this instance's credentials, URL and request object.
                    executeTask();
                }
            });
        }

        @Override
        public void onSuccess() {
            // A success with no failure before it changes nothing.
            if(isFailureOccurred) {
                isFailureOccurred = false;
                SoapRetryManager.getInstance().init();
                if (activity != null) {
                    ((BaseActivity) activity).dismissLoader();
                }
            }
        }
    };

    public void executeTask() {
        // AsyncTask instances run only once, so each attempt creates a new HttpTask. The thread
        // pool executor lets it run alongside other requests.
        new HttpTask(userName, password,url,isShowProgress, request, checkNullResponse, soapInterface, activity, failureListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface FailureListener{
        public void onFailure(String exception);
        public void onSuccess();
    }
}
