/*
 * Runs the main screen: a timed splash image, a silent login through SOAP calls when auto login is
 * on, then the application spinner, greeting and profile image. onStart starts a 3 second splash
 * timer and, for registered users, loads saved user details off the UI thread. When that load
 * finishes, checkLogin either fetches the current user and license and then calls onCompleteLogin,
 * or refreshes the views right away if already logged in. The static flags shouldHideSplash and
 * checkInstantSearch keep their values across instances of this activity, and splashTimeFinish
 * lets the timer and login completion agree on who hides the splash.
 */
package com.jalriza.locator.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.splashscreen.SplashScreen;

import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.adapters.ApplicationsAdapter;
import com.jalriza.locator.databinding.ActivityMainBinding;
import com.jalriza.locator.managers.FiltersManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.LoginManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.User;
import com.jalriza.locator.models.UserSavedDetails;
import com.jalriza.locator.models.soap.ApplicationDTO;
import com.jalriza.locator.models.soap.ArrayOfApplicationDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.ImageResizeResultDTO;
import com.jalriza.locator.models.soap.UserDTO;
import com.jalriza.locator.models.soap.license.LicenseDTO;
import com.jalriza.locator.models.soap.license.LicenseExtendedSoapSerializationEnvelope;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.room.GetExtraUserDetailsTask;
import com.jalriza.locator.utils.Util;

