/*
 * Shows a paged list of asset locations returned by SOAP search calls and keeps that list current.
 * The search type read from the launching intent or the saved state picks the request: one asset's
 * current location, a saved search, or free text plus filter ids. The last two can instead be
 * narrowed to assets near the asset found for this device's Wi-Fi address tag. search sends the
 * request, and setData merges each reply into the items list the adapter shows, updates the count
 * in the title and clears the inProgress flag that the scroll listener sets before it asks for the
 * next page. While the screen is in the foreground, a handler runnable reloads every page loaded
 * so far in one request; onStart resets paging and starts that cycle, and onStop cancels it.
 */
package com.jalriza.locator.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.adapters.SearchResultsAdapter;
import com.jalriza.locator.databinding.ActivitySearchResultsBinding;
import com.jalriza.locator.managers.FiltersManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.models.soap.ArrayOfLocationInternalDTO;
import com.jalriza.locator.models.soap.AssetLocatorSearchCriteriaDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.LocationDTO;
import com.jalriza.locator.models.soap.LocationInternalDTO;
import com.jalriza.locator.models.soap.LocatorInternalQueryResultDTO;
import com.jalriza.locator.network.soap.SoapServices;

public class SearchResultsActivity extends BaseActivity<ActivitySearchResultsBinding> {

