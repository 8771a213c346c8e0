package com.jalriza.locator.network.soap;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.jalriza.locator.R;
import com.jalriza.locator.activities.BaseActivity;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;

import org.kobjects.base64.Base64;
import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

/**
 * Sends one SOAP request on a background thread. On the UI thread it then calls either
 * onFailure with the error text, or onSuccess followed by onFinish with the raw response.
 */
public class HttpTask extends AsyncTask<Void, Void, Object> {
    private String userName;
    private String password;
    private String url;
    private boolean isShowProgress;
    private SoapObject request;
    private boolean checkNullResponse;
    private SoapServices.SoapInterface soapInterface;
    private Activity activity;
    private SoapRequest.FailureListener failureListener;
    /**
     * Set in the background when the call fails; null on success.
     */
    private String failure;

    public HttpTask(String userName, String password, String url, boolean isShowProgress, SoapObject request, boolean checkNullResponse, SoapServices.SoapInterface soapInterface, Activity activity, SoapRequest.FailureListener failureListener) {
        this.userName = userName;
        this.password = password;
        this.url = url;
        this.isShowProgress = isShowProgress;
        this.request = request;
        this.checkNullResponse = checkNullResponse;
        this.soapInterface = soapInterface;
        this.activity = activity;
        this.failureListener = failureListener;
    }

    @Override
    protected void onPreExecute() {
        if (isShowProgress && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoader(activity);
        }
    }

    @Override
    protected Object doInBackground(Void... voids) {
        try {
            ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope();
            envelope.setOutputSoapObject(request);
            // Basic authentication only when both credentials are stored; otherwise the server
            // answers 401.
            List<HeaderProperty> headers = new ArrayList<>();
            if (userName != null && password != null) {
                headers.add(new HeaderProperty("Authorization", "Basic "
                        + Base64.encode((userName + ":" + password).getBytes(StandardCharsets.UTF_8))));
            }
            // The setting is in seconds.
            int timeout = SettingsManager.getInstance().getUrlTimeout() * 1000;
            new HttpTransportSE(url, timeout).call("", envelope, headers);
            return envelope.getResponse();
        } catch (SSLException e) {
            // SoapRequest recognises certificate errors by this prefix.
            failure = "SSLException: " + e.getMessage();
        } catch (SocketTimeoutException e) {
            // SoapRetryManager retries at once when the text holds "timeout".
            failure = "timeout: " + e.getMessage();
        } catch (Exception e) {
            failure = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        return null;
    }

    /**
     * With checkNullResponse, a null response only shows a notice and onFinish is not called. An
     * empty list is not null and is delivered.
     */
    @Override
    protected void onPostExecute(Object result) {
        if (isShowProgress && activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoader();
        }
        if (failure != null) {
            failureListener.onFailure(failure);
            return;
        }
        failureListener.onSuccess();
        if (result == null && checkNullResponse) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).dismissLoader();
            }
            Toast.makeText(activity, R.string.no_results, Toast.LENGTH_SHORT).show();
            return;
        }
        soapInterface.onFinish(result);
    }
}
