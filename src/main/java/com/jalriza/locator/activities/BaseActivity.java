package com.jalriza.locator.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.jalriza.locator.Consts;
import com.jalriza.locator.MyApplication;
import com.jalriza.locator.R;
import com.jalriza.locator.adapters.MenuAdapter;
import com.jalriza.locator.databinding.GeneralProgressBarBinding;
import com.jalriza.locator.databinding.MenuFooterBinding;
import com.jalriza.locator.databinding.MenuHeaderBinding;
import com.jalriza.locator.managers.FiltersManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.LoginManager;
import com.jalriza.locator.managers.SearchCriteriaManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.managers.SoapRetryManager;
import com.jalriza.locator.models.MenuItem;
import com.jalriza.locator.models.User;
import com.jalriza.locator.models.UserSavedDetails;
import com.jalriza.locator.models.soap.ArrayOfOrderDTO;
import com.jalriza.locator.models.soap.AssetEntitiesLayout;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.ImageResizeResultDTO;
import com.jalriza.locator.models.soap.OrderDTO;
import com.jalriza.locator.models.soap.QueryDTO;
import com.jalriza.locator.network.soap.SoapRequest;
import com.jalriza.locator.network.soap.SoapServices;

import java.util.ArrayList;

/**
 * Base of every screen. onCreate inflates the binding, sets it as content and then calls
 * prepareView. It also drives the shared loader, the side menu and the error dialogs.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {

    /**
     * Shared by all screens: SortByActivity writes the sort here and the results screens read it.
     * orders always holds at least one entry.
     */
    public static QueryDTO queryDTO = createQueryDTO();
    /**
     * Result rows show the first category and the first attached tag, so those two are fetched.
     */
    public static AssetEntitiesLayout assetEntitiesLayout = createAssetEntitiesLayout();
    /**
     * Set at login and on the main screen; holds the pinned saved search.
     */
    public static UserSavedDetails mUserSavedDetails;
    /**
     * The request the connection error dialog sends again.
     */
    public SoapRequest lastSoapRequest;
    /**
     * The user's photo as the home screen last loaded it (null = none), for every screen's drawer.
     */
    private static Bitmap userPhoto;
    protected B binding;
    private GeneralProgressBarBinding progressBarBinding;
    private MenuHeaderBinding menuHeaderBinding;
    private MenuAdapter menuAdapter;
    private ArrayList<MenuItem> menuItems = new ArrayList<>();
    private static final int[] MENU_NAMES = {R.string.menu_home, R.string.menu_find_specific_asset,
            R.string.menu_favorite_searches, R.string.menu_advanced_search, R.string.menu_settings};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindLayout(getLayoutInflater());
        setContentView(binding.getRoot());
        prepareView(savedInstanceState);
    }

    protected abstract B bindLayout(LayoutInflater inflater);

    protected abstract void prepareView(Bundle savedInstanceState);

    private static QueryDTO createQueryDTO() {
        QueryDTO query = new QueryDTO();
        query.pageNo = 1;
        query.pageSize = 20;
        query.orders = new ArrayOfOrderDTO();
        OrderDTO order = new OrderDTO();
        order.propertyName = "name";
        order.ascending = true;
        order.ignoreCase = true;
        query.orders.add(order);
        return query;
    }

    private static AssetEntitiesLayout createAssetEntitiesLayout() {
        AssetEntitiesLayout layout = new AssetEntitiesLayout();
        layout.fetchCategoriess = true;
        layout.fetchTags = true;
        return layout;
    }

    /**
     * Binds the included loader on first use. False when the layout has none (Settings).
     */
    private boolean bindProgressBar() {
        if (progressBarBinding == null) {
            View view = findViewById(R.id.includeGeneralProgressBarLayout);
            if (view != null) {
                progressBarBinding = GeneralProgressBarBinding.bind(view);
            }
        }
        return progressBarBinding != null;
    }

    public void setProgressBar() {
        if (bindProgressBar()) {
            progressBarBinding.progressBarContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Plain visibility, not a count: one dismissLoader hides it however often it was shown.
     */
    public void showLoader(Activity activity) {
        if (bindProgressBar()) {
            progressBarBinding.progressBarContainer.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoader() {
        if (bindProgressBar()) {
            progressBarBinding.progressBarContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the drawer of the current layout. The header, footer and adapter are added on the
     * first call only; later calls refresh the entries.
     */
    public void manageNavigationDrawer(Activity activity) {
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        final ListView listView = findViewById(R.id.navigationDrawerListView);

        View ivBack = findViewById(R.id.ivBack);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        findViewById(R.id.hamburgerContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(listView)) {
                    drawerLayout.closeDrawer(listView);
                } else {
                    drawerLayout.openDrawer(listView);
                }
            }
        });

        if (menuHeaderBinding == null) {
            menuHeaderBinding = MenuHeaderBinding.inflate(getLayoutInflater(), listView, false);
            listView.addHeaderView(menuHeaderBinding.getRoot());
            listView.addFooterView(MenuFooterBinding.inflate(getLayoutInflater(), listView, false).getRoot());
            menuAdapter = new MenuAdapter(this, menuItems);
            listView.setAdapter(menuAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The header and footer rows carry no MenuItem.
                    Object item = parent.getItemAtPosition(position);
                    if (item instanceof MenuItem) {
                        drawerLayout.closeDrawer(listView);
                        onMenuItemClick(menuItems.indexOf(item));
                    }
                }
            });

            menuHeaderBinding.logoutContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginManager.getInstance().setLogin(false);
                    resetUserPreferences();
                    MainActivity.shouldHideSplash = false;
                    backToLogin();
                }
            });
        }

        User user = SharedPreferencesWrapper.getInstance().getUser();
        menuHeaderBinding.tvName.setText(user.getFirstName() + " " + user.getLastName());
        showSideMenuPhoto();
        refreshSideMenu();
        setProgressBar();
    }

    private void showSideMenuPhoto() {
        if (userPhoto != null) {
            menuHeaderBinding.ivRealImage.setImageBitmap(userPhoto);
        }
        menuHeaderBinding.ivRealImage.setVisibility(userPhoto != null ? View.VISIBLE : View.GONE);
        // Hidden but kept in place: the header's name and Logout are laid out against it.
        menuHeaderBinding.ivPlaceHolder.setVisibility(userPhoto != null ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Rebuilds the entries: the fixed screens, then the pinned saved search when there is one.
     */
    public void refreshSideMenu() {
        menuItems.clear();
        for (int name : MENU_NAMES) {
            MenuItem menuItem = new MenuItem();
            menuItem.setName(getString(name));
            menuItems.add(menuItem);
        }
        if (mUserSavedDetails != null && mUserSavedDetails.getSavedSearchId() != 0) {
            MenuItem pinned = new MenuItem();
            pinned.setName(mUserSavedDetails.getSavedSearchName());
            pinned.setShowPin(true);
            menuItems.add(pinned);
        }
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    private void onMenuItemClick(int index) {
        switch (index) {
            case 0:
                if (!(this instanceof MainActivity)) {
                    GuiManager.showMainActivity(this, false);
                }
                break;
            case 1:
                GuiManager.showFindSpecificAssetActivity(this);
                break;
            case 2:
                GuiManager.showFavoriteSearchActivity(this);
                break;
            case 3:
                GuiManager.showAdvancedSearchActivity(this);
                break;
            case 4:
                GuiManager.showSettingsActivity(this);
                break;
            default:
                // The pinned saved search opens as the list or the map, by the result type.
                FiltersManager.getInstance().clearAllSelections();
                if (SettingsManager.getInstance().getResultType() == 0) {
                    GuiManager.showSearchResultsActivity(this, 0, mUserSavedDetails.getSavedSearchId(), SearchResultsActivity.SAVED_SEARCH_TYPE, null);
                } else {
                    GuiManager.showMapActivity(this, 0, mUserSavedDetails.getSavedSearchId(), SearchResultsActivity.SAVED_SEARCH_TYPE, null, true);
                }
                break;
        }
    }

    /**
     * Shows the user's name and photo in the drawer header, decoded as MainActivity does.
     */
    public void setSideMenuProfile() {
        User user = SharedPreferencesWrapper.getInstance().getUser();
        menuHeaderBinding.tvName.setText(user.getFirstName() + " " + user.getLastName());
        SoapServices.getInstance().retrieveUserImage(this, user.getId(), new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object result) {
                ImageResizeResultDTO imageDTO = new ImageResizeResultDTO(result, new ExtendedSoapSerializationEnvelope());
                if (imageDTO.image != null) {
                    try {
                        byte[] bytes = Base64.decode(imageDTO.image.data, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            userPhoto = bitmap;
                            showSideMenuPhoto();
                        }
                    } catch (Exception e) {
                        Log.d("locator_dev", "user image: " + e.getMessage());
                    }
                } else {
                    userPhoto = null;
                    showSideMenuPhoto();
                }
            }
        });
    }

    public boolean isTablet() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Loads a server icon path, with the scheme and prefix IconsManager uses.
     */
    public void setIcon(String icon, ImageView imageView) {
        if (icon == null) {
            return;
        }
        String url = (SettingsManager.getInstance().isSecuredConnection() ? "https://" : "http://")
                + SoapServices.getInstance().getPrefix() + icon;
        Glide.with(MyApplication.context).load(url).into(imageView);
    }

    private void showMessage(int message, DialogInterface.OnClickListener okListener) {
        dismissLoader();
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.ok, okListener).show();
    }

    /**
     * Back to the login screen, as a new task, unless this is the login screen.
     */
    private void backToLogin() {
        if (!(this instanceof LoginActivity)) {
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }

    public void showCertificateErrorDialog() {
        showMessage(R.string.certificate_error, null);
    }

    /**
     * The server refused the stored user name or password.
     */
    public void showAuthenticationErrorDialog() {
        showMessage(R.string.username_or_password_specified_is_not_correct_login_process_will_be_aborted, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LoginManager.getInstance().setLogin(false);
                backToLogin();
            }
        });
    }

    /**
     * Shown after the retries ran out. Retry sends the last request again; cancel clears the
     * failure state, without which SoapServices sends nothing more.
     */
    public void showConnectionErrorDialog() {
        dismissLoader();
        new AlertDialog.Builder(this).setMessage(R.string.connection_error).setCancelable(false)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lastSoapRequest.executeTask();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoapRequest.isFailureOccurred = false;
                        SoapRetryManager.getInstance().init();
                    }
                }).show();
    }

    public void showLicenseErrorDialog() {
        showMessage(R.string.license_error, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                backToLogin();
            }
        });
    }

    public void showLoginConnectionErrorDialog() {
        showMessage(R.string.login_connection_error, null);
    }

    /**
     * Forgets the user and everything loaded from the old server. Host, port and the switches are
     * left to the caller.
     */
    public void resetUserPreferences() {
        SharedPreferencesWrapper.getInstance().saveBoolean(Consts.IS_USER_REGISTERED, false);
        SharedPreferencesWrapper.getInstance().save(Consts.PASSWORD, null);
        SharedPreferencesWrapper.getInstance().saveUser(new User());
        SharedPreferencesWrapper.getInstance().saveInt(Consts.APPLICATION_TYPE, 0);
        SharedPreferencesWrapper.getInstance().save(Consts.APPLICATION_NAME, "");
        SharedPreferencesWrapper.getInstance().save(Consts.MOBILE_VIEW, null);

        mUserSavedDetails = null;
        userPhoto = null;
        FiltersManager.getInstance().clearManagers();
        FiltersManager.getInstance().clearAllSelections();
        SearchCriteriaManager.getInstance().init();
        queryDTO = createQueryDTO();
        SoapRequest.isFailureOccurred = false;
        SoapRetryManager.getInstance().init();
    }
}
