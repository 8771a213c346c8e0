/*
 * Toggles a "near me" narrowing of the current asset search. The first click asks the SOAP service
 * for the tag's current location. If that location's area lies within the searched areas, it
 * snapshots the criteria and narrows them to that map and area. It then either reruns the search
 * or fetches an area summary for the listener. The next click clears the flag and either hides the
 * no-results state or restores the snapshot and searches again. The flag, the snapshot fields and
 * the shared SearchCriteriaManager criteria carry state between clicks.
 */
package com.jalriza.locator.managers;

import android.app.Activity;

import com.jalriza.locator.activities.SearchResultsActivity;
import com.jalriza.locator.models.soap.AreaDataDTO;
import com.jalriza.locator.models.soap.ArrayOfAreaDataDTO;
import com.jalriza.locator.models.soap.AssetLocatorSearchCriteriaDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.LocationDTO;
import com.jalriza.locator.network.soap.SoapServices;

public class ProximityManager {
    private final ProximityListener proximityListener;
    /**
     * Map id recorded with the snapshot, where zero means no map was selected; a restore sets it
     * back.
     */
    private long mapIdBeforeProximity;
    private AssetLocatorSearchCriteriaDTO lastSearchCriteria;
    /**
     * True from a narrowing click until the undo click; it is also cleared when the lookup returns
     * nothing or the tag is already on the searched map.
     */
    private boolean filterProximity;
    private boolean stateOfNoResults;
    /**
     * Kept across clicks, so when neither assignment branch applies, the set from an earlier click
     * is checked again.
     */
    private ArrayOfAreaDataDTO areasToCheck;
    private ArrayOfAreaDataDTO lastArrayOfAreaDataDto;
    private AreaDataDTO currentAreaDataDTO;

    public ProximityManager(ProximityListener proximityListener) {
        this.proximityListener = proximityListener;
    }

    public void onProximityClicked(final Activity activity, final int searchType, final long savedSearchId) {
        if (!filterProximity) {
            filterProximity = true;
            // getWifiAddress returns an empty string rather than null, so toUpperCase is never
            // called on null.
            SoapServices.getInstance().findTagCurrentLocation(activity, SettingsManager.getInstance().getWifiAddress().toUpperCase(), new SoapServices.SoapInterface() {
                @Override
                public void onFinish(Object result) {
                    if (result == null) {
                        filterProximity = false;
                        stateOfNoResults = true;
                        proximityListener.showNoResults(stateOfNoResults);
                        return;
                    }
                    LocationDTO locationDTO = new LocationDTO(result, new ExtendedSoapSerializationEnvelope());
                    // A location without a map does nothing further and leaves filterProximity
                    // set, so the next click takes the undo branch.
                    if (locationDTO.map != null) {
                        long nearMeAreaId = locationDTO.map.area.id;
                        // The tag is already on the searched map, so there is nothing to narrow:
                        // the flag is cleared and no snapshot is taken.
                        if (SearchCriteriaManager.getInstance().getMapId() == locationDTO.map.id) {
                            filterProximity = false;
                            return;
                        }

                        // Map id 0 means no map is chosen, so the whole area tree is checked and
                        // kept for the restore; otherwise only the area given to
                        // setCurrentAreaDataDto is checked.
                        if (SearchCriteriaManager.getInstance().getMapId() == 0) {
                            areasToCheck = SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO();
                            lastArrayOfAreaDataDto = SearchCriteriaManager.getInstance().getArrayOfAreaDataDTO();
                        } else if (currentAreaDataDTO != null) {
                            areasToCheck = new ArrayOfAreaDataDTO();
                            areasToCheck.add(currentAreaDataDTO);
                        }

                        if (isContainNearMeAreas(areasToCheck, String.valueOf(nearMeAreaId))) {
                            setLastSearchCriteria(SearchCriteriaManager.getInstance().getAssetLocatorSearchCriteriaDTO(), SearchCriteriaManager.getInstance().getMapId());
                            SearchCriteriaManager.getInstance().setMapId(locationDTO.map.id);
                            SearchCriteriaManager.getInstance().setAreaIds(nearMeAreaId);
                            // This holds the map id recorded by setLastSearchCriteria. A search
                            // already on some map simply reruns, while from the no-map view the
                            // listener gets an area summary instead.
                            if (mapIdBeforeProximity != 0) {
                                proximityListener.doSearch();
                                return;
                            }
                            // Only the advanced and saved search types fetch a summary; any other
                            // type keeps the narrowed criteria without calling the listener.
                            if (searchType == SearchResultsActivity.ADVANCED_SEARCH_TYPE) {
                                SoapServices.getInstance().getAreaHighLevelViewByAreaIdAndLocatorSearchCriteria(activity, nearMeAreaId, SearchCriteriaManager.getInstance().getAssetLocatorSearchCriteriaDTO(), new SoapServices.SoapInterface() {
                                    @Override
                                    public void onFinish(Object result) {
                                        AreaDataDTO areaDataDTO = new AreaDataDTO(result, new ExtendedSoapSerializationEnvelope());
                                        proximityListener.setProximitySearch(areaDataDTO);
                                    }
                                });
                            }
                            if (searchType == SearchResultsActivity.SAVED_SEARCH_TYPE) {
                                SoapServices.getInstance().getAreaHighLevelViewByAreaIdAndSavedSearch(activity, nearMeAreaId, savedSearchId, new SoapServices.SoapInterface() {
                                    @Override
                                    public void onFinish(Object result) {
                                        AreaDataDTO areaDataDTO = new AreaDataDTO(result, new ExtendedSoapSerializationEnvelope());
                                        proximityListener.setProximitySearch(areaDataDTO);
                                    }
                                });
                            }
                        } else {
                            // The tag's area is outside the searched areas, so the criteria stay
                            // untouched and only the no-results state is shown until the next
                            // click hides it.
                            stateOfNoResults = true;
                            proximityListener.showNoResults(stateOfNoResults);
                        }
                    }
                }
            });
        } else {
            filterProximity = false;
            if (stateOfNoResults) {
                stateOfNoResults = false;
                proximityListener.showNoResults(stateOfNoResults);

            } else if (lastSearchCriteria != null) {
                // Restores the map id and criteria snapshot taken when narrowing, once per snapshot.
                SearchCriteriaManager.getInstance().setMapId(mapIdBeforeProximity);
                SearchCriteriaManager.getInstance().setLastSearchCriteria(lastSearchCriteria, lastArrayOfAreaDataDto);
                // With the snapshot dropped, a later undo click without new narrowing only clears
                // the flag.
                lastSearchCriteria = null;
                proximityListener.doSearch();

            }
        }
    }

