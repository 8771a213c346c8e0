/*
 * Singleton holding the id lists used as search filters, plus resets that clear both those ids and
 * the selection state kept in the other managers. clearAllSelections keeps the loaded trees and
 * only unselects them, while clearManagers discards the loaded roots and lists.
 */
package com.jalriza.locator.managers;

import com.jalriza.locator.models.soap.AreaDTO;
import com.jalriza.locator.models.soap.ArrayOfAssetBusinessStatusDTO;
import com.jalriza.locator.models.soap.ArrayOfGroupDTO;
import com.jalriza.locator.models.soap.ArrayOfLong;
import com.jalriza.locator.models.soap.CategoryDTO;
import com.jalriza.locator.models.soap.DepartmentDTO;

public class FiltersManager {
    private static FiltersManager instance;

    public static FiltersManager getInstance() {
        if (instance == null) {
            synchronized (FiltersManager.class) {
                if (instance == null) {
                    instance = new FiltersManager();
                }
            }
        }
        return instance;
    }

    /**
     * Never null after construction, since the constructor runs resetFilters before any getter can
     * be reached.
     */
    private ArrayOfLong categoriesIds;
    private ArrayOfLong locationsIds;
    private ArrayOfLong zonesIds;
    private ArrayOfLong departmentsIds;
    private ArrayOfLong statusesIds;
    private ArrayOfLong groupsIds;

    private FiltersManager() {
        resetFilters();
    }

    /**
     * Assigns new empty lists instead of clearing, so a list obtained earlier from a getter keeps
     * its old ids and is no longer the one read here.
     */
    public void resetFilters() {
        categoriesIds = new ArrayOfLong();
        locationsIds = new ArrayOfLong();
        departmentsIds = new ArrayOfLong();
        statusesIds = new ArrayOfLong();
        groupsIds = new ArrayOfLong();
        zonesIds = new ArrayOfLong();
    }

    public ArrayOfLong getZonesIds() {
        return zonesIds;
    }

    public ArrayOfLong getCategoriesIds() {
        return categoriesIds;
    }

    public ArrayOfLong getLocationsIds() {
        return locationsIds;
    }

    public ArrayOfLong getDepartmentsIds() {
        return departmentsIds;
    }

    public ArrayOfLong getStatusesIds() {
        return statusesIds;
    }

    public ArrayOfLong getGroupsIds() {
        return groupsIds;
    }

    public void clearAllSelections() {
        resetFilters();
        // Roots are null after clearManagers, so each one is checked before unselecting.
        CategoryDTO rootCategory = CategoriesManager.getInstance().getRootItem();
        if (rootCategory != null) {
            CategoriesManager.getInstance().setItemUnselected(rootCategory);
        }
        AreaDTO rootArea = AreasManager.getInstance().getRootItem();
        if (rootArea != null) {
            AreasManager.getInstance().setItemUnselected(rootArea);
        }
        DepartmentDTO rootDepartment = DepartmentsManager.getInstance().getRootItem();
        if (rootDepartment != null) {
            DepartmentsManager.getInstance().setItemUnselected(rootDepartment);
        }
        // Statuses and groups get new empty arrays, replacing their lists rather than clearing
        // them.
        StatusesManager.getInstance().setItems(new ArrayOfAssetBusinessStatusDTO());
        GroupsManager.getInstance().setItems(new ArrayOfGroupDTO());
        clearZones();
    }

    public void clearManagers() {
        // Nulls the tree roots and empties the status, group and zone lists in place, so code
        // already holding those lists sees them emptied.
        CategoriesManager.getInstance().setRootItem(null);
        AreasManager.getInstance().setRootItem(null);
        DepartmentsManager.getInstance().setRootItem(null);
        StatusesManager.getInstance().getItems().clear();
        GroupsManager.getInstance().getItems().clear();
        clearZones();
    }

    private void clearZones() {
        ZonesManager.getInstance().getItems().clear();
        ZonesManager.getInstance().getSelectedItems().clear();
    }
}
