/*
 * Holds the single, eagerly created asset search criteria, the selected map id and the area tree
 * shared by the search screens and ProximityManager. init resets all three, seeding the filter
 * lists from FiltersManager, and the setters replace single criteria fields.
 */
package com.jalriza.locator.managers;

import com.jalriza.locator.models.soap.ArrayOfAreaDataDTO;
import com.jalriza.locator.models.soap.ArrayOfLong;
import com.jalriza.locator.models.soap.AssetLocatorSearchCriteriaDTO;

public class SearchCriteriaManager {


    private static final SearchCriteriaManager ourInstance = new SearchCriteriaManager();
    private AssetLocatorSearchCriteriaDTO assetLocatorSearchCriteriaDTO;
    /**
     * Zero means no map is selected, which ProximityManager tests for.
     */
    private long mapId;
    private ArrayOfAreaDataDTO arrayOfAreaDataDTO;

    public static SearchCriteriaManager getInstance() {
        return ourInstance;
    }

    private SearchCriteriaManager() {
        init();
    }

    public AssetLocatorSearchCriteriaDTO getAssetLocatorSearchCriteriaDTO() {
        return assetLocatorSearchCriteriaDTO;
    }

    /**
     * Replaces any asset list with a one-id list rather than appending.
     */
    public void setAssetId(long assetId) {
        ArrayOfLong arrayOfLong = new ArrayOfLong();
        arrayOfLong.add(assetId);
        assetLocatorSearchCriteriaDTO.assets = arrayOfLong;
    }

    /**
     * Also run by the constructor. A later call swaps in a new area list object, so lists taken
     * earlier from getArrayOfAreaDataDTO stop tracking the manager.
     */
    public void init() {
        mapId = 0;
        arrayOfAreaDataDTO = new ArrayOfAreaDataDTO();
        assetLocatorSearchCriteriaDTO = new AssetLocatorSearchCriteriaDTO();
        assetLocatorSearchCriteriaDTO.areas = FiltersManager.getInstance().getLocationsIds();
        assetLocatorSearchCriteriaDTO.categories = FiltersManager.getInstance().getCategoriesIds();
        assetLocatorSearchCriteriaDTO.departments = FiltersManager.getInstance().getDepartmentsIds();
        assetLocatorSearchCriteriaDTO.groups = FiltersManager.getInstance().getGroupsIds();
        assetLocatorSearchCriteriaDTO.businessStatuses = FiltersManager.getInstance().getStatusesIds();
        assetLocatorSearchCriteriaDTO.zones = FiltersManager.getInstance().getZonesIds();
    }

    public void setSearchKey(String keyWord) {
        assetLocatorSearchCriteriaDTO.freeText = keyWord;
    }

    /**
     * Assigns a new one-element list, leaving the old list object unchanged for anyone holding it.
     */
    public void setAreaIds(long areaId) {

        ArrayOfLong arrayOfLong = new ArrayOfLong();
        arrayOfLong.add(areaId);
        assetLocatorSearchCriteriaDTO.areas = arrayOfLong;
    }

    public void setLastSearchCriteria(AssetLocatorSearchCriteriaDTO assetLocatorSearchCriteriaDTO, ArrayOfAreaDataDTO arrayOfAreaDataDTO) {
        this.assetLocatorSearchCriteriaDTO = assetLocatorSearchCriteriaDTO;
        // Copies into the manager's own list object so holders of it see the new tree. The
        // identity check matters because clearing the same object would empty the source before
        // addAll. ProximityManager passes back this very object, and then the list is left as is.
        if(arrayOfAreaDataDTO!=null && arrayOfAreaDataDTO!=this.arrayOfAreaDataDTO){
            this.arrayOfAreaDataDTO.clear();
            this.arrayOfAreaDataDTO.addAll(arrayOfAreaDataDTO);
        }

    }

    public void setMapId(long mapId) {
        this.mapId = mapId;
    }

    public long getMapId() {
        return mapId;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayOfAreaDataDTO getArrayOfAreaDataDTO() {
        return arrayOfAreaDataDTO;
    }

    public void setArrayOfAreaDataDTO(ArrayOfAreaDataDTO arrayOfAreaDataDTO) {
        this.arrayOfAreaDataDTO.clear();
        this.arrayOfAreaDataDTO.addAll(arrayOfAreaDataDTO);
    }
}