import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Set true when the splash timer has run. onCompleteLogin hides the splash only while this is
     * true, then resets it.
     */
    public boolean splashTimeFinish;
    private ArrayOfApplicationDTO arrayOfApplicationDTO;
    /**
     * Static, so once set, every later onStart hides the splash at once instead of starting the
     * timer again.
     */
    public static boolean shouldHideSplash;
    /**
     * Static flag read in the already-logged-in branch of checkLogin; when true it is cleared and
     * checkInstantSearch runs once.
     */
    public static boolean checkInstantSearch;
    /**
     * A no-argument Handler uses the looper of the thread that builds the activity, so the splash
     * runnable runs on that thread.
     */
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 35 and above, adds 40dp of top and bottom padding in pixels, rounded to nearest;
        // for example, density 2.75 gives 40 * 2.75 + 0.5 = 110.5, cast to 110.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            float density = getResources().getDisplayMetrics().density;
            int paddingTopBottom = (int) (40.0f * density + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, paddingTopBottom, 0, paddingTopBottom);
        }
    }

    @Override
    protected ActivityMainBinding bindLayout(LayoutInflater inflater) {
        // Installed before the binding is inflated, so the system splash screen is set up ahead of
        // this activity's content.
        SplashScreen.installSplashScreen(this);
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        manageNavigationDrawer(this);
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (shouldHideSplash) {
            binding.ivSplash.setVisibility(View.GONE);
        } else {
            binding.ivSplash.setVisibility(View.VISIBLE);
            // After 3000 ms, users who are not registered or have auto login off are sent to the
            // login screen and this activity finishes; the rest of run still executes after
            // finish.
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!SharedPreferencesWrapper.getInstance().getBoolean(Consts.IS_USER_REGISTERED) ||
                            !SharedPreferencesWrapper.getInstance().getBoolean(Consts.AUTO_LOGIN)) {
                        GuiManager.showLoginActivity(MainActivity.this);
                        MainActivity.this.finish();
                    }

                    // If login has already completed, the splash is hidden here; otherwise
                    // onCompleteLogin hides it later, because splashTimeFinish is now true.
                    if (LoginManager.getInstance().isLogin()) {
                        binding.ivSplash.setVisibility(View.GONE);
                        shouldHideSplash = true;
                    }
                    splashTimeFinish = true;
                }
            }, 3000);
        }

        // Saved details are loaded only for registered users, and this task's callback is the only
        // route from onStart to checkLogin.
        if (SharedPreferencesWrapper.getInstance().getBoolean(Consts.IS_USER_REGISTERED))
            getExtraUserDetails();
    }


    @Override
    protected void onStop() {
        // Drops the pending splash runnable so it cannot fire while the activity is stopped; a
        // null token removes all callbacks and messages.
        splashHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    private void getExtraUserDetails() {
        GetExtraUserDetailsTask getExtraUserDetailsTask = new GetExtraUserDetailsTask(this,
                new GetExtraUserDetailsTask.IOnPostExecute() {
                    @Override
                    public void onPostExecute(UserSavedDetails userSavedDetails) {
                        // A null result keeps the previous mUserSavedDetails, and checkLogin runs
                        // in both cases.
                        if (userSavedDetails != null)
                            mUserSavedDetails = userSavedDetails;
                        checkLogin();
                    }
                });
        // Uses the thread pool executor so the task is not queued behind other AsyncTasks on the
        // default serial executor.
        getExtraUserDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    private void checkLogin() {
        // Three cases: not logged in with auto login runs the SOAP login; already logged in
        // refreshes the views; not logged in without auto login does nothing here.
        if (!LoginManager.getInstance().isLogin() && SharedPreferencesWrapper.getInstance().getBoolean(Consts.AUTO_LOGIN)) { //do login
            SoapServices.getInstance().findCurrentUserWithPermissions(this, new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    //if return text of "401" it means that the user is not allow to log in.
                    if (result.toString().equals("401")) {
                        showAuthenticationErrorDialog();
                    } else {
                        Log.d("locator_dev", "o: " + result.toString());
                        // The user is stored before the license check, so retrieveUserImage, which
                        // runs later in onCompleteLogin, finds it in preferences.
                        UserDTO userDTO = new UserDTO(result, new ExtendedSoapSerializationEnvelope());
                        SharedPreferencesWrapper.getInstance().saveUser(Util.retrieveUser(userDTO));
                        checkIfLicenseValid();
                    }
                }
            });
        }
        //already logged in, refresh the view
        else if (LoginManager.getInstance().isLogin()) {
            setApplicationSpinner();
            retrieveUserImage();
            setSideMenuProfile();
            refreshSideMenu();

            if (checkInstantSearch) {
                checkInstantSearch = false;
                checkInstantSearch();
            }
        }

    }

    private void checkIfLicenseValid() {
        SoapServices.getInstance().getInstalledLicense(this, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object result) {
                // A null result does nothing, so login is never completed and the splash stays up.
                if (result != null) {
                    Log.d("locator_dev", "o: " + result.toString());
                    LicenseDTO licenseDTO = new LicenseDTO();
                    licenseDTO.loadFromSoap(result,
                            new LicenseExtendedSoapSerializationEnvelope());
                    Log.d("locator_dev", "licenseDTO: " + licenseDTO.valid);
                    Log.d("locator_dev", "licenseDTO: " + licenseDTO.expiryDate);
                    // Login completes only when the license reports valid; otherwise an error
                    // dialog is shown.
                    if (licenseDTO.valid) {
                        onCompleteLogin();
                    } else {
                        showLicenseErrorDialog();
                    }
                }
            }
        });

    }

    private void setApplicationSpinner() {
        SoapServices.getInstance().findAllApplications(this, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object result) {
                ArrayOfApplicationDTO applicationDTOS = new ArrayOfApplicationDTO(result
                        , new ExtendedSoapSerializationEnvelope());
                // A new list is built on every call, so repeated refreshes replace the entries
                // instead of adding them twice.
                arrayOfApplicationDTO = new ArrayOfApplicationDTO();

                // For example, 3 applications give 4 spinner entries, while a single application
                // gives 1 entry with no "all" option.
                if (applicationDTOS.size() > 1) { //if there is more then one application add option "all"
                    ApplicationDTO applicationAll = new ApplicationDTO();
                    applicationAll.application = "ALL_APPLICATIONS";
                    applicationAll.translatedName = "All Applications";
                    arrayOfApplicationDTO.add(applicationAll);
                }

                arrayOfApplicationDTO.addAll(applicationDTOS);
                //sort items by translated name
                Collections.sort(arrayOfApplicationDTO, new Comparator<ApplicationDTO>() {
                    @Override
                    public int compare(ApplicationDTO o1, ApplicationDTO o2) {
                        return o1.translatedName.compareTo(o2.translatedName);
                    }
                });
                setSpinner();

            }
        });
    }

    /**
     * Marks the session as logged in before refreshing the views, so later isLogin checks,
     * including the splash timer's, see it.
     */
    public void onCompleteLogin() {
        Log.d("locator_dev", "onCompleteLogin ");
        LoginManager.getInstance().setLogin(true);
        setApplicationSpinner();
        retrieveUserImage();
        setSideMenuProfile();
        refreshSideMenu();
        // Hides the splash only when the timer has already run; if login finishes first, the timer
        // hides it instead.
        if (splashTimeFinish) {
            binding.ivSplash.setVisibility(View.GONE);
            splashTimeFinish = false;
            shouldHideSplash = true;
        }

        checkInstantSearch();
    }


    private void checkInstantSearch() {
        // Runs only when instant search is on, saved details exist and the saved search id is
        // nonzero; result type 0 opens the results list, and any other value opens the map.
        if (SettingsManager.getInstance().isInstantSearch() && mUserSavedDetails != null
                && mUserSavedDetails.getSavedSearchId() != 0) {
            if (SettingsManager.getInstance().getResultType() == 0) {
                GuiManager.showSearchResultsActivity(this, 0,
                        mUserSavedDetails.getSavedSearchId(), SearchResultsActivity.SAVED_SEARCH_TYPE, null);
            } else {
                GuiManager.showMapActivity(this, 0, mUserSavedDetails.getSavedSearchId(), SearchResultsActivity.SAVED_SEARCH_TYPE, null, true);
            }
        }

    }

    private void setSpinner() {
        ApplicationsAdapter spinnerArrayAdapter = new ApplicationsAdapter(this,
                arrayOfApplicationDTO);
        binding.spinner.setAdapter(spinnerArrayAdapter);

        // The stored value is a list position, not an application name; a saved position past the
        // end, such as 5 with 4 entries, falls back to position 0.
        int spinnerToShow = SharedPreferencesWrapper.getInstance().getInt(Consts.APPLICATION_TYPE, 0);
        if (spinnerToShow < arrayOfApplicationDTO.size())
            binding.spinner.setSelection(spinnerToShow);
        else { //saved position is out of range
            binding.spinner.setSelection(0);
        }
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                if (position < arrayOfApplicationDTO.size()) {
                    // Filters are cleared before switching to the chosen application.
                    FiltersManager.getInstance().clearManagers();

                    SharedPreferencesWrapper.getInstance().saveInt(Consts.APPLICATION_TYPE, position);
                    // The "ALL_APPLICATIONS" marker entry is turned into an empty name, which is
                    // what gets stored and sent to the server.
                    String applicationName = arrayOfApplicationDTO.get(position).application
                            .equals("ALL_APPLICATIONS") ? "" :
                            arrayOfApplicationDTO.get(position).application;
                    SharedPreferencesWrapper.getInstance().save(Consts.APPLICATION_NAME, applicationName);

                    // The server is told about the current application only for registered users;
                    // the result is just printed.
                    if (SharedPreferencesWrapper.getInstance().getBoolean(Consts.IS_USER_REGISTERED)) {
                        SoapServices.getInstance().setCurrentApplication(MainActivity.this,
                                applicationName, new SoapServices.SoapInterface() {
                                    @Override
                                    public void onFinish(Object result) {
                                        System.out.println("o = " + result);
                                    }
                                });

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Each of the three floating buttons opens its own search screen.
     */
    private void setListeners() {
        binding.fabSpecificAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuiManager.showFindSpecificAssetActivity(MainActivity.this);
            }
        });

        binding.fabFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuiManager.showFavoriteSearchActivity(MainActivity.this);
            }
        });

        binding.fabAdvancedSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuiManager.showAdvancedSearchActivity(MainActivity.this);
            }
        });
    }


    private void retrieveUserImage() {
        User user = SharedPreferencesWrapper.getInstance().getUser();
        // The greeting and image request run only when a user has been stored in preferences.
        if (user != null) {
            binding.tvName.setText(getString(R.string.hello) + " " + user.getFirstName()
                    + " " + user.getLastName());
            SoapServices.getInstance().retrieveUserImage(this, user.getId(), new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    ImageResizeResultDTO imageDTO = new ImageResizeResultDTO(result, new ExtendedSoapSerializationEnvelope());
                    if (imageDTO.image != null) {
                        String base64Img = imageDTO.image.data;
                        try {
                            // The image arrives as base64 text; decodeByteArray returns null for
                            // bytes that are not an image, and then the views are left as they
                            // are.
                            byte[] bytes = Base64.decode(base64Img, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                            if (bitmap != null) {
                                binding.ivRealImage.setVisibility(View.VISIBLE);
                                binding.ivRealImage.setImageBitmap(bitmap);
                            }

                        } catch (Exception e) {
                            // A decode failure is caught and ignored, leaving the image views
                            // unchanged.
                            e.getMessage();
                        }
                    } else { // there is no image to show, we need to show the place holder image
                        binding.ivRealImage.setVisibility(View.GONE);
                        binding.ivPlaceHolder.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

}
