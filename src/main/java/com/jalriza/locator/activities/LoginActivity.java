/*
 * Login screen that first asks for the server host and port when none is saved, then runs the
 * login as a chain of asynchronous steps, each started from the previous step's callback. The
 * chain checks the fields, saves the credentials, then fetches the current user and permissions.
 * It then checks the license, the mobile view version and the map list. Background tasks then load
 * the mobile view address and read or insert the extra user details, before the user is marked
 * logged in and the main screen opens. Most failures show a dialog and end the chain; a null
 * response to the user, license or version call ends it silently. Settings pass between steps
 * through the SharedPreferencesWrapper and SoapServices singletons.
 */
package com.jalriza.locator.activities;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.window.OnBackInvokedDispatcher;

import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityLoginBinding;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.LoginManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.User;
import com.jalriza.locator.models.UserSavedDetails;
import com.jalriza.locator.models.soap.ArrayOfMapDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.UserDTO;
import com.jalriza.locator.models.soap.license.LicenseDTO;
import com.jalriza.locator.models.soap.license.LicenseExtendedSoapSerializationEnvelope;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.room.GetExtraUserDetailsTask;
import com.jalriza.locator.room.GetMobileViewTask;
import com.jalriza.locator.room.InsertExtraUserDetailsTask;
import com.jalriza.locator.utils.Util;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same 40dp top and bottom padding as on other screens for Android 15 and later, rounded
        // to the nearest pixel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { //Android 15, Vanilla Ice Cream
            float density = getResources().getDisplayMetrics().density;
            int paddingInPixels = (int) (40 * density + 0.5f);

            binding.relativeLayoutBaseActivity.setPadding(0, paddingInPixels, 0, paddingInPixels);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13, Tiramisu
            // On Android 13 and later, back calls finishAffinity, closing this activity and those
            // below it in the task instead of returning to an earlier screen.
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::finishAffinity);
        }
    }

    @Override
    protected ActivityLoginBinding bindLayout(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected void prepareView(final Bundle savedInstanceState) {

        setProgressBar();

        // show login or initial setup according to the saved host
        if (SharedPreferencesWrapper.getInstance().get(Consts.HOST, null) != null && !SharedPreferencesWrapper.getInstance().get(Consts.HOST, null).equals("")) {
            binding.loginContainer.setVisibility(View.VISIBLE);
            binding.initialSetupContainer.setVisibility(View.GONE);
        } else {
            binding.loginContainer.setVisibility(View.GONE);
            binding.initialSetupContainer.setVisibility(View.VISIBLE);
        }


        // set secured connection switch mode
        binding.switchSecuredConnection.setChecked(SharedPreferencesWrapper.getInstance().getBoolean(Consts.SECURED_CONNECTION_SWITCH));
        // Only proposes a default port, 443 when secured and 80 otherwise; the field stays
        // editable and nothing is stored until Save.
        binding.switchSecuredConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    binding.etPort.setText("443");
                else
                    binding.etPort.setText("80");

            }
        });

        // save host and port details
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are stored as typed; emptiness is checked only when Login is pressed,
                // from the stored values. SettingsManager is told to update before the login form
                // is shown.
                SharedPreferencesWrapper.getInstance().save(Consts.HOST, binding.etHost.getText().toString());
                SharedPreferencesWrapper.getInstance().save(Consts.PORT, binding.etPort.getText().toString());
                SharedPreferencesWrapper.getInstance().saveBoolean(Consts.SECURED_CONNECTION_SWITCH, binding.switchSecuredConnection.isChecked());
                SettingsManager.getInstance().updateSettings();

                binding.loginContainer.setVisibility(View.VISIBLE);
                binding.initialSetupContainer.setVisibility(View.GONE);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving, so an unsaved host later makes login report missing
                // server information.
                binding.loginContainer.setVisibility(View.VISIBLE);
                binding.initialSetupContainer.setVisibility(View.GONE);
            }
        });

        binding.ivSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuiManager.showSettingsActivity(LoginActivity.this);
            }
        });

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hostAndPortValidation();
            }
        });
    }

    /**
     * Validates user name, password, host and port before logging in
     */
    public void hostAndPortValidation() {

        // Host and port come from preferences, not from the setup fields, so only values stored by
        // Save count.
        String host = SharedPreferencesWrapper.getInstance().get(Consts.HOST, null);
        String port = SharedPreferencesWrapper.getInstance().get(Consts.PORT, null);

        //Validate USERNAME field
        if (binding.etUserName.getText().toString().isEmpty()) {
            showDialog(getString(R.string.username_is_required));
            return;
        }

        //Validate PASSWORD field
        if (binding.etPassword.getText().toString().isEmpty()) {
            showDialog(getString(R.string.password_is_required));
            return;
        }

        // Checks run as user name, then password, then server; the first failure shows one dialog
        // and stops.
        if (host == null || host.isEmpty() ||
                port == null || port.isEmpty()) {
            showDialog(getString(R.string.server_information_is_not_specified));
        } else {
            // The user name is stored under USER_NAME here and again under LOGIN_USERNAME in
            // callLoginService.
            SharedPreferencesWrapper.getInstance().save(Consts.USER_NAME, binding.etUserName.getText().toString());
            callLoginService();
        }
    }

    /**
     * Saves the credentials and starts the login flow
     */
    private void callLoginService() {
        // The loader stays up across the chain until showDialog, a failure handler or
        // finishLoginProcess dismisses it.
        showLoader(this);
        SharedPreferencesWrapper.getInstance().save(Consts.LOGIN_USERNAME, binding.etUserName.getText().toString());
        SharedPreferencesWrapper.getInstance().save(Consts.PASSWORD, binding.etPassword.getText().toString());

        // Credentials are written to preferences before SoapServices is asked to update them and
        // before the first service call.
        SoapServices.getInstance().updateCredentials();

        getUserData();
    }

    /**
     * Get User Data and save it locally
     */
    private void getUserData() {
        SoapServices.getInstance().findCurrentUserWithPermissions(this, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(final Object o) {
                if (o != null) {
                    Log.d("locator_dev", "o: " + o.toString());
                    // A response that reads "401" means rejected credentials: both fields turn
                    // red, a dialog appears and the chain stops.
                    if (o.toString().equals("401")) {
                        binding.etUserName.setTextColor(getResources().getColor(R.color.red));
                        binding.etPassword.setTextColor(getResources().getColor(R.color.red));
                        showDialog(getString(R.string.username_or_password_specified_is_not_correct_login_process_will_be_aborted));
                        return;
                    }

                    // The user is parsed and saved before the permission check, so it is stored
                    // even when access is then refused.
                    UserDTO userDTO = new UserDTO(o, new ExtendedSoapSerializationEnvelope());
                    User user = Util.retrieveUser(userDTO);
                    SharedPreferencesWrapper.getInstance().saveUser(user);

                    // Login continues only if the permission list contains
                    // PERMISSION_VIEW_LOCATOR.
                    if (!user.getPermissions().contains("PERMISSION_VIEW_LOCATOR")) {
                        showDialog(getString(R.string.user_permissions_error));

                        return;
                    }

                    checkIfLicenseValid();
                }
            }
        });
    }

    private void checkIfLicenseValid() {
        SoapServices.getInstance().getInstalledLicense(this, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object o) {
                if (o != null) {
                    Log.d("locator_dev", "o: " + o.toString());

                    // Only the valid flag decides the outcome; the expiry date is just logged.
                    LicenseDTO licenseDTO = new LicenseDTO();
                    licenseDTO.loadFromSoap(o, new LicenseExtendedSoapSerializationEnvelope());
                    Log.d("locator_dev", "licenseDTO: " + licenseDTO.valid);
                    Log.d("locator_dev", "licenseDTO: " + licenseDTO.expiryDate);
                    if (licenseDTO.valid)
                        callMobileViewVersionService();
                    else
                        showLicenseErrorDialog();
                }
            }
        });
    }

    private void callMobileViewVersionService() {
        SoapServices.getInstance().getMobileViewVersion(this, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(final Object o) {
                Log.d("locator_dev", "getMobileViewVersion onFinish");
                if (o != null) {
                    Log.d("locator_dev", "getMobileViewVersion : " + o);

                    // The version is read from the first three characters, e.g. "5.2.1" gives 5.2,
                    // which passes, while "5.0.3" gives 5.0, which is refused because the check is
                    // strictly greater than 5.0.
                    String onlyDigitsAtThisPointString = o.toString().substring(0, 3);

                    float mobileViewVersion = Float.parseFloat(onlyDigitsAtThisPointString);

                    if (mobileViewVersion > 5.0)
                        callFindAllMapsService();
                    else
                        showDialog(getString(R.string.version_error));
                }
            }
        });
    }

    private void callFindAllMapsService() {
        // The loader is shown again and dismissed as soon as the maps response is parsed, whatever
        // its result.
        showLoader(this);
        SoapServices.getInstance().findAllMaps(this, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(final Object o) {
                ArrayOfMapDTO mapDTOs = new ArrayOfMapDTO(o, new ExtendedSoapSerializationEnvelope());

                dismissLoader();
                // At least one map is required to continue.
                if (!mapDTOs.isEmpty())
                    getMobileViewAddress();
                else
                    showDialog(getString(R.string.no_maps));
            }
        });
    }


    private void getMobileViewAddress() {
        // Both room tasks run on the shared thread pool and report back through their callbacks; a
        // null error message means success.
        new GetMobileViewTask(this, new GetMobileViewTask.IOnPostExecute() {
            @Override
            public void onPostExecute(String errorMessage) {
                if (errorMessage == null)
                    getExtraUserDetails();
                else
                    showLoginConnectionErrorDialog();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void getExtraUserDetails() {
        new GetExtraUserDetailsTask(this, new GetExtraUserDetailsTask.IOnPostExecute() {
            @Override
            public void onPostExecute(UserSavedDetails userSavedDetails) {
                // Saved details are kept in mUserSavedDetails and their Wi-Fi address goes to
                // SettingsManager. When none exist, a new record is inserted and login finishes
                // without setting either.
                if (userSavedDetails != null) {
                    mUserSavedDetails = userSavedDetails;
                    SettingsManager.getInstance().setWifiAddress(userSavedDetails.getWifi());
                    finishLoginProcess();
                } else
                    insertExtraUserDetailsToDB();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void insertExtraUserDetailsToDB() {
        //Insert the extra user details to the DB
        new InsertExtraUserDetailsTask(this, new InsertExtraUserDetailsTask.IOnPostExecute() {
            @Override
            public void onPostExecute(boolean insertedToDB) {
                // A failed insert hides the loader and shows the connection error dialog instead
                // of finishing login.
                if (insertedToDB) {
                    finishLoginProcess();
                } else {
                    Log.d("Inset To DB", "Failed");
                    dismissLoader();
                    showLoginConnectionErrorDialog();
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void finishLoginProcess() {
        // Marks the user registered and logged in, and sets two static flags for MainActivity.
        // Finishing this activity keeps back from returning to the login screen.
        SharedPreferencesWrapper.getInstance().saveBoolean(Consts.IS_USER_REGISTERED, true);

        LoginManager.getInstance().setLogin(true);

        MainActivity.shouldHideSplash = true;
        MainActivity.checkInstantSearch = true;
        dismissLoader();
        GuiManager.showMainActivity(this, false);
        finish();
    }

    /**
     * Dismisses the loader first, so every error path that reports through this method also stops
     * the spinner.
     */
    private void showDialog(String msg) {
        dismissLoader();
        Util.showDialog(this, msg, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
            }
        }, null, null);
    }
}
