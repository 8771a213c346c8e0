/*
 * Shows a paged list of the current locations of active assets that match text typed into the
 * search field. Each text change reschedules one Handler runnable for a second later, which resets
 * paging and the list and calls search. search sends a SOAP query built from the shared queryDTO
 * (page number, 100 per page, sorted by name) and appends the results to items, which the adapter
 * displays. Scrolling to the end asks for the next page while pages remain, and pull-to-refresh
 * reloads from page one. The keyboard search action instead hands the raw text to a list or map
 * results screen.
 */
package com.jalriza.locator.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriza.locator.adapters.SpecificAssetAdapter;
import com.jalriza.locator.databinding.ActivityFindSpesificAssetBinding;
import com.jalriza.locator.managers.FiltersManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.soap.ArrayOfLocationInternalDTO;
import com.jalriza.locator.models.soap.ArrayOfOrderDTO;
import com.jalriza.locator.models.soap.AssetSearchCriteriaDTO;
import com.jalriza.locator.models.soap.Enums;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.LocatorInternalQueryResultDTO;
import com.jalriza.locator.models.soap.OrderDTO;
import com.jalriza.locator.models.soap.QueryDTO;
import com.jalriza.locator.network.soap.SoapServices;

public class FindSpecificAssetActivity extends BaseActivity<ActivityFindSpesificAssetBinding> {

    //RecyclerView fields
    private ArrayOfLocationInternalDTO items;
    private SpecificAssetAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * True while the scroll listener may request another page; cleared when a page request starts
     * and set back when search completes or runs with an empty key.
     */
    private boolean loading = true;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Total page count from the last response that had locations; scroll paging stops once pageNo
     * reaches it.
     */
    private Integer noOfPages;

    /**
     * Last key passed to search; scroll paging and pull-to-refresh reuse it so later pages match
     * the filter that produced the list.
     */
    private String searchKey = "";

    // soap service calls fields
    private QueryDTO queryDTO;
    public OrderDTO orderDTO;

    // Manual search
    private String searchText;
    /**
     * Debounce pair: the runnable reads searchText and is rescheduled on every keystroke.
     */
    private Handler handler;
    private Runnable runnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 15 and later, adds 40dp of top and bottom padding to the root layout; adding
        // 0.5 before the int cast rounds to the nearest pixel, e.g. 40 × 1.34 = 53.6 becomes 54,
        // while 40 × 1.33 = 53.2 becomes 53.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { //Android 15, Vanilla Ice Cream
            float density = getResources().getDisplayMetrics().density;
            int paddingInPixels = (int) (40 * density + 0.5f);

