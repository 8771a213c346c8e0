/*
 * Shows and edits the app's connection and display settings: server host, port, secure-connection
 * switch, request timeout, Wi-Fi address, several spinners and switches. prepareView loads the
 * stored values into the views and starts a background load of the saved user details.
 * manageSpinners and manageSwitches then restore the remaining controls. The confirm button
 * validates the input and saves everything through savePreferences. If host, port or the secure
 * switch changed, it also resets user preferences and, when logged in, logs out and restarts at
 * the login screen.
 */
package com.jalriza.locator.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivitySettingsBinding;
import com.jalriza.locator.helpers.InputValidator;
import com.jalriza.locator.managers.LoginManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.UserSavedDetails;
import com.jalriza.locator.room.GetExtraUserDetailsTask;
import com.jalriza.locator.room.UpdateExtraUserDetailsTask;
import com.jalriza.locator.utils.Util;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> {

    /**
     * Spinner positions are turned into numeric values by the listeners in manageSpinners. The
     * index fields keep the raw positions so the same items can be reselected next time.
     */
    private int resultsType;
    private int locationRefresh;
    private int locationRefreshIndex;
    private int mapCacheSize;
    private int mapCacheSizeIndex;
    private int maxAssetsOnMapResults;
    private int maxAssetsOnMapResultsIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 35) {
            // Converts 40 dp to pixels, rounding to nearest; at density 2.75 this is 40*2.75+0.5 =
            // 110.5, cast to 110 px.
            int paddingTopBottom = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, paddingTopBottom, 0, paddingTopBottom);
        }
    }

    @Override
    protected ActivitySettingsBinding bindLayout(LayoutInflater inflater) {
        return ActivitySettingsBinding.inflate(inflater);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Port defaults to the standard port for the stored secure flag; a non-empty stored port
        // below overrides it.
        if (SharedPreferencesWrapper.getInstance().getBoolean(Consts.SECURED_CONNECTION_SWITCH)) {
            binding.etPort.setText("443");
        } else {
            binding.etPort.setText("80");
        }

        // Host is only written when a non-empty value is stored, so the layout's own text stays
        // otherwise.
        if (SharedPreferencesWrapper.getInstance().get(Consts.HOST, null) != null &&
                !(SharedPreferencesWrapper.getInstance().get(Consts.HOST, null)).equals(""))
            binding.etHost.setText(SharedPreferencesWrapper.getInstance().get(Consts.HOST, ""));

        if (SharedPreferencesWrapper.getInstance().get(Consts.PORT, null) != null &&
                !(SharedPreferencesWrapper.getInstance().get(Consts.PORT, null)).equals(""))
            binding.etPort.setText(SharedPreferencesWrapper.getInstance().get(Consts.PORT, null));


        // Loads the saved user details off the main thread; on completion the record is kept in
        // mUserSavedDetails for the confirm handler to update, and its Wi-Fi value fills the
        // field.
        GetExtraUserDetailsTask getExtraUserDetailsTask = new GetExtraUserDetailsTask(SettingsActivity.this, new GetExtraUserDetailsTask.IOnPostExecute() {
            @Override
            public void onPostExecute(UserSavedDetails userSavedDetails) {
                if (userSavedDetails != null) {
                    mUserSavedDetails = userSavedDetails;
                    binding.etWiFiAdress.setText(mUserSavedDetails.getWifi());
                }
            }
        });
        getExtraUserDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // Timeout defaults to 3 when nothing is stored.
        binding.etUrlRequestsTimeout.setText("" + SharedPreferencesWrapper.getInstance().getInt(Consts.URL_TIMEOUT, 3));

        if (binding.fadeContainer != null) {
            binding.fadeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        binding.ivVbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text leaves timeout at 0, which fails the 1–100 range check below, so
                // savePreferences never parses an empty timeout.
                int timeout = 0;
                if (!binding.etUrlRequestsTimeout.getText().toString().isEmpty()) {
                    timeout = Integer.parseInt(binding.etUrlRequestsTimeout.getText().toString());
                }

                // Validation runs in a fixed order (timeout, then port, then host), and only the
                // first failure is shown as a dialog with an OK button that just dismisses it.
                if (timeout < 1 || timeout > 100) {
                    Util.showDialog(SettingsActivity.this, getString(R.string.timeout_error), getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, null, null);
                } else {
                    if (!InputValidator.isPortValid(binding.etPort.getText().toString())) {
                        Util.showDialog(SettingsActivity.this, getString(R.string.port_error), getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, null, null);
                    } else if (!InputValidator.isHostValid(binding.etHost.getText().toString())) {
                        Util.showDialog(SettingsActivity.this, getString(R.string.host_error), getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, null, null);
                    } else {
                        // Connection settings count as changed when the host, port or secure
                        // switch differs from what is stored; a missing stored host or port
                        // compares as "".
                        if (!(binding.etHost.getText().toString()).equals(SharedPreferencesWrapper.getInstance().get(Consts.HOST, "")) ||
                                !(binding.etPort.getText().toString()).equals(SharedPreferencesWrapper.getInstance().get(Consts.PORT, "")) ||
                                binding.switchSecuredConnection.isChecked() != SharedPreferencesWrapper.getInstance().getBoolean(Consts.SECURED_CONNECTION_SWITCH)) {

                            // A changed connection resets user preferences and forces instant
                            // search off before saving, so the saved state starts clean for the
                            // new server.
                            if (LoginManager.getInstance().isLogin()) {
                                MainActivity.shouldHideSplash = false;
                                LoginManager.getInstance().setLogin(false);
                                resetUserPreferences();
                                binding.switchInstantSearch.setChecked(false);

                                savePreferences();

                                // NEW_TASK with CLEAR_TASK empties the back stack, so the login
                                // screen becomes the only activity and no screen from the old
                                // session can be returned to.
                                SettingsActivity.this.startActivity(new Intent(SettingsActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                SettingsActivity.this.finish();
                            } else {
                                resetUserPreferences();
                                binding.switchInstantSearch.setChecked(false);

                                savePreferences();

                                SettingsActivity.this.finish();
                            }
                        } else {
                            // With no connection change, settings are saved first; when the
                            // details record has loaded, the Wi-Fi text is written into it and the
                            // screen closes only after the update task reports back, whatever
                            // isUpdated is.
                            savePreferences();

                            if (mUserSavedDetails != null) {
                                mUserSavedDetails.setWifi(binding.etWiFiAdress.getText().toString());

                                UpdateExtraUserDetailsTask mUpdateExtraUserDetailsTask = new UpdateExtraUserDetailsTask(SettingsActivity.this, mUserSavedDetails, new UpdateExtraUserDetailsTask.IOnPostExecute() {
                                    @Override
                                    public void onPostExecute(boolean isUpdated) {
                                        SettingsActivity.this.finish();
                                    }
                                });
                                mUpdateExtraUserDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                // Details not loaded yet, so there is no record to update; the
                                // Wi-Fi address is still saved through savePreferences.
                                SettingsActivity.this.finish();
                            }
                        }
                    }
                }
            }
        });


        binding.ivXbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvVersion.setText("1.0.3.5");

        manageSpinners();
        manageSwitches();
    }

    /**
     * Pushes every control's current value into SettingsManager, then calls updateSettings last so
     * it sees all of them. Callers reach this only after the timeout passed the 1–100 check, so
     * the parseInt here gets digits.
     */
    private void savePreferences() {
        SettingsManager.getInstance().setHost(binding.etHost.getText().toString());
        SettingsManager.getInstance().setPort(binding.etPort.getText().toString());
        SettingsManager.getInstance().setSecuredConnection(binding.switchSecuredConnection.isChecked());
        SettingsManager.getInstance().setLimitMapResults(binding.switchLimitMapResults.isChecked());
        SettingsManager.getInstance().setAutoLogin(binding.switchAutoLogin.isChecked());
        SettingsManager.getInstance().setInstantSearch(binding.switchInstantSearch.isChecked());
        SettingsManager.getInstance().setResultType(resultsType);
        SettingsManager.getInstance().setLocationRefresh(locationRefresh);
        SettingsManager.getInstance().setMapCacheSize(mapCacheSize);
        SettingsManager.getInstance().setMaxAssetsOnMap(maxAssetsOnMapResults);
        SettingsManager.getInstance().setUrlTimeout(Integer.parseInt(binding.etUrlRequestsTimeout.getText().toString()));
        SettingsManager.getInstance().setWifiAddress(binding.etWiFiAdress.getText().toString());
        // Spinner positions go straight to shared preferences under their own keys; manageSpinners
        // reads them back to reselect the same items.
        SharedPreferencesWrapper.getInstance().saveInt(Consts.LOCATION_REFRESH_INDEX, locationRefreshIndex);
        SharedPreferencesWrapper.getInstance().saveInt(Consts.MAP_CACHE_SIZE_INDEX, mapCacheSizeIndex);
        SharedPreferencesWrapper.getInstance().saveInt(Consts.MAX_ASSETS_ON_MAP_RESULTS_INDEX, maxAssetsOnMapResultsIndex);

        SettingsManager.getInstance().updateSettings();
    }

    /**
     * Each spinner is filled from a string-array resource and reselected from its stored position.
     * The defaults are 0 for results view, 2 for location refresh, 3 for map cache size and 0 for
     * max assets. The fields behind savePreferences are set only by these listeners, which Android
     * also calls for the initial selection.
     */
    private void manageSpinners() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.result_view, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.dropdown_spinner_item);
        binding.spinnerResultsView.setAdapter(adapter);
        binding.spinnerResultsView.setSelection(SharedPreferencesWrapper.getInstance().getInt(Consts.RESULTS_TYPE, 0));
        binding.spinnerResultsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Results type is the spinner position itself, with no parsing.
                resultsType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter = ArrayAdapter.createFromResource(this, R.array.location_refresh, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.dropdown_spinner_item);
        binding.spinnerLocationRefresh.setAdapter(adapter);
        binding.spinnerLocationRefresh.setSelection(SharedPreferencesWrapper.getInstance().getInt(Consts.LOCATION_REFRESH_INDEX, 2));
        binding.spinnerLocationRefresh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The value comes from stripping every non-digit from the item text, so an item
                // like "30 sec" gives 30. An item with no digits gives 0 instead of failing.
                String spinnerItem = getResources().getStringArray(R.array.location_refresh)[position];
                spinnerItem = spinnerItem.replaceAll("[^0-9]", "");
                if (!spinnerItem.isEmpty()) {
                    locationRefresh = Integer.parseInt(spinnerItem);
                } else {
                    locationRefresh = 0;
                }

                locationRefreshIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter = ArrayAdapter.createFromResource(this, R.array.map_cash_size, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.dropdown_spinner_item);
        binding.spinnerMapCacheSize.setAdapter(adapter);
        binding.spinnerMapCacheSize.setSelection(SharedPreferencesWrapper.getInstance().getInt(Consts.MAP_CACHE_SIZE_INDEX, 3));
        binding.spinnerMapCacheSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] splitString = getResources().getStringArray(R.array.map_cash_size);
                // Same digit stripping but with no empty check, so every item in this array must
                // contain at least one digit or parseInt throws.
                mapCacheSize = Integer.parseInt((splitString[position]).replaceAll("[^0-9]", ""));

                mapCacheSizeIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapter = ArrayAdapter.createFromResource(this, R.array.limit_map_results, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.dropdown_spinner_item);
        binding.spinnerMaximumAssetsOnMapResults.setAdapter(adapter);
        binding.spinnerMaximumAssetsOnMapResults.setSelection(SharedPreferencesWrapper.getInstance().getInt(Consts.MAX_ASSETS_ON_MAP_RESULTS_INDEX, 0));
        binding.spinnerMaximumAssetsOnMapResults.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] splitString = getResources().getStringArray(R.array.limit_map_results);
                // Same digit extraction as the map cache spinner; every item in this array needs a
                // digit.
                maxAssetsOnMapResults = Integer.parseInt((splitString[position]).replaceAll("[^0-9]", ""));

                maxAssetsOnMapResultsIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void manageSwitches() {
        // The stored state is applied before the listener is attached. Attaching it first could
        // fire it here and replace the port just loaded from preferences with 443 or 80.
        binding.switchSecuredConnection.setChecked(SharedPreferencesWrapper.getInstance().getBoolean(Consts.SECURED_CONNECTION_SWITCH));
        binding.switchSecuredConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the switch overwrites any typed port with 443 when on and 80 when off.
                // Confirm then sees the changed port as a connection change.
                if (isChecked) {
                    binding.etPort.setText("443");
                } else {
                    binding.etPort.setText("80");
                }

            }
        });

        // These switches have no listeners; their state is read only when savePreferences runs.
        binding.switchAutoLogin.setChecked(SharedPreferencesWrapper.getInstance().getBoolean(Consts.AUTO_LOGIN));
        binding.switchInstantSearch.setChecked(SharedPreferencesWrapper.getInstance().getBoolean(Consts.INSTANT_SEARCH_SWITCH));
        binding.switchLimitMapResults.setChecked(SharedPreferencesWrapper.getInstance().getBoolean(Consts.LIMIT_MAP_RESULTS_SWITCH));
    }
}