    /**
     * Copies field references into a new criteria object, so the snapshot shares the filter lists.
     * setAreaIds later swaps in a new areas list instead of editing the old one, which keeps the
     * original areas in the snapshot. A null criteria leaves the earlier snapshot and map id in
     * place.
     */
    private void setLastSearchCriteria(AssetLocatorSearchCriteriaDTO assetLocatorSearchCriteriaDTO, long mapId) {
        if (assetLocatorSearchCriteriaDTO == null) return;
        this.mapIdBeforeProximity = mapId;
        lastSearchCriteria = new AssetLocatorSearchCriteriaDTO();
        lastSearchCriteria.areas = assetLocatorSearchCriteriaDTO.areas;
        lastSearchCriteria.categories = assetLocatorSearchCriteriaDTO.categories;
        lastSearchCriteria.departments = assetLocatorSearchCriteriaDTO.departments;
        lastSearchCriteria.groups = assetLocatorSearchCriteriaDTO.groups;
        lastSearchCriteria.businessStatuses = assetLocatorSearchCriteriaDTO.businessStatuses;
        lastSearchCriteria.zones = assetLocatorSearchCriteriaDTO.zones;
        lastSearchCriteria.freeText = assetLocatorSearchCriteriaDTO.freeText;
    }

    /**
     * Depth-first search comparing string ids with the decimal form of the area id. For A "5" with
     * sub-area B "9" and id "9", A misses and the recursion into A's sub-areas finds B. After a
     * match, further sub-trees are not searched. A null list gives false, and each subAreas must
     * be non-null.
     */
    private boolean isContainNearMeAreas(ArrayOfAreaDataDTO areasToCheck, String nearMeAreaId) {
        boolean rValue = false;
        if (areasToCheck != null) {
            for (int i = 0; i < areasToCheck.size(); i++) {
                AreaDataDTO areaDataDTO = areasToCheck.get(i);
                if (areaDataDTO.id.equals(nearMeAreaId)) {
                    rValue = true;
                }
                if (areaDataDTO.subAreas.size() > 0 && !rValue) {
                    rValue = isContainNearMeAreas(areaDataDTO.subAreas, nearMeAreaId);
                }
            }
        }
        return rValue;
    }

    /**
     * Used as the sole area to check when a map is already selected.
     */
    public void setCurrentAreaDataDto(AreaDataDTO areaDataDTO) {
        this.currentAreaDataDTO = areaDataDTO;
    }

    public boolean isFilterProximity() {
        return filterProximity;
    }

    public interface ProximityListener {
        void setProximitySearch(AreaDataDTO nearMeAreaDataDTO);

        void showNoResults(boolean show);

        void doSearch();
    }
}