            binding.relativeLayoutBaseActivity.setPadding(0, paddingInPixels, 0, paddingInPixels);
        }


    }

    @Override
    protected void onDestroy() {
        // Drops a pending debounce run so search does not fire after the activity is gone.
        if (handler != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected ActivityFindSpesificAssetBinding bindLayout(final LayoutInflater inflater) {
        return ActivityFindSpesificAssetBinding.inflate(inflater);
    }

    @Override
    protected void prepareView(final Bundle savedInstanceState) {

        manageNavigationDrawer(this);

        // One QueryDTO is shared by every search and mutated in place: paging increments pageNo,
        // and new searches and refreshes set it back to 1.
        queryDTO = new QueryDTO();
        queryDTO.pageNo = 1;
        queryDTO.pageSize = 100;
        queryDTO.orders = new ArrayOfOrderDTO();
        orderDTO = new OrderDTO();
        orderDTO.ascending = true;
        orderDTO.ignoreCase = true;
        orderDTO.propertyName = "name";
        queryDTO.orders.add(orderDTO);

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Non-empty text starts a fresh search from page 1 and shows the clear button;
                // empty text hides the button, and search then clears the list without a network
                // call.
                if (!searchText.isEmpty()) {
                    // a new search text starts again from the first page
                    queryDTO.pageNo = 1;
                    // Cleared first because search appends results to items.
                    items.clear();
                    binding.ivXbutton.setVisibility(View.VISIBLE);
                } else
                    binding.ivXbutton.setVisibility(View.GONE);

                search(searchText);
            }
        };

        binding.ivXbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the text watcher, so the list is cleared by the
                // debounced runnable a second later.
                binding.etSearch.setText("");
            }
        });

        items = new ArrayOfLocationInternalDTO();
        mAdapter = new SpecificAssetAdapter(this, items);
        mLayoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls never trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading && queryDTO.pageNo < noOfPages) {
                        // End of list reached when first visible position plus visible count
                        // covers the total, e.g. 100 items with position 90 first and 10 visible
                        // gives 100 ≥ 100, so page 2 is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so further scroll events cannot request
                            // the same page again until onFinish sets it back.
                            loading = false;
                            queryDTO.pageNo++;
                            search(searchKey);
                        }
                    }
                }
            }
        });

        setTextChangeListener();

        //search assets by assetId/name if user presses ime_action_search (via key pad)
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Filter selections are cleared before leaving; result type 0 opens the list
                    // results screen and any other value the map, both with the raw text.
                    // Returning true consumes the action.
                    FiltersManager.getInstance().clearAllSelections();

                    if (SettingsManager.getInstance().getResultType() == 0)//ListView
                        GuiManager.showSearchResultsActivity(FindSpecificAssetActivity.this, 0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, binding.etSearch.getText().toString());
                    else
                        GuiManager.showMapActivity(FindSpecificAssetActivity.this, 0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, binding.etSearch.getText().toString(), false);

                    return true;
                }

                return false;
            }
        });

        // update list on user pulls down the list
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the last key from page 1; the refresh spinner is stopped at once, and
                // search shows its own loader while the request runs.
                queryDTO.pageNo = 1;
                items.clear();
                search(searchKey);
                binding.swiperefresh.setRefreshing(false);

            }
        });
    }

    private void search(final String key) {
        // Matches the key against any searchable field, restricted to active assets.
        searchKey = key;
        AssetSearchCriteriaDTO criteria = new AssetSearchCriteriaDTO();
        criteria.searchInAny = key;
        criteria.activityStatus = Enums.ActivityStatusDTO.ACTIVE;

        // An empty key sends no request and just empties the list.
        if (!key.isEmpty()) {
            showLoader(this);

            SoapServices.getInstance().findAssetsCurrentLocationBySearchCriteria(this, criteria, assetEntitiesLayout, queryDTO, new SoapServices.SoapInterface() {
                @Override
                public void onFinish(final Object soapObject) {
                    LocatorInternalQueryResultDTO internalQueryResultDTO = new LocatorInternalQueryResultDTO(soapObject, new ExtendedSoapSerializationEnvelope());
                    // When locations is null, noOfPages and items stay unchanged, but the adapter
                    // and empty-state views are still refreshed.
                    if (internalQueryResultDTO.locations != null) {
                        noOfPages = internalQueryResultDTO.page.noOfPages;

                        // Appends the page; callers that start a new search reset pageNo and clear
                        // items beforehand.
                        items.addAll(internalQueryResultDTO.locations);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The no-results text and the list title are shown as opposites, based on the
                    // whole accumulated list rather than this page.
                    if (items.isEmpty()) {
                        binding.tvNoResults.setVisibility(View.VISIBLE);
                        if (binding.listTitle != null)
                            binding.listTitle.setVisibility(View.GONE);
                    } else {
                        binding.tvNoResults.setVisibility(View.GONE);
                        if (binding.listTitle != null)
                            binding.listTitle.setVisibility(View.VISIBLE);
                    }

                    dismissLoader();

                    // Re-enables scroll paging only after the response has been handled.
                    loading = true;
                }
            });
        } else {
            // Clears the list and hides both the no-results text and the title, so an empty search
            // shows a blank screen.
            items.clear();
            mAdapter.notifyDataSetChanged();
            binding.tvNoResults.setVisibility(View.GONE);
            if (binding.listTitle != null)
                binding.listTitle.setVisibility(View.GONE);

            loading = true;
        }
    }

    // this is for searching by insert user's asset's name/id
    private void setTextChangeListener() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Each change stores the text and restarts a one-second timer, so typing "abc"
                // quickly yields a single search for "abc".
                searchText = s.toString();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable et) {
            }
        });
    }
}
