/*
 * Shows asset search results on a floor-plan map, with an area navigator for choosing where to
 * look. Intent extras are read into fields and SearchCriteriaManager, and each onStart calls
 * search(). search() either fetches an area hierarchy into the navigator (setNavigatorList,
 * drillDownNavigator, chooseArea) or fetches locations for the chosen map (updateMapView).
 * updateMapView takes the map from the MapsManager cache or through downloadMap, then decodes the
 * bitmap, draws zones and places markers in chained background tasks, and finally schedules a
 * timed re-search through handler and runnable. prepareView has to run before onStart, onResume
 * and onStop, because initParameters creates queryDTO, handler, runnable and navigationStack,
 * which those methods use.
 */
package com.jalriza.locator.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.adapters.MapNavigatorAdapter;
import com.jalriza.locator.customViews.MapView;
import com.jalriza.locator.databinding.ActivityMapBinding;
import com.jalriza.locator.fragments.AssetDetailsFragment;
import com.jalriza.locator.interfaces.IOnPostExecute;
import com.jalriza.locator.interfaces.NearMeListener;
import com.jalriza.locator.managers.ClusterManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.MapsManager;
import com.jalriza.locator.managers.ProximityManager;
import com.jalriza.locator.managers.SearchCriteriaManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.Marker;
import com.jalriza.locator.models.soap.AreaDataDTO;
import com.jalriza.locator.models.soap.ArrayOfAreaDataDTO;
import com.jalriza.locator.models.soap.ArrayOfLocationInternalDTO;
import com.jalriza.locator.models.soap.ArrayOfZoneDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.LocationDTO;
import com.jalriza.locator.models.soap.LocationInternalDTO;
import com.jalriza.locator.models.soap.LocatorInternalQueryResultDTO;
import com.jalriza.locator.models.soap.MapDTO;
import com.jalriza.locator.models.soap.QueryDTO;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.tasks.DecodeMapBitmapTask;
import com.jalriza.locator.tasks.DrawZonesTask;
import com.jalriza.locator.tasks.GenerateMapDtoTask;
import com.jalriza.locator.utils.Util;

import java.util.ArrayList;

/**
 * The map view calls back through NearMeListener once setNearMePoint registers this activity with
 * it. ProximityManager reaches the activity through setProximitySearch, doSearch and
 * showNoResults.
 */