    /**
     * Type codes compared with the type field read from the intent; any other value, such as the
     * default 0, matches none of the request branches in search.
     */
    public static int SAVED_SEARCH_TYPE = 2;
    public static int ADVANCED_SEARCH_TYPE = 3;
    /**
     * Static, so it is shared by every instance of this activity; the refresh runnable and the tag
     * lookup callback act only while it is true.
     */
    public static boolean isForeground = false;
    public static int ASSET_SEARCH_TYPE = 1;
    public SearchResultsAdapter mAdapter;
    /**
     * Asset to look up when type is ASSET_SEARCH_TYPE; saved state and the intent default it to 0.
     */
    private long assetId;
    private long savedSearchId;
    private int type;
    private String searchKey;
    /**
     * Single list owned by this activity and handed to the adapter, so clearing or appending here
     * changes what the adapter shows once it is notified.
     */
    private ArrayOfLocationInternalDTO items;
    private LinearLayoutManager mLayoutManager;
    /**
     * Scroll metrics refreshed on each downward scroll to detect that the last row is on screen.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    /**
     * Page count from the last server reply; the scroll listener loads more only while
     * queryDTO.pageNo is below it.
     */
    private int noOfPages;
    /**
     * Set by the scroll listener before a next-page request and cleared in setData, so a second
     * page is not requested while one is pending.
     */
    private boolean inProgress = false;
    /**
     * Page size captured once in prepareView; paging and proximity searches put queryDTO.pageSize
     * back to this value.
     */
    private int originalPageSize;
    private Handler handler;
    private Runnable refreshRunnable;
    /**
     * Automatic refresh interval in seconds from settings; 0 or less disables the timer.
     */
    private int refresh;
    /**
     * Starts empty so the first header tap always sorts ascending.
     */
    private String lastPropertyName = "";
    /**
     * Page number saved before an automatic refresh widens the request, restored by setData
     * afterwards.
     */
    private int originalPageNumber;
    /**
     * Marks a reply as the answer to an automatic refresh, so search keeps the old rows visible
     * and setData restores the paging values.
     */
    private boolean automaticRefreshDone;
    private boolean filterProximity;
    /**
     * Asset id of this device's tag, found by executeProximitySearch; 0 means not yet found, and
     * near-me searches look it up first.
     */
    private long nearMeAssetId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API level 35 and above, 40 dp of top and bottom padding is added; dp are converted
        // with rounding, e.g. density 2.75 gives 40 * 2.75 + 0.5 = 110.5, cast to 110 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int dpHeightInPx = (int) (40 * displayMetrics.density + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, dpHeightInPx, 0, dpHeightInPx); // Ensuring some spacing for elements
        }
    }

    @Override
    protected ActivitySearchResultsBinding bindLayout(LayoutInflater inflater) {
        return ActivitySearchResultsBinding.inflate(inflater);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        // A fresh start takes the search parameters from the intent, a restored one from the
        // bundle written by onSaveInstanceState.
        manageNavigationDrawer(this);
        if (savedInstanceState == null) {
            getIntent(getIntent());
        } else {
            getDataBySavesInstantState(savedInstanceState);
        }
        // The list and adapter must exist before the listeners and the refresh runnable use
        // mAdapter and items.
        setRecyclerView();
        setListeners();
        originalPageSize = queryDTO.pageSize;

        // The Handler is built on the main thread here, so the runnable and search run on the UI
        // thread.
        handler = new Handler();
        // Reloads all pages loaded so far in a single request, then reschedules itself
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (isForeground) {
                    // A refresh is skipped while the adapter reports a map in progress, but the
                    // timer is still rescheduled so the cycle continues.
                    if (!mAdapter.isMapInProgress()) {
                        originalPageNumber = queryDTO.pageNo;
                        queryDTO.pageNo = 1;
                        // Requests pages 1..N as one page so every loaded row is refreshed in
                        // place; e.g. page size 20 on page 3 asks for page 1 of size 60, and
                        // setData restores page 3 of size 20.
                        queryDTO.pageSize = originalPageSize * originalPageNumber;
                        automaticRefreshDone = true;
                        search(true);
                    }
                    // Reschedules only inside the foreground check, so once the screen leaves the
                    // foreground the cycle ends until onStart starts it again.
                    doAutomaticRefresh();
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows a zero count until the first reply arrives; setData writes the real total.
        binding.tvTitle.setText(getString(R.string.search_results, 0));
        binding.tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit; setSelected(true) is needed for a single-line
        // marquee to scroll.
        binding.tvTitle.setMarqueeRepeatLimit(-1);
        binding.tvTitle.setSingleLine(true);
        binding.tvTitle.setSelected(true);

        // Clears any map-in-progress flag left from an earlier visit so refreshes and swipe
        // reloads are allowed again.
        mAdapter.setMapInProgress(false);
        isForeground = true;
        // In the environmental monitoring application the alternative list header is shown in
        // place of the standard one.
        if (SharedPreferencesWrapper.getInstance().get(Consts.APPLICATION_NAME, "").equals("ENVIRONMENTAL_MONITORING")) {
            if (binding.listTitle != null) {
                binding.listTitleEnvironmental.setVisibility(View.VISIBLE);
                binding.listTitle.setVisibility(View.GONE);
            }
        }
        // search(true) replaces the list with the page in queryDTO.pageNo, which a new sort order,
        // an earlier visit or another results screen may have moved, so paging restarts at page 1
        // with the normal size.
        if (SortByActivity.isIsSortChanged()) {
            SortByActivity.setIsSortChanged(false);
        }
        queryDTO.pageNo = 1;
        queryDTO.pageSize = originalPageSize;

        search(true);
        // Read on each start, so a changed interval in settings takes effect when the user
        // returns.
        refresh = SettingsManager.getInstance().getLocationRefresh();
        doAutomaticRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluated on each resume because the Wi-Fi address setting may have changed while the
        // screen was away.
        checkProximityButton();

    }

    /**
     * On tablets only: the near-me button is shown for saved and advanced searches when a Wi-Fi
     * address is set, and hidden otherwise; on phones its visibility is left as laid out.
     */
    private void checkProximityButton() {

        if (isTablet()) {
            if (type != ASSET_SEARCH_TYPE) {
                if (!SettingsManager.getInstance().getWifiAddress().isEmpty()) {

                    binding.ivProximity.setVisibility(View.VISIBLE);
                    binding.ivProximity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Acts as a toggle: if near-me is on it is switched off and the plain
                            // search is rerun; otherwise the tag lookup decides whether it is
                            // switched on.
                            if (filterProximity) {

                                filterProximity = false;
                                search(true);

                            } else {
                                executeProximitySearch();
                            }
                        }
                    });
                } else {
                    binding.ivProximity.setVisibility(View.GONE);
                }
            } else {
                binding.ivProximity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the request matching type and filterProximity; resetList true replaces the list with
     * the reply, false appends the reply as the next page.
     */
    private void search(final boolean resetList) {
        Log.d("locator_debug", "search, inProgress: "+inProgress);
        Log.d("locator_debug", "search: "+resetList);
        Log.d("locator_debug", "queryDTO.orders.get(0).propertyName: "+ queryDTO.orders.get(0).propertyName);
        Log.d("locator_debug", "queryDTO.orders.get(0).ascending: "+ queryDTO.orders.get(0).ascending);
        // A user-driven reload empties the list and shows a zero count at once; an automatic
        // refresh keeps the old rows until setData replaces them.
        if (!automaticRefreshDone && resetList) {
            if (filterProximity) {
                binding.tvTitle.setText(getString(R.string.search_results_near_me, 0));
            } else {
                binding.tvTitle.setText(getString(R.string.search_results, 0));

            }
            items.clear();
            if (!this.isFinishing()) {
                mAdapter.notifyDataSetChanged();
            }
        }
        showLoader(this);
        if (type == ASSET_SEARCH_TYPE) {
            // A single-asset search always yields one row, so noOfPages is 1 and the scroll
            // listener never asks for more.
            SoapServices.getInstance().findAssetCurrentLocation(this, assetId, new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    LocationInternalDTO locationInternalDTO = new LocationInternalDTO(result, new ExtendedSoapSerializationEnvelope());

                    noOfPages = 1;
                    ArrayOfLocationInternalDTO array = new ArrayOfLocationInternalDTO();
                    array.add(locationInternalDTO);
                    setData(array, resetList, 1);

                }
            });
        }

        if (type == SAVED_SEARCH_TYPE) {
            if (filterProximity) {
                // Without a known near-me asset the tag lookup runs first; when it finds a
                // position it calls search again with nearMeAssetId set.
                if (nearMeAssetId == 0){
                    executeProximitySearch();
                    return;
                }
                // Near-me requests always go out as page 1 at the normal page size.
                queryDTO.pageNo = 1;
                queryDTO.pageSize = originalPageSize;
                Log.d("locator_debug", "nearMeAssetId: "+nearMeAssetId);
                Log.d("locator_debug", "savedSearchId: "+savedSearchId);
                // 100000 is passed as the search radius argument around the near-me asset.
                SoapServices.getInstance().findAssetsNearAssetBySavedSearch(this, savedSearchId, 100000, nearMeAssetId, assetEntitiesLayout, queryDTO,
                        new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(Object result) {
                                LocatorInternalQueryResultDTO locatorInternalQueryResultDTO = new LocatorInternalQueryResultDTO(result, new ExtendedSoapSerializationEnvelope());
                                noOfPages = locatorInternalQueryResultDTO.page.noOfPages;
                                setData(locatorInternalQueryResultDTO.locations, resetList, locatorInternalQueryResultDTO.page.totalResults);

                            }
                        });

            } else {
                SoapServices.getInstance().findAssetsCurrentLocationBySavedSearch(this, savedSearchId, assetEntitiesLayout, queryDTO,
                        new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(Object result) {
                                LocatorInternalQueryResultDTO locatorInternalQueryResultDTO = new LocatorInternalQueryResultDTO(result, new ExtendedSoapSerializationEnvelope());
                                noOfPages = locatorInternalQueryResultDTO.page.noOfPages;
                                setData(locatorInternalQueryResultDTO.locations, resetList, locatorInternalQueryResultDTO.page.totalResults);

                            }
                        });
            }


        }

        if (type == ADVANCED_SEARCH_TYPE) {
            // Criteria are rebuilt on each call from the free text and the current filter id
            // lists, so filter changes apply to the next search or page.
            AssetLocatorSearchCriteriaDTO assetLocatorSearchCriteriaDTO = new AssetLocatorSearchCriteriaDTO();
            assetLocatorSearchCriteriaDTO.freeText = searchKey;
            assetLocatorSearchCriteriaDTO.areas = FiltersManager.getInstance().getLocationsIds();
            assetLocatorSearchCriteriaDTO.categories = FiltersManager.getInstance().getCategoriesIds();
            assetLocatorSearchCriteriaDTO.departments = FiltersManager.getInstance().getDepartmentsIds();
            assetLocatorSearchCriteriaDTO.groups = FiltersManager.getInstance().getGroupsIds();
            assetLocatorSearchCriteriaDTO.businessStatuses = FiltersManager.getInstance().getStatusesIds();
            assetLocatorSearchCriteriaDTO.zones = FiltersManager.getInstance().getZonesIds();
            if (filterProximity) {

                if (nearMeAssetId == 0){
                    executeProximitySearch();
                    return;
                }
                queryDTO.pageNo = 1;
                queryDTO.pageSize = originalPageSize;
                Log.d("locator_debug", "nearMeAssetId: "+nearMeAssetId);
                Log.d("locator_debug", "savedSearchId: "+savedSearchId);
                SoapServices.getInstance().findAssetsNearAssetByLocatorSearchCriteria(this, nearMeAssetId, 100000, assetLocatorSearchCriteriaDTO, assetEntitiesLayout, queryDTO,
                        new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(Object result) {
                                LocatorInternalQueryResultDTO locatorInternalQueryResultDTO = new LocatorInternalQueryResultDTO(result, new ExtendedSoapSerializationEnvelope());
                                noOfPages = locatorInternalQueryResultDTO.page.noOfPages;
                                Log.d("locator_debug", "noOfPages: "+noOfPages);
                                setData(locatorInternalQueryResultDTO.locations, resetList, locatorInternalQueryResultDTO.page.totalResults);
                                Log.d("locator_debug", "totalResults: "+locatorInternalQueryResultDTO.page.totalResults);
                                Log.d("locator_debug", "inProgress?: "+inProgress);
                            }
                        });


            } else {
                SoapServices.getInstance().findAssetsCurrentLocationByLocatorSearchCriteria(this, assetLocatorSearchCriteriaDTO, assetEntitiesLayout, queryDTO,
                        new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(Object result) {
                                LocatorInternalQueryResultDTO locatorInternalQueryResultDTO = new LocatorInternalQueryResultDTO(result, new ExtendedSoapSerializationEnvelope());
                                noOfPages = locatorInternalQueryResultDTO.page.noOfPages;
                                setData(locatorInternalQueryResultDTO.locations, resetList, locatorInternalQueryResultDTO.page.totalResults);

                            }
                        });
            }
        }
    }

    /**
     * Merges a reply into items and updates the screen; resultNum is the server's total count,
     * shown in the title rather than the number of rows loaded.
     */
    private void setData(ArrayOfLocationInternalDTO objects, boolean resetList, int resultNum) {
        binding.tvNoResults.setVisibility(View.GONE);

        // A null reply leaves the list untouched and shows no empty message, but the title, paging
        // state and loader are still updated.
        if (objects != null) {
            if (resetList) {
                items.clear();
            }
            items.addAll(objects);
            // The empty message is checked after merging, so an empty next page never shows it
            // while earlier rows remain.
            if (items.isEmpty()) {
                binding.tvNoResults.setVisibility(View.VISIBLE);
            }
        }

        if (filterProximity) {
            binding.tvTitle.setText(getString(R.string.search_results_near_me, resultNum));
        } else {
            binding.tvTitle.setText(getString(R.string.search_results, resultNum));
        }
        // Dropping recycled row views makes every row be rebuilt for the new data instead of
        // reusing views bound to the old list.
        binding.recyclerView.getRecycledViewPool().clear();
        // mAdapter is nulled in onDestroy, so a reply that arrives after destruction does not
        // notify it.
        if (mAdapter != null && !this.isFinishing()) {
            mAdapter.notifyDataSetChanged();
        }
        // Undoes the widened request from the refresh runnable so the next scroll continues from
        // the page the user had reached.
        if (automaticRefreshDone) {
            automaticRefreshDone = false;
            queryDTO.pageNo = originalPageNumber;
            queryDTO.pageSize = originalPageSize;
        }

        // Always cleared here, so the scroll listener may request the next page once any reply has
        // been handled.
        inProgress = false;
        dismissLoader();
    }

    @Override
    protected void onStop() {
        // Cancels a pending refresh before the static foreground flag is cleared.
        handler.removeCallbacks(refreshRunnable);
        isForeground = false;
        super.onStop();
    }

    public void doAutomaticRefresh() {
        // Any pending refresh is removed first, so repeated calls never leave two timers running;
        // the interval is in seconds, e.g. 30 posts after 30000 ms.
        handler.removeCallbacks(refreshRunnable);
        if (refresh > 0) {
            handler.postDelayed(refreshRunnable, refresh * 1000);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the search fields are updated here; the activity's stored intent is left as it was.
        getIntent(intent);

    }

    /**
     * Missing extras leave ids and type at 0 and the search key null.
     */
    public void getIntent(Intent intent) {
        assetId = intent.getLongExtra(Consts.ASSET_ID, 0);
        savedSearchId = intent.getLongExtra(Consts.SAVED_SEARCH_ID, 0);
        type = intent.getIntExtra(Consts.TYPE, 0);
        searchKey = intent.getStringExtra(Consts.SEARCH_KEY);
    }

    /**
     * Reads the same four keys that onSaveInstanceState writes, with the same defaults as the
     * intent path.
     */
    public void getDataBySavesInstantState(Bundle outState) {
        assetId = outState.getLong(Consts.ASSET_ID, 0);
        savedSearchId = outState.getLong(Consts.SAVED_SEARCH_ID, 0);
        type = outState.getInt(Consts.TYPE, 0);
        searchKey = outState.getString(Consts.SEARCH_KEY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(Consts.ASSET_ID, assetId);
        outState.putLong(Consts.SAVED_SEARCH_ID, savedSearchId);
        outState.putInt(Consts.TYPE, type);
        outState.putString(Consts.SEARCH_KEY, searchKey);
    }

    private void setListeners() {
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; progress is shown by the loader instead.
                binding.swiperefresh.setRefreshing(false);
                if (!mAdapter.isMapInProgress()) {
                    // Cancelling the pending refresh and rescheduling afterwards restarts the full
                    // interval from this manual reload.
                    handler.removeCallbacks(refreshRunnable);
                    queryDTO.pageNo = 1;
                    search(true);
                    doAutomaticRefresh();
                }
            }
        });

        binding.ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                GuiManager.showSortByActivity(SearchResultsActivity.this, type,filterProximity);

            }
        });

        binding.ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens with an empty list; for an asset search the map gets the asset
                // id from the first row, otherwise 0 and the saved search or search key identify
                // the results.
                if (!items.isEmpty()) {

                    long assetId = 0;
                    if (type == ASSET_SEARCH_TYPE) {
                        assetId = items.get(0).locationDTO.asset.id;
                    }
                    GuiManager.showMapActivity(SearchResultsActivity.this, assetId, savedSearchId, type, searchKey, true);
                }
            }
        });

        // Column header taps sort the list on tablets only; each header passes the property name
        // used in the request's first sort order.
        if (isTablet()) {
            binding.tvCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("primaryCategory.name");
                }
            });
            binding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("name");
                }
            });
            binding.tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("lastLocationReport.map");
                }
            });
            binding.tvUpdated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("lastLocationReport.dateCreated");
                }
            });

            binding.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("assetBusinessStatus.name");
                }
            });

            // Environmental Monitoring

            binding.tvECategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("primaryCategory.name");
                }
            });
            binding.tvEName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("name");
                }
            });

            binding.tvEUpdated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("lastLocationReport.dateCreated");
                }
            });

            binding.tvEStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortBy("assetBusinessStatus.name");
                }
            });
        }
    }

    private void executeProximitySearch() {

        // The configured Wi-Fi address, upper-cased, is the tag name whose current location is
        // looked up.
        String tagName = SettingsManager.getInstance().getWifiAddress().toUpperCase();
        SoapServices.getInstance().findTagCurrentLocation(this, tagName, new SoapServices.SoapInterface() {

            @Override
            public void onFinish(Object result) {
                if (result != null) {
                     // A reply that comes back after the screen has stopped is ignored.
                     if (isForeground) {
                         LocationDTO locationDTO = new LocationDTO(result, new ExtendedSoapSerializationEnvelope());
                         // A tag with no map position leaves the proximity filter off. If it was
                         // on, the plain search is run again.
                         if (locationDTO.map != null) {

                             filterProximity = true;
                             nearMeAssetId = locationDTO.asset.id;
                             search(true);
                         } else if (filterProximity) {
                             filterProximity = false;
                             search(true);
                         }
                     }
                } else {

                    // With no tag location the list is cleared and the title shows 0.
                    ArrayOfLocationInternalDTO array = new ArrayOfLocationInternalDTO();
                    setData(array, true, 0);
                }
            }
        });
    }

    /**
     * Tapping the column already sorted flips its direction; a different column starts ascending,
     * e.g. name, name, primaryCategory.name gives ascending, descending, ascending.
     */
    private void sortBy(String propertyName) {

        // Only the first sort order is changed, so queryDTO.orders must hold at least one entry.
        queryDTO.orders.get(0).propertyName = propertyName;

        if (lastPropertyName.equals(propertyName)) {

            if (queryDTO.orders.get(0).ascending) {
                queryDTO.orders.get(0).ascending = false;
            } else {
                queryDTO.orders.get(0).ascending = true;
            }
        } else {

            queryDTO.orders.get(0).ascending = true;
        }

        lastPropertyName = propertyName;
        search(true);
    }

    private void setRecyclerView() {

        // The list and adapter are created fresh on each prepareView, and the adapter keeps a
        // reference to this same list.
        items = new ArrayOfLocationInternalDTO();
        mAdapter = new SearchResultsAdapter(this, items);
        mLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(mAdapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.d("locator_debug", "onScrolled ");
                // Only downward scrolling can load more; upward scrolls and the zero-delta call
                // made on layout are ignored.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    Log.d("locator_debug", "inProgress: "+inProgress);
                    Log.d("locator_debug", "queryDTO.pageNo: "+queryDTO.pageNo);
                    Log.d("locator_debug", "noOfPages: "+noOfPages);
                    if (!inProgress && queryDTO.pageNo < noOfPages) {

                        // True once the last row is on screen, e.g. 10 visible rows starting at
                        // position 40 of 50 gives 50 >= 50 and loads the next page.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {

                            // The page number is advanced before the call because search reads it
                            // from queryDTO, and inProgress blocks repeat requests until setData
                            // runs.
                            queryDTO.pageNo += 1;
                            inProgress = true;
                            search(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping the adapter lets late replies in setData skip notifying it.
        mAdapter = null;
        super.onDestroy();
    }

    public long getSavedSearchId() {
        return savedSearchId;
    }

    public int getType() {
        return type;
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Linear layout manager that logs and swallows an IndexOutOfBoundsException thrown while
     * laying out children, instead of letting it crash the list.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Near me is turned on by its result code and off by a confirmed field choice (which sets
        // no result). A cancelled sort screen and other request codes leave it unchanged.
        if (requestCode == Consts.SORT_BY_REQUEST_CODE) {
            if (resultCode == Consts.SORT_BY_PROXIMITY) {
                filterProximity = true;
            } else if (SortByActivity.isIsSortChanged()) {
                filterProximity = false;
            }
        }
    }

}