public class MapActivity extends BaseActivity<ActivityMapBinding> implements NearMeListener,
        ProximityManager.ProximityListener {

    /**
     * Copied from SelectItemActivity's static counter when the activity is created.
     * drillDownNavigator raises it by one for each level entered, and reverseDrillDownNavigator
     * lowers it by one for each level left.
     */
    public int drillDownCounter = SelectItemActivity.drillDownCounter;
    /**
     * Static, so every instance shares it. It is true between onStart and onStop. The runnable,
     * updateMapView, setNearMePoint and the final downloadMap callback check it before touching
     * the screen.
     */
    public static boolean isForeground;
    /**
     * Map shown for the current results. updateMapView sets it from the cache and downloadMap sets
     * it from the server. It stays null until a map has loaded, and the tap hit test ignores every
     * marker while it is null.
     */
    private MapDTO mMapDTO;
    private QueryDTO queryDTO;
    /**
     * Area the results are restricted to. drillDownNavigator compares a tapped area against it,
     * and picking the same area again only closes the navigator.
     */
    private long currentAreaId;
    /**
     * Id of the map whose bitmap is on the view. The cached path in updateMapView replaces the
     * image only when the chosen map id differs from this value.
     */
    private long lastMapId;
    /**
     * Latest results, with faded entries removed for the criteria searches. updateMapView and the
     * map callbacks read element 0, so they run only after a non-empty list has been stored.
     */
    private ArrayOfLocationInternalDTO locations;
    private String searchKey;
    /**
     * One of the SearchResultsActivity search-type constants, read from the intent. It is 0 when
     * the extra is absent, and search() then matches the asset branch only if assetId is above
     * zero.
     */
    private int type;
    private long savedSearchId;

    /**
     * One list of areas for each navigator level, with the current level on top.
     * drillDownNavigator pushes a level, and reverseDrillDownNavigator pops one but never the
     * last.
     */
    private ArrayList<ArrayOfAreaDataDTO> navigationStack;
    private MapNavigatorAdapter mAdapter;
    private Handler handler;
    private Runnable runnable;
    /**
     * Automatic refresh interval in seconds, read from settings on each resume. A value of 0 or
     * less turns the timed re-search off.
     */
    private int refresh;
    private AssetDetailsFragment assetDetailsFragment;
    private LocationDTO nearMeLocation;
    /**
     * For asset searches, asks search() to also fetch the area hierarchy, so the navigator is
     * filled alongside the single location.
     */
    private boolean withGetHighLevel;
    private long assetId;
    /**
     * Count shown in the results label. setNavigatorList sets it to the sum of visible areas and
     * setProximitySearch to the area's count. updateMapView falls back to the location count only
     * when this is still 0.
     */
    private int searchResultsNum;
    private ProximityManager proximityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API level 35 and above, the root layout gets 40 dp of padding at top and bottom. The
        // dp value is converted with the display density, and adding 0.5 before the cast rounds to
        // the nearest pixel: density 2.625 gives 105.0 + 0.5 = 105.5, which becomes 105 px.
        if (Build.VERSION.SDK_INT >= 35) {
            final float scale = getResources().getDisplayMetrics().density;
            int padding = (int) (40 * scale + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, padding, 0, padding);
        }
    }

    @Override
    protected ActivityMapBinding bindLayout(LayoutInflater inflater) {
        return ActivityMapBinding.inflate(inflater);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        manageNavigationDrawer(this);
        setListeners();
        setGestureDetector();
        getIntent(getIntent());
        initParameters();
    }

    @Override
    protected void onStart() {
        // Every start runs the search again, so coming back to the activity reloads results
        // instead of showing the old ones.
        super.onStart();
        isForeground = true;
        binding.tvNoResults.setVisibility(View.GONE);
        search();
    }

    @Override
    protected void onResume() {
        // Settings are read again on each resume, so changes made elsewhere apply when the user
        // returns. refresh drives doAutomaticRefresh, and pageSize is sent with the location
        // queries.
        super.onResume();
        showProximityButtonIfNecessary();
        refresh = SettingsManager.getInstance().getLocationRefresh();
        queryDTO.pageSize = SettingsManager.getInstance().getMaxAssetsOnMap();
    }

    @Override
    protected void onStop() {
        // The pending refresh is removed and isForeground is cleared before the views are hidden.
        // Callbacks that arrive later and check the flag then leave the screen alone, and the next
        // onStart begins from a cleared screen.
        dismissLoader();
        handler.removeCallbacks(runnable);
        isForeground = false;
        binding.fabContainer.setVisibility(View.GONE);
        setNavigatorContainerVisibility(false);
        binding.tvNoResults.setVisibility(View.GONE);
        binding.ivAreas.setVisibility(View.GONE);
        binding.selectAssetContainer.setVisibility(View.GONE);
        hideAssetDetails();
        super.onStop();
    }

    /**
     * Chooses the server call from the search type and the chosen map. An asset search (type
     * ASSET_SEARCH_TYPE or assetId above zero) fetches that single asset's location. Saved and
     * advanced searches fetch the area hierarchy while no map is chosen (map id 0), and fetch
     * locations on the chosen map once one is. Any other type sends no request.
     */
    private void search() {
        if (type == SearchResultsActivity.ASSET_SEARCH_TYPE || assetId > 0) {
            showLoader(this);
            SoapServices.getInstance().findAssetCurrentLocation(this, assetId, new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    // A location is shown only when it carries a map. Its map id becomes the
                    // chosen map, so updateMapView loads that map. Without a map, nothing on
                    // screen changes.
                    dismissLoader();
                    LocationInternalDTO locationInternalDTO = new LocationInternalDTO(result, new ExtendedSoapSerializationEnvelope());
                    if (locationInternalDTO.locationDTO != null && locationInternalDTO.locationDTO.map != null) {
                        ArrayOfLocationInternalDTO list = new ArrayOfLocationInternalDTO();
                        list.add(locationInternalDTO);
                        locations = list;
                        SearchCriteriaManager.getInstance().setMapId(locationInternalDTO.locationDTO.map.id);
                        updateMapView();
                    }
                }
            });
            // The hierarchy request runs alongside the location request. The loader was shown once
            // above, and each callback dismisses it.
            if (withGetHighLevel) {
                SearchCriteriaManager.getInstance().setAssetId(assetId);
                SoapServices.getInstance().getAreaHighLevelViewByLocatorSearchCriteria(this, SearchCriteriaManager.getInstance().getAssetLocatorSearchCriteriaDTO(), new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object result) {
                        dismissLoader();
                        AreaDataDTO areaDTO = new AreaDataDTO(result, new ExtendedSoapSerializationEnvelope());
                        setNavigatorList(areaDTO);
                    }
                });
            }
        } else if (type == SearchResultsActivity.SAVED_SEARCH_TYPE) {
            // Map id 0 means no map has been chosen yet, so the navigator must be filled first.
            if (SearchCriteriaManager.getInstance().getMapId() == 0) {
                showLoader(this);
                SoapServices.getInstance().getAreaHighLevelViewBySavedSearch(this, savedSearchId, new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object result) {
                        AreaDataDTO areaDTO = new AreaDataDTO(result, new ExtendedSoapSerializationEnvelope());
                        dismissLoader();
                        setNavigatorList(areaDTO);
                    }
                });
            } else {
                showLoader(this);
                SoapServices.getInstance().findAssetsCurrentLocationBySavedSearch1(this, SearchCriteriaManager.getInstance().getAssetLocatorSearchCriteriaDTO().areas, savedSearchId, assetEntitiesLayout, queryDTO, new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object result) {
                        dismissLoader();
                        LocatorInternalQueryResultDTO queryResult = new LocatorInternalQueryResultDTO(result, new ExtendedSoapSerializationEnvelope());
                        if (queryResult.locations != null) {
                            // Only entries not flagged faded are kept, in their original order.
                            locations = filterExpiredLocations(queryResult.locations);
                            updateMapView();
                        }
                    }
                });
            }
        } else if (type == SearchResultsActivity.ADVANCED_SEARCH_TYPE) {
            if (SearchCriteriaManager.getInstance().getMapId() == 0) {
                showLoader(this);
                SoapServices.getInstance().getAreaHighLevelViewByLocatorSearchCriteria(this, SearchCriteriaManager.getInstance().getAssetLocatorSearchCriteriaDTO(), new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object result) {
                        dismissLoader();
                        AreaDataDTO areaDTO = new AreaDataDTO(result, new ExtendedSoapSerializationEnvelope());
                        setNavigatorList(areaDTO);
                    }
                });
            } else {
                showLoader(this);
                SoapServices.getInstance().findAssetsCurrentLocationByLocatorSearchCriteria(
                        this, SearchCriteriaManager.getInstance().getAssetLocatorSearchCriteriaDTO(),
                        assetEntitiesLayout, queryDTO, new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(Object result) {
                                dismissLoader();
                                LocatorInternalQueryResultDTO queryResult = new LocatorInternalQueryResultDTO(result, new ExtendedSoapSerializationEnvelope());
                                if (queryResult.locations != null) {
                                    locations = filterExpiredLocations(queryResult.locations);
                                    updateMapView();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void setProximitySearch(AreaDataDTO areaDataDTO) {
        searchResultsNum = areaDataDTO.numberOfAssets;
        binding.ivAreas.setVisibility(View.GONE);
        setNavigatorContainerVisibility(false);
        currentAreaId = Long.parseLong(areaDataDTO.id);
        search();
    }

    private void setNavigatorList(AreaDataDTO areaDTO) {
        // Single-child levels are skipped by getSubAreas. Only areas holding assets are kept and
        // their counts are summed. For example, areas with 3, 0 and 2 assets give two visible
        // areas and searchResultsNum 5.
        ArrayOfAreaDataDTO areas = getSubAreas(areaDTO.subAreas, areaDTO.numberOfAssets);
        ArrayOfAreaDataDTO visibleAreas = new ArrayOfAreaDataDTO();
        searchResultsNum = 0;
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).numberOfAssets > 0) {
                visibleAreas.add(areas.get(i));
                searchResultsNum = searchResultsNum + areas.get(i).numberOfAssets;
            }
        }
        SearchCriteriaManager.getInstance().setArrayOfAreaDataDTO(visibleAreas);
        // The new list becomes a navigator level, so reverseDrillDownNavigator can later return to
        // it.
        navigationStack.add(visibleAreas);
        mAdapter.notifyDataSetChanged();

        // With no visible area, the no-results text is shown. The areas button is shown only when
        // the summed count is above 1, so a single asset in a single area leaves it as it was.
        if (SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO().isEmpty()) {
            binding.tvNoResults.setVisibility(View.VISIBLE);
            binding.ivAreas.setVisibility(View.GONE);
        } else if (!SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO().isEmpty() && searchResultsNum > 1) {
            binding.ivAreas.setVisibility(View.VISIBLE);
        }

        // Exactly one visible area, outside an asset search: its map and area are chosen
        // automatically and the search runs again for locations. An area without mapInfo is
        // skipped here.
        if (SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO().size() == 1
                && SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO().get(0).mapInfo != null
                && type != SearchResultsActivity.ASSET_SEARCH_TYPE && assetId == 0) {
            SearchCriteriaManager.getInstance().setMapId(Long.parseLong(SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO().get(0).mapInfo.id));
            currentAreaId = Long.parseLong(SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO().get(0).id);
            search();
        }
        // With more than one area to choose from, the navigator opens by itself.
        if (SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO().size() > 1) {
            setNavigatorContainerVisibility(true);
        }
    }

    /**
     * Lists every asset of a cluster marker as a tappable row, after removing the rows from any
     * earlier cluster. Each row's tag carries its LocationDTO, so the click handler reads the
     * asset back from the tapped view, opens its details and closes the list.
     */
    public void openAssetsContainer(Marker marker) {
        binding.selectAssetContainer.setVisibility(View.VISIBLE);
        binding.assetsContainer.removeAllViews();
        for (int i = 0; i < marker.getCluster().size(); i++) {
            LocationDTO LocationDTO = marker.getCluster().get(i).getLocationDTO();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.unit_select_asset, null);
            TextView tvName = v.findViewById(R.id.tvName);
            ImageView ivCategory = v.findViewById(R.id.ivCategory);
            RelativeLayout clickContainer = v.findViewById(R.id.clickContainer);
            tvName.setText(LocationDTO.asset.name);
            clickContainer.setTag(LocationDTO);
            clickContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationDTO LocationDTO = (LocationDTO) view.getTag();
                    showAssetDetails(LocationDTO.asset.id);
                    binding.selectAssetContainer.setVisibility(View.GONE);
                }
            });
            setIcon(LocationDTO.asset.primaryCategory.icon, ivCategory);
            binding.assetsContainer.addView(v);
        }
    }

    /**
     * Time in milliseconds of the last tap that was handled. It is updated only after a handled
     * tap.
     */
    private long lastTouch = 0;

    private void setGestureDetector() {
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Any touch on the map sets the current-location button back to its inactive tint.
                // Pressing the button sets it to active again.
                binding.fabCurrentLocation.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fab_inactive)));
                return super.onDown(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps within 100 ms of the last handled tap are ignored. With lastTouch 1000, a
                // tap at 1050 fails 1100 < 1050 and is dropped, while a tap at 1101 is handled.
                long currentTime = System.currentTimeMillis();
                long timeSpace = lastTouch + 100;
                if (timeSpace < currentTime) {
                    hideAssetDetails();
                    PointF markerPoint = null;
                    PointF tappedPoint = new PointF(e.getX(), e.getY());
                    // The hit box half-size, 40 dp, is converted to pixels for this screen and
                    // used for both axes.
                    int borderXPixels = Util.convertDpToPixel(40, getApplicationContext());
                    int borderYPixels = Util.convertDpToPixel(40, getApplicationContext());
                    if (ClusterManager.getInstance().getClusters() != null) {
                        ArrayList<Marker> clusters = ClusterManager.getInstance().getClusters();
                        for (int i = clusters.size() - 1; i >= 0; i--) {
                            Marker marker = clusters.get(i);
                            markerPoint = binding.mapView.sourceToViewCoord(marker.getPointF());
                            if (markerPoint != null) {
                                // Hit test: the marker's view point is moved 35 px up and left,
                                // then a box of ±40 dp is checked around it. For example, with the
                                // marker at (200, 300) and 40 dp = 80 px, x = 165 and y = 265, so
                                // taps with x in 85..245 and y in 185..345 hit. The markers are
                                // checked from the last, so the last one whose box holds the tap
                                // decides the centre and the details shown.
                                int scale = 35;
                                int x = (int) (markerPoint.x - scale);
                                int y = (int) (markerPoint.y - scale);
                                if (mMapDTO != null && tappedPoint.x >= (x - borderXPixels)
                                        && tappedPoint.x <= (x + borderXPixels)
                                        && tappedPoint.y >= (y - borderYPixels) && tappedPoint.y <= (y + borderYPixels)) {
                                    // A plain marker or a cluster of one opens that asset's
                                    // details. A larger cluster opens the asset list instead. In
                                    // every case the map is centred on the first location,
                                    // converted to map coordinates with mMapDTO.
                                    if (marker.getCluster() == null) {
                                        showAssetDetails(marker.getLocationDTO().asset.id);
                                        binding.mapView.setCenterPoint(MapsManager.getCoordinate(marker.getLocationDTO().point.x, marker.getLocationDTO().point.y, mMapDTO));
                                    } else if (marker.getCluster().size() == 1) {
                                        showAssetDetails(marker.getCluster().get(0).getLocationDTO().asset.id);
                                        binding.mapView.setCenterPoint(MapsManager.getCoordinate(marker.getCluster().get(0).getLocationDTO().point.x, marker.getCluster().get(0).getLocationDTO().point.y, mMapDTO));
                                    } else {
                                        openAssetsContainer(marker);
                                        binding.mapView.setCenterPoint(MapsManager.getCoordinate(marker.getCluster().get(0).getLocationDTO().point.x, marker.getCluster().get(0).getLocationDTO().point.y, mMapDTO));
                                    }
                                    // Only the first marker hit, counting from the end of the
                                    // list, is acted on.
                                    break;
                                }
                            }
                        }
                    }
                    lastTouch = System.currentTimeMillis();
                }
                return true;
            }
        });
        // Every touch on the map goes through the gesture detector. When the listener returns true
        // the event is consumed, and the map view's own onTouchEvent is not called for it.
        binding.mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Runs only with a non-empty result list while in the foreground. It sets the results label
     * and area name from the first location, then takes the map from MapsManager's cache or, when
     * it is not cached, downloads it. Decoding the bitmap and drawing zones run one after the
     * other on the thread pool, and the last callback places markers, shows the near-me point and
     * buttons, and schedules the next refresh.
     */
    private void updateMapView() {
        if (!locations.isEmpty() && isForeground) {

            // A count already set by the navigator is kept. For example, 5 from setNavigatorList
            // stays 5 even if only 3 locations come back. Only 0 is replaced by the location
            // count.
            if (searchResultsNum == 0)
                searchResultsNum = locations.size();

            // The near-me wording is used only while the proximity manager exists and its filter
            // is on.
            if (proximityManager != null && proximityManager.isFilterProximity()) {
                binding.tvSearchResults.setText(getString(R.string.search_results_near_me, searchResultsNum));
            } else {
                binding.tvSearchResults.setText(getString(R.string.search_results, searchResultsNum));
            }

            setAreaName(locations.get(0).locationDTO.fullLocationPath, locations.size());
            mMapDTO = MapsManager.getInstance().getMapDTO(SearchCriteriaManager.getInstance().getMapId());
            if (mMapDTO != null) {
                showLoader(this);
                new DecodeMapBitmapTask(this, mMapDTO, new IOnPostExecute() {
                    @Override
                    public void onPostExecute(final MapDTO mapDTO, final Bitmap bitmap) {
                        new DrawZonesTask(MapActivity.this, bitmap, mapDTO, new IOnPostExecute() {
                            @Override
                            public void onPostExecute(MapDTO mapDTO, Bitmap bitmap) {
                                // The image is set only when the chosen map changed. A refresh on
                                // the same map keeps the existing image and only places the
                                // markers again.
                                if (lastMapId != SearchCriteriaManager.getInstance().getMapId()) {
                                    binding.mapView.setImage(ImageSource.bitmap(bitmap));
                                    lastMapId = SearchCriteriaManager.getInstance().getMapId();
                                }
                                // Markers are placed against the activity's mMapDTO, not the
                                // mapDTO passed to this callback.
                                MapsManager.getInstance().putAssetsAndZoneNamesOnMap(locations, mMapDTO);
                                setNearMePoint(locations.get(0).locationDTO.map.name);
                                binding.mapView.setMinimumDpi(5);
                                binding.mapView.invalidate();
                                showFabContainer();
                                dismissLoader();
                                // Completes the refresh cycle: search, then updateMapView, then
                                // doAutomaticRefresh, then the runnable, which calls search again.
                                doAutomaticRefresh();
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                downloadMap();
            }
        }
    }

    /**
     * Fetches the chosen map, builds its MapDTO in GenerateMapDtoTask, then fetches its zones and
     * attaches them. Each step starts from the previous step's callback, so they run strictly in
     * order. Unlike the cached path, the image is always replaced, and only while in the
     * foreground.
     */
    private void downloadMap() {
        showLoader(this);
        SoapServices.getInstance().findMapById(MapActivity.this, SearchCriteriaManager.getInstance().getMapId(), new SoapServices.SoapInterface() {
            @Override
            public void onFinish(final Object result) {
                GenerateMapDtoTask mapDtoTask = new GenerateMapDtoTask(MapActivity.this, result, new IOnPostExecute() {
                    @Override
                    public void onPostExecute(final MapDTO mapDTO, Bitmap bitmap) {
                        mMapDTO = mapDTO;
                        SoapServices.getInstance().findZonesByMapId(MapActivity.this, mMapDTO.id, new SoapServices.SoapInterface() {
                            @Override
                            public void onFinish(final Object result) {
                                mMapDTO.zones = new ArrayOfZoneDTO(result, new ExtendedSoapSerializationEnvelope());
                                // The map is cached with its zones before decoding starts, so the
                                // next updateMapView for this map id takes the cached path.
                                MapsManager.getInstance().addMapDTOToCache(mMapDTO.id, mMapDTO);
                                DecodeMapBitmapTask decodeMapBitmapTask = new DecodeMapBitmapTask(MapActivity.this, mMapDTO, new IOnPostExecute() {
                                    @Override
                                    public void onPostExecute(MapDTO mapDTO, Bitmap bitmap) {
                                        DrawZonesTask drawZonesTask = new DrawZonesTask(MapActivity.this, bitmap, mMapDTO, new IOnPostExecute() {
                                            @Override
                                            public void onPostExecute(MapDTO mapDTO, Bitmap bitmap) {
                                                if (isForeground) {
                                                    binding.mapView.setImage(ImageSource.bitmap(bitmap));
                                                    binding.mapView.setMinimumDpi(5);
                                                    lastMapId = SearchCriteriaManager.getInstance().getMapId();
                                                    MapsManager.getInstance().putAssetsAndZoneNamesOnMap(locations, mapDTO);
                                                    setNearMePoint(locations.get(0).locationDTO.map.name);
                                                    binding.mapView.invalidate();
                                                    showFabContainer();
                                                    dismissLoader();
                                                    doAutomaticRefresh();
                                                }
                                            }
                                        });
                                        drawZonesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                });
                                decodeMapBitmapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        });
                    }
                });
                mapDtoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Runs only when a Wi-Fi address is set in settings, and looks up that tag's location using
     * the upper-cased address. The near-me icon is shown only when the tag is on a map with the
     * same name as the results' map. Registering the listener lets the map view move the icon
     * through onNearMePointMove.
     */
    private void setNearMePoint(final String locationMapName) {
        if (!SettingsManager.getInstance().getWifiAddress().isEmpty()) {
            SoapServices.getInstance().findTagCurrentLocation(this, SettingsManager.getInstance().getWifiAddress().toUpperCase(), new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    if (isForeground) {
                        nearMeLocation = new LocationDTO(result, new ExtendedSoapSerializationEnvelope());
                        if (nearMeLocation != null && nearMeLocation.map != null && nearMeLocation.map.name.equals(locationMapName)) {
                            binding.ivNearMe.setVisibility(View.VISIBLE);
                            binding.mapView.setNearMeListener(MapActivity.this);
                            binding.mapView.invalidate();
                        } else {
                            binding.ivNearMe.setVisibility(View.INVISIBLE);
                            binding.mapView.setNearMeListener(null);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onNearMePointMove() {
        if (nearMeLocation != null && mMapDTO != null) {
            PointF point = binding.mapView.sourceToViewCoord(MapsManager.getInstance().getCoordinate(nearMeLocation.point.x, nearMeLocation.point.y, mMapDTO));
            float x = point.x - 28.0F;
            float y = point.y - 40.0F;
            binding.ivNearMe.setX(x);
            binding.ivNearMe.setY(y);
        }
    }

    /**
     * The details fragment is created and added only on the first call. Later calls pass the new
     * id to the same fragment through updateAssetId. hideAssetDetails only hides the container, so
     * the fragment is kept for reuse.
     */
    public void showAssetDetails(long assetId) {
        binding.fragmentsContainer.setVisibility(View.VISIBLE);
        if (assetDetailsFragment == null) {
            assetDetailsFragment = AssetDetailsFragment.newInstance(assetId);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragmentsContainer, assetDetailsFragment);
            fragmentTransaction.commit();
        } else {
            assetDetailsFragment.updateAssetId(assetId);
        }
    }

    public void hideAssetDetails() {
        binding.fragmentsContainer.setVisibility(View.GONE);
    }

    public void doAutomaticRefresh() {
        // Any pending run is removed first, so at most one refresh is queued at a time. The
        // interval is in seconds, so 30 becomes a 30000 ms delay.
        handler.removeCallbacks(runnable);
        if (refresh > 0) {
            handler.postDelayed(runnable, refresh * 1000);
        }
    }

    private void refresh() {
        // Cancels the timer before searching, so a manual refresh is not followed by an early
        // timed one. The next run is queued again when the map finishes updating.
        handler.removeCallbacks(runnable);
        search();
    }

    private void setListeners() {
        binding.ivNavigatorClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a map chosen, closing only hides the navigator over it. With no map chosen
                // there is nothing behind the navigator, so the search results list opens instead.
                if (SearchCriteriaManager.getInstance().getMapId() != 0) {
                    setNavigatorContainerVisibility(false);
                } else {
                    GuiManager.showSearchResultsActivity(MapActivity.this, assetId, savedSearchId, type, searchKey);
                }
            }
        });

        binding.ivNavigatorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.fabRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        binding.fabCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.fabCurrentLocation.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fab_active)));
                binding.mapView.centerMap();
            }
        });

        binding.ivList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuiManager.showSearchResultsActivity(MapActivity.this, assetId, savedSearchId, type, searchKey);
            }
        });

        binding.ivAreas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNavigatorContainerVisibility(true);
            }
        });

        binding.ivSelectAssetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.selectAssetContainer.setVisibility(View.GONE);
            }
        });

        binding.ivNavigatorUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reverseDrillDownNavigator();
            }
        });
    }

    /**
     * Needs at least two levels. The level below the top becomes current and the top is popped, so
     * [A, B, C] shows B and leaves [A, B]. When only the root is left, the up button is hidden.
     * The navigator is opened if the list current before the switch is non-empty.
     */
    public void reverseDrillDownNavigator() {
        if (navigationStack.size() > 1) {
            drillDownCounter--;
            ArrayOfAreaDataDTO map = navigationStack.get(navigationStack.size() - 2);
            if (SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO().size() > 0) {
                setNavigatorContainerVisibility(true);
            }
            navigationStack.remove(navigationStack.size() - 1);
            if (navigationStack.size() == 1) {
                binding.ivNavigatorUp.setVisibility(View.GONE);
            }
            SearchCriteriaManager.getInstance().setArrayOfAreaDataDTO(map);
            mAdapter.notifyDataSetChanged();
        }
    }


    private void setNavigatorContainerVisibility(boolean show) {
        if (show) {
            binding.navigatorContainer.setVisibility(View.VISIBLE);
        } else {
            binding.navigatorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the current area only closes the navigator. Otherwise the sub-areas holding assets
     * are found after getSubAreas skips single-child levels. With none, the tapped area is chosen
     * on its own map, so its mapInfo must be set. With one that has a map, that sub-area is
     * chosen. With more, a new level is pushed.
     */
    public void drillDownNavigator(AreaDataDTO areaDataDTO) {
        if (currentAreaId == Long.parseLong(areaDataDTO.id)) {
            setNavigatorContainerVisibility(false);
        } else {
            drillDownCounter++;
            binding.ivNavigatorUp.setVisibility(View.VISIBLE);
            ArrayOfAreaDataDTO areas = getSubAreas(areaDataDTO.subAreas, areaDataDTO.numberOfAssets);
            ArrayOfAreaDataDTO visibleAreas = new ArrayOfAreaDataDTO();
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).numberOfAssets > 0) {
                    visibleAreas.add(areas.get(i));
                }
            }
            if (visibleAreas.isEmpty()) {
                SearchCriteriaManager.getInstance().setMapId(Long.parseLong(areaDataDTO.mapInfo.id));
                chooseArea(Long.parseLong(areaDataDTO.id));
            } else if (visibleAreas.size() == 1
                    && visibleAreas.get(0).mapInfo != null) {
                SearchCriteriaManager.getInstance().setMapId(Long.parseLong(visibleAreas.get(0).mapInfo.id));
                if (proximityManager != null)
                    proximityManager.setCurrentAreaDataDto(areaDataDTO);
                chooseArea(Long.parseLong(visibleAreas.get(0).id));
            } else {
                // The pushed level is built from the tapped area's direct sub-areas that hold
                // assets, not from the list getSubAreas returned above.
                ArrayOfAreaDataDTO subAreas = new ArrayOfAreaDataDTO();
                for (int i = 0; i < areaDataDTO.subAreas.size(); i++) {
                    if (areaDataDTO.subAreas.get(i).numberOfAssets > 0) {
                        subAreas.add(areaDataDTO.subAreas.get(i));
                    }
                }
                SearchCriteriaManager.getInstance().setArrayOfAreaDataDTO(subAreas);
                navigationStack.add(subAreas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies the same test as drillDownNavigator. It returns true when two or more sub-areas hold
     * assets, or exactly one does and it has no mapInfo. With no such sub-area, or one that has a
     * map, the tap selects an area instead of opening a level.
     */
    public static boolean isAreaCanBeDrilledDown(AreaDataDTO areaDataDTO) {
        ArrayOfAreaDataDTO areas = getSubAreas(areaDataDTO.subAreas, areaDataDTO.numberOfAssets);
        ArrayOfAreaDataDTO visibleAreas = new ArrayOfAreaDataDTO();
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).numberOfAssets > 0) {
                visibleAreas.add(areas.get(i));
            }
        }
        boolean canBeDrilledDown;
        if (visibleAreas.isEmpty()) {
            canBeDrilledDown = false;
        } else canBeDrilledDown = visibleAreas.size() != 1
                || visibleAreas.get(0).mapInfo == null;
        return canBeDrilledDown;
    }

    /**
     * An id above zero becomes the current area and the area restriction in the search criteria.
     * Zero or less keeps the earlier area. The overlays are then closed and the search runs again.
     * A null id throws when it is unboxed for the comparison.
     */
    public void chooseArea(Long areaId) {
        if (areaId > 0) {
            currentAreaId = areaId;
            SearchCriteriaManager.getInstance().setAreaIds(currentAreaId);
        }
        binding.selectAssetContainer.setVisibility(View.GONE);
        setNavigatorContainerVisibility(false);
        hideAssetDetails();
        search();
    }

    /**
     * Splits the path on '/' and drops segment 0. When there are exactly six segments and more
     * than one asset, the last segment is dropped too. "/Site/Bldg/Floor/Wing/Room" with 3 assets
     * gives "Site/Bldg/Floor/Wing (3)", and with 1 asset gives "Site/Bldg/Floor/Wing/Room (1)". A
     * path without '/' leaves the area text as it was.
     */
    public void setAreaName(String location, int assets) {
        String[] array = location.split("/");
        if (array.length > 1) {
            int counter = array.length;
            if (assets > 1 && array.length == 6) {
                counter = array.length - 1;
            }
            String text = "";
            for (int i = 1; i < counter; i++) {
                text = text + array[i] + "/";
            }
            text = text.substring(0, text.length() - 1);
            binding.tvArea.setText(text + " (" + assets + ")");
            binding.areaContainer.setVisibility(View.VISIBLE);
        }
    }

    // Descends through levels where a single sub-area holds all of the parent's assets.
    public static ArrayOfAreaDataDTO getSubAreas(ArrayOfAreaDataDTO subAreas, int numberOfAssets) {
        // A parent with 7 assets whose only sub-area X also holds 7 returns X's sub-areas, for
        // example Y with 4 and Z with 3. The comparison keeps the original total all the way down.
        // If several sub-areas match, the last one wins. Any matching area must have a non-null
        // sub-area list. A null input is returned as null.
        ArrayOfAreaDataDTO subAreasResult = subAreas;
        if (subAreasResult != null) {
            for (int i = 0; i < subAreas.size(); i++) {
                AreaDataDTO area = subAreas.get(i);
                if (area.numberOfAssets > 0 && numberOfAssets == area.numberOfAssets && area.subAreas.size() > 0) {
                    subAreasResult = getSubAreas(area.subAreas, numberOfAssets);
                }
            }
        }
        return subAreasResult;
    }

    @Override
    public void doSearch() {
        search();
    }

    @Override
    public void showNoResults(boolean show) {
        // The near-me label shows 0 alongside the no-results text. Hiding the text restores the
        // normal label with the last known count.
        if (show) {
            binding.tvNoResults.setVisibility(View.VISIBLE);
            binding.tvSearchResults.setText(getString(R.string.search_results_near_me, 0));
        } else {
            binding.tvNoResults.setVisibility(View.GONE);
            binding.tvSearchResults.setText(getString(R.string.search_results, searchResultsNum));
        }
    }

    private void initParameters() {
        // Location queries start at page 1. The page size is set in onResume.
        queryDTO = new QueryDTO();
        queryDTO.pageNo = 1;
        navigationStack = new ArrayList<>();
        // Glide loads the near-me icon as an animated GIF.
        Glide.with(this)
                .asGif()
                .load(R.raw.my_location)
                .into(binding.ivNearMe);
        // The handler is created here in prepareView, so it posts to this thread's looper. The
        // runnable searches only while in the foreground, so a run left over after onStop does
        // nothing.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                if (isForeground) {
                    search();
                }
            }
        };
        // The adapter is given the manager's area list as it stands once getIntent has reset the
        // manager.
        mAdapter = new MapNavigatorAdapter(MapActivity.this, SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On tablets only, the asset list and the details container get 270 dp in landscape and
        // 450 dp in portrait. Any other orientation keeps the current height. Both views receive
        // the same LayoutParams object, so they share its height and every other field.
        if (isTablet()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.selectAssetContainer.getLayoutParams();
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int newHeight = Util.convertDpToPixel(270, this);
                params.height = newHeight;
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                int newHeight = Util.convertDpToPixel(450, this);
                params.height = newHeight;
            }
            binding.selectAssetContainer.setLayoutParams(params);
            binding.fragmentsContainer.setLayoutParams(params);
        }
    }

    public void showFabContainer() {
        binding.fabContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the new extras into the fields and resets the search criteria, but does not start
        // a search itself.
        super.onNewIntent(intent);
        getIntent(intent);
    }

    /**
     * Defaults are 0 for the ids and the type, false for the flag and null for a missing key.
     * SearchCriteriaManager.init() runs before the search key is stored, so the key is set after
     * whatever init does.
     */
    public void getIntent(Intent intent) {
        savedSearchId = intent.getLongExtra(Consts.SAVED_SEARCH_ID, 0);
        searchKey = intent.getStringExtra(Consts.SEARCH_KEY);
        assetId = intent.getLongExtra(Consts.ASSET_ID, 0);
        type = intent.getIntExtra(Consts.TYPE, 0);
        withGetHighLevel = intent.getBooleanExtra(Consts.WITH_GET_HIGH_LEVEL, false);
        SearchCriteriaManager.getInstance().init();
        SearchCriteriaManager.getInstance().setSearchKey(searchKey);
    }

    /**
     * Returns a new list of the entries not flagged faded, in their original order. The input list
     * is not changed.
     */
    private ArrayOfLocationInternalDTO filterExpiredLocations(ArrayOfLocationInternalDTO locations) {
        ArrayOfLocationInternalDTO array = new ArrayOfLocationInternalDTO();
        for (int i = 0; i < locations.size(); i++) {
            LocationInternalDTO locationInternalDTO = locations.get(i);
            if (!locationInternalDTO.faded) {
                array.add(locationInternalDTO);
            }
        }
        return array;
    }

    private void showProximityButtonIfNecessary() {
        // Proximity controls appear only on tablets with a Wi-Fi address set. Each resume creates
        // a new ProximityManager in place of the last one. Both buttons start the same proximity
        // search, and any exception it throws is caught and ignored.
        if (isTablet() && !SettingsManager.getInstance().getWifiAddress().isEmpty()) {
            proximityManager = new ProximityManager(this);
            binding.ivMapProximity.setVisibility(View.VISIBLE);
            binding.ivMapProximity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        proximityManager.onProximityClicked(MapActivity.this, type, savedSearchId);
                    } catch (Exception e) {
                    }
                }
            });
            binding.ivNavigationProximity.setVisibility(View.VISIBLE);
            binding.ivNavigationProximity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        proximityManager.onProximityClicked(MapActivity.this, type, savedSearchId);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            binding.ivNavigationProximity.setVisibility(View.GONE);
            binding.ivMapProximity.setVisibility(View.GONE);
        }
    }
}
