/*
 * Shows an advanced-search screen with five filter blocks: categories, locations, departments,
 * statuses and groups. Tapping a block loads that block's data over SOAP the first time, caches it
 * in the matching manager singleton, then opens SelectItemActivity to pick items. Each time the
 * screen starts, it clears FiltersManager and refills its id lists from the managers' current
 * selections, redrawing every block's chosen, empty or count state. The search icon does the same
 * rebuild, then opens either a results list or a map, depending on a saved preference. A static
 * flag lets another screen ask for that jump to happen on the next start.
 */
package com.jalriza.locator.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityAdvancedSearchBinding;
import com.jalriza.locator.interfaces.IGenericItem;
import com.jalriza.locator.managers.AreasManager;
import com.jalriza.locator.managers.CategoriesManager;
import com.jalriza.locator.managers.DepartmentsManager;
import com.jalriza.locator.managers.FiltersManager;
import com.jalriza.locator.managers.GroupsManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.SharedPreferencesWrapper;
import com.jalriza.locator.managers.StatusesManager;
import com.jalriza.locator.managers.ZonesManager;
import com.jalriza.locator.models.soap.AreaDTO;
import com.jalriza.locator.models.soap.ArrayOfAssetBusinessStatusDTO;
import com.jalriza.locator.models.soap.ArrayOfCategoryDTO;
import com.jalriza.locator.models.soap.ArrayOfDepartmentDTO;
import com.jalriza.locator.models.soap.ArrayOfGroupDTO;
import com.jalriza.locator.models.soap.AssetBusinessStatusDTO;
import com.jalriza.locator.models.soap.CategoryDTO;
import com.jalriza.locator.models.soap.DepartmentDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.GroupDTO;
import com.jalriza.locator.models.soap.ZoneDTO;
import com.jalriza.locator.network.soap.SoapServices;

import java.util.Vector;

public class AdvancedSearchActivity extends BaseActivity<ActivityAdvancedSearchBinding> {

    /**
     * Read and cleared in onStart; when true, the next start goes straight to results instead of
     * only redrawing. Being static, it is shared by every instance and outlives any one activity.
     */
    public static boolean openRelevantScreen;

    @Override
    protected ActivityAdvancedSearchBinding bindLayout(LayoutInflater inflater) {
        // Inflates the generated binding for this screen's layout; the binding field used
        // throughout the class holds its views.
        return ActivityAdvancedSearchBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 35 and above, adds equal top and bottom padding to the root layout; older
        // versions keep the layout's own padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int paddingDp = 40;
            float density = this.getResources().getDisplayMetrics().density;
            // Converts 40dp to pixels, rounding to the nearest pixel by adding 0.5 before the int
            // cast truncates. For example, density 2.75 gives 110 + 0.5 = 110.5, which becomes 110
            // px; density 1.33 gives 53.2 + 0.5 = 53.7, which becomes 53 px.
            int paddingPixel = (int)(paddingDp * density + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, paddingPixel, 0, paddingPixel);
        }
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        manageNavigationDrawer(this);

        // The top trash icon drops every selection at once. The rebuild that follows then finds
        // nothing selected, so the filter lists end up empty and the blocks fall back to their
        // unselected look.
        binding.ivTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FiltersManager.getInstance().clearAllSelections();
                resetFiltersAndUpdateAllBlocks();
            }
        });

        // Categories
        binding.categoriesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the root node isn't loaded yet, fetch it first and then open the SelectItemActivity.
                // Otherwise open the SelectItemActivity directly.
                if (CategoriesManager.getInstance().getRootItem() == null) {
                    // if null root node, meaning need to fetch the root node.
                    SoapServices.getInstance().findRootCategoryTree(AdvancedSearchActivity.this, new SoapServices.SoapInterface() {
                        @Override
                        public void onFinish(Object result) {
                            // Parse the result.
                            CategoryDTO categoryDTO = new CategoryDTO(result, new ExtendedSoapSerializationEnvelope());
                            // Caching the root means later taps take the else branch and skip the
                            // network call. The root's id is passed as the node at which
                            // SelectItemActivity starts.
                            CategoriesManager.getInstance().setRootItem(categoryDTO);
                            // Open activity with relevant selection mode and title.
                            GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, categoryDTO.id, SelectItemActivity.CATEGORIES_TYPE, getString(R.string.categories));
                        }
                    });
                } else {
                    // Open activity with relevant selection mode and title.
                    GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, CategoriesManager.getInstance().getRootItem().id, SelectItemActivity.CATEGORIES_TYPE, getString(R.string.categories));
                }
            }
        });

        // Areas
        binding.locationsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the root node isn't loaded yet, fetch it first and then open the SelectItemActivity.
                // Otherwise open the SelectItemActivity directly.
                if (AreasManager.getInstance().getRootItem() == null) {
                    // if null root node, meaning need to fetch the root node.
                    // We show the loader while we are loading the root node areas.
                    showLoader(AdvancedSearchActivity.this);
                    // Unlike the category and department taps, this request runs behind a loader,
                    // which the callback dismisses before parsing the result.
                    SoapServices.getInstance().findRootAreaTree(AdvancedSearchActivity.this, new SoapServices.SoapInterface() {
                        @Override
                        public void onFinish(Object result) {
                            dismissLoader();
                            // Parse the result.
                            AreaDTO areaDTO = new AreaDTO(result, new ExtendedSoapSerializationEnvelope());
                            AreasManager.getInstance().setRootItem(areaDTO);
                            // Open activity with relevant selection mode and title.
                            GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, areaDTO.id, SelectItemActivity.LOCATIONS_TYPE, getString(R.string.locations));

                        }
                    });
                } else {
                    // Open activity with relevant selection mode and title.
                    GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, AreasManager.getInstance().getRootItem().id, SelectItemActivity.LOCATIONS_TYPE, getString(R.string.locations));
                }
            }
        });

        // Departments
        binding.departmentsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the root node isn't loaded yet, fetch it first and then open the SelectItemActivity.
                // Otherwise open the SelectItemActivity directly.
                if (DepartmentsManager.getInstance().getRootItem() == null) {
                    // if null root node, meaning need to fetch the root node.
                    SoapServices.getInstance().findRootDepartmentTree(AdvancedSearchActivity.this, new SoapServices.SoapInterface() {
                        @Override
                        public void onFinish(Object result) {
                            // Parse the result.
                            DepartmentDTO departmentDTO = new DepartmentDTO(result, new ExtendedSoapSerializationEnvelope());
                            DepartmentsManager.getInstance().setRootItem(departmentDTO);
                            // Open activity with relevant selection mode and title.
                            GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, departmentDTO.id, SelectItemActivity.DEPARTMENTS_TYPE, getString(R.string.departments));

                        }
                    });
                } else {
                    // Open activity with relevant selection mode and title.
                    GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, DepartmentsManager.getInstance().getRootItem().id, SelectItemActivity.DEPARTMENTS_TYPE, getString(R.string.departments));
                }
            }
        });

        // Statuses
        binding.statusesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses and groups are flat lists with no root node, so an empty item list is
                // what marks them as not yet loaded. If the server returns no statuses, the list
                // stays empty and every tap fetches again.
                if (StatusesManager.getInstance().getItems().isEmpty()) {
                    SoapServices.getInstance().findAllAssetBusinessStatuses(AdvancedSearchActivity.this, new SoapServices.SoapInterface() {
                        @Override
                        public void onFinish(Object result) {
                            ArrayOfAssetBusinessStatusDTO arrayOfAssetBusinessStatusDTO = new ArrayOfAssetBusinessStatusDTO(result, new ExtendedSoapSerializationEnvelope());
                            StatusesManager.getInstance().setItems(arrayOfAssetBusinessStatusDTO);
                            // 0L is passed as the starting id because a flat list has no root to
                            // drill into.
                            GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, 0L, SelectItemActivity.STATUSES_TYPE, getString(R.string.statuses));
                        }
                    });
                } else {
                    GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, 0L, SelectItemActivity.STATUSES_TYPE, getString(R.string.statuses));
                }
            }
        });

        // Groups
        binding.groupsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GroupsManager.getInstance().getItems().isEmpty()) {
                    SoapServices.getInstance().findAllGroups(AdvancedSearchActivity.this, new SoapServices.SoapInterface() {
                        @Override
                        public void onFinish(Object result) {
                            ArrayOfGroupDTO arrayOfGroupDTO = new ArrayOfGroupDTO(result, new ExtendedSoapSerializationEnvelope());
                            GroupsManager.getInstance().setItems(arrayOfGroupDTO);
                            GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, 0L, SelectItemActivity.GROUPS_TYPE, getString(R.string.groups));
                        }
                    });
                } else {
                    GuiManager.showSelectItemActivity(AdvancedSearchActivity.this, 0L, SelectItemActivity.GROUPS_TYPE, getString(R.string.groups));
                }
            }
        });

        // Open relevant screen by click on the image.
        binding.ivSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same path as the static flag in onStart: rebuild the filters, then open
                // list or map.
                openRelevantScreen();
            }
        });
    }

    /**
     * The filters are rebuilt first so that the FiltersManager id lists match the current
     * selections before the results screen reads them. A RESULTS_TYPE of 0, which is also the
     * default when the preference was never saved, opens the list. Any other value, such as 1,
     * opens the map. Both screens get 0L ids, the advanced-search type and null as the last
     * argument.
     */
    private void openRelevantScreen(){
        // Rebuild the filters from the current selections.
        resetFiltersAndUpdateAllBlocks();
        if (SharedPreferencesWrapper.getInstance().getInt(Consts.RESULTS_TYPE, 0) == 0) {
            GuiManager.showSearchResultsActivity(AdvancedSearchActivity.this, 0L, 0L, SearchResultsActivity.ADVANCED_SEARCH_TYPE, null);
        } else {
            GuiManager.showMapActivity(AdvancedSearchActivity.this, 0L, 0L, SearchResultsActivity.ADVANCED_SEARCH_TYPE, null, false);
        }
    }

    /**
     * Runs on first display and again on each return, for example after picking items in
     * SelectItemActivity, so the blocks show selections made there.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // When back to this page, set the drill down to 0.
        SelectItemActivity.drillDownCounter = 0;

        // The flag is cleared before navigating, so coming back from the results screen only
        // redraws the blocks instead of jumping to results again.
        if (openRelevantScreen) {
            openRelevantScreen = false;
            openRelevantScreen();
        } else{
            resetFiltersAndUpdateAllBlocks();
        }
    }

    /**
     * Order matters: every set*Block method appends ids with add(), so the reset must come first.
     * Calling the blocks again without it would add the same ids a second time.
     */
    private void resetFiltersAndUpdateAllBlocks() {
        // Reset the filters; the blocks below fill them again from the managers.
        FiltersManager.getInstance().resetFilters();

        // Set all blocks.
        setCategoriesBlock();
        setAreasBlock();
        setDepartmentsBlock();
        setStatusesBlock();
        setGroupsBlock();
    }

    /**
     * Does nothing while the category root has never been loaded, so the block keeps whatever
     * state its views already have. It asks the manager for the selected categories, collected
     * into an empty ArrayOfCategoryDTO, and casts the result back to that type.
     */
    public void setCategoriesBlock() {
        final CategoryDTO root = CategoriesManager.getInstance().getRootItem();
        if (root != null) {
            ArrayOfCategoryDTO emptyArrayOfCategoryDTO = new ArrayOfCategoryDTO();
            ArrayOfCategoryDTO categories = (ArrayOfCategoryDTO) CategoriesManager.getInstance().getSelectedItems(emptyArrayOfCategoryDTO, null);

            if (!categories.isEmpty()) {
                binding.categoriesContainer.setBackgroundResource(R.drawable.image_base_selected);
                binding.ivCategory.setVisibility(View.GONE);

                String selectedCategoriesStr = "";
                // Counts one per loop pass, so after the loop it equals categories.size().
                int numOfCategories = 0;
                for (int i = 0; i < categories.size(); i++) {
                    final CategoryDTO category = (CategoryDTO) categories.get(i);
                    numOfCategories += 1;
                    selectedCategoriesStr += category.name + ", ";
                    FiltersManager.getInstance().getCategoriesIds().add(category.id);
                }
                // Strips the trailing ", " left by the loop; the list is known to be non-empty
                // here, so the string has at least two characters. For example, names Pumps and
                // Valves build "Pumps, Valves, ", which is shown as "Pumps, Valves" with the count
                // 2.
                selectedCategoriesStr = selectedCategoriesStr.substring(0, selectedCategoriesStr.length() - 2);
                binding.tvSelectedCategories.setVisibility(View.VISIBLE);
                binding.tvSelectedCategories.setText(selectedCategoriesStr);
                binding.tvSelectedCategoriesNum.setText("" + numOfCategories);
                binding.tvSelectedCategoriesNum.setVisibility(View.VISIBLE);
                binding.ivCategoriesTrash.setVisibility(View.VISIBLE);
                // A new listener is set on each redraw. It passes the root to setItemUnselected
                // and then redraws only this block.
                binding.ivCategoriesTrash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CategoriesManager.getInstance().setItemUnselected(root);
                        setCategoriesBlock();
                    }
                });
            } else {
                binding.categoriesContainer.setBackgroundResource(R.drawable.image_base);
                binding.ivCategory.setVisibility(View.VISIBLE);
                binding.ivCategoriesTrash.setVisibility(View.GONE);
                binding.tvSelectedCategories.setVisibility(View.GONE);
                binding.tvSelectedCategoriesNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the category and department blocks, the view is always updated. The count stays 0
     * when the root is missing or nothing is selected, so the empty look is applied even before
     * any area data is loaded.
     */
    private void setAreasBlock() {
        final AreaDTO root = AreasManager.getInstance().getRootItem();
        int numOfSelectedAreas = 0;
        String selectedAreasStr = "";
        if (root != null) {
            Vector<AreaDTO> areas = new Vector<>();
            // The selection may hold ZoneDTO items as well as AreaDTO items, so elements are read
            // through IGenericItem's name() and id() rather than as AreaDTO fields.
            areas = (Vector<AreaDTO>) AreasManager.getInstance().getSelectedItems(areas, null);

            if (!areas.isEmpty()) {
                for (int i = 0; i < areas.size(); i++) {
                    IGenericItem iGenericItem = areas.get(i);
                    selectedAreasStr += iGenericItem.name() + ", ";
                    // Ids are split by runtime type. For example, a selection of area 5 "North"
                    // and zone 9 "Dock" adds 5 to the location ids and 9 to the zone ids, shows
                    // "North, Dock" and counts 2. An item of any other type is shown and counted,
                    // but its id is not added anywhere.
                    if (iGenericItem instanceof AreaDTO) {
                        FiltersManager.getInstance().getLocationsIds().add(iGenericItem.id());
                    } else if (iGenericItem instanceof ZoneDTO) {
                        FiltersManager.getInstance().getZonesIds().add(iGenericItem.id());
                    }
                }

                // The shown count is the number of selected items of all types, areas and zones
                // together.
                numOfSelectedAreas = areas.size();
            }
        }

        if (numOfSelectedAreas > 0) {
            binding.locationsContainer.setBackgroundResource(R.drawable.image_base_selected);
            binding.ivLocations.setVisibility(View.GONE);

            selectedAreasStr = selectedAreasStr.substring(0, selectedAreasStr.length() - 2);
            binding.tvSelectedLocations.setVisibility(View.VISIBLE);
            binding.tvSelectedLocations.setText(selectedAreasStr);
            binding.tvSelectedLocationsNum.setText(String.valueOf(numOfSelectedAreas));
            binding.tvSelectedLocationsNum.setVisibility(View.VISIBLE);
            binding.ivLocationsTrash.setVisibility(View.VISIBLE);
            binding.ivLocationsTrash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AreasManager.getInstance().setItemUnselected(root);
                    // Clearing the area root alone does not touch zone selections, so the zone
                    // manager's selected list is emptied here as well before the redraw.
                    ZonesManager.getInstance().getSelectedItems().clear();
                    setAreasBlock();
                }
            });
        } else {
            binding.locationsContainer.setBackgroundResource(R.drawable.image_base);
            binding.ivLocations.setVisibility(View.VISIBLE);
            binding.ivLocationsTrash.setVisibility(View.GONE);
            binding.tvSelectedLocations.setVisibility(View.GONE);
            binding.tvSelectedLocationsNum.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the category block: it does nothing until the department root is loaded, then fills
     * the department ids, joins the names and sets up a trash that unselects from the root. The
     * type parameter is not used in the body.
     */
    private <T extends IGenericItem> void setDepartmentsBlock() {
        final DepartmentDTO root = DepartmentsManager.getInstance().getRootItem();
        if (root != null) {
            ArrayOfDepartmentDTO emptyArrayOfDepartmentDTO = new ArrayOfDepartmentDTO();
            ArrayOfDepartmentDTO departments = (ArrayOfDepartmentDTO) DepartmentsManager.getInstance().getSelectedItems(emptyArrayOfDepartmentDTO, null);

            if (!departments.isEmpty()) {
                binding.departmentsContainer.setBackgroundResource(R.drawable.image_base_selected);
                binding.ivDepartments.setVisibility(View.GONE);

                String selectedDepartmentsStr = "";
                int numOfDepartments = 0;
                for (int i = 0; i < departments.size(); i++) {
                    final DepartmentDTO department = (DepartmentDTO) departments.get(i);
                    numOfDepartments += 1;
                    selectedDepartmentsStr += department.name + ", ";
                    FiltersManager.getInstance().getDepartmentsIds().add(department.id);
                }
                // Removes the trailing ", "; this is safe because the loop ran at least once.
                selectedDepartmentsStr = selectedDepartmentsStr.substring(0, selectedDepartmentsStr.length() - 2);
                binding.tvSelectedDepartments.setVisibility(View.VISIBLE);
                binding.tvSelectedDepartments.setText(selectedDepartmentsStr);
                binding.tvSelectedDepartmentsNum.setText("" + numOfDepartments);
                binding.tvSelectedDepartmentsNum.setVisibility(View.VISIBLE);
                binding.ivDepartmentsTrash.setVisibility(View.VISIBLE);
                binding.ivDepartmentsTrash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DepartmentsManager.getInstance().setItemUnselected(root);
                        setDepartmentsBlock();
                    }
                });
            } else {
                binding.departmentsContainer.setBackgroundResource(R.drawable.image_base);
                binding.ivDepartments.setVisibility(View.VISIBLE);
                binding.ivDepartmentsTrash.setVisibility(View.GONE);
                binding.tvSelectedDepartments.setVisibility(View.GONE);
                binding.tvSelectedDepartmentsNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Statuses need no root, so the block is redrawn on every call straight from the manager's
     * selected list, and the count shown is that list's size.
     */
    private void setStatusesBlock() {
        final Vector<AssetBusinessStatusDTO> statuses = (Vector<AssetBusinessStatusDTO>) StatusesManager.getInstance().getSelectedItems();
        if (!statuses.isEmpty()) {
            binding.statusesContainer.setBackgroundResource(R.drawable.image_base_selected);
            binding.ivStatuses.setVisibility(View.GONE);

            String selectedStatusesStr = "";
            for (int i = 0; i < statuses.size(); i++) {
                final AssetBusinessStatusDTO status = (AssetBusinessStatusDTO) statuses.get(i);
                selectedStatusesStr += status.name + ", ";
                FiltersManager.getInstance().getStatusesIds().add(status.id);
            }
            // Drops the final ", " separator; for example, "Active, Lost, " becomes "Active,
            // Lost".
            selectedStatusesStr = selectedStatusesStr.substring(0, selectedStatusesStr.length() - 2);
            binding.tvSelectedStatuses.setVisibility(View.VISIBLE);
            binding.tvSelectedStatuses.setText(selectedStatusesStr);
            binding.tvSelectedStatusesNum.setText("" + statuses.size());
            binding.tvSelectedStatusesNum.setVisibility(View.VISIBLE);
            binding.ivStatusesTrash.setVisibility(View.VISIBLE);
            binding.ivStatusesTrash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Instead of unselecting items one by one, this replaces the manager's items
                    // with an empty array. As a result, the statuses tap sees an empty list and
                    // fetches from the server again.
                    ArrayOfAssetBusinessStatusDTO arrayOfAssetBusinessStatusDTO = new ArrayOfAssetBusinessStatusDTO();
                    StatusesManager.getInstance().setItems(arrayOfAssetBusinessStatusDTO);
                    setStatusesBlock();
                }
            });
        } else {
            binding.statusesContainer.setBackgroundResource(R.drawable.image_base);
            binding.ivStatuses.setVisibility(View.VISIBLE);
            binding.ivStatusesTrash.setVisibility(View.GONE);
            binding.tvSelectedStatuses.setVisibility(View.GONE);
            binding.tvSelectedStatusesNum.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as statuses: the selected groups supply the names, the count and the group ids
     * for FiltersManager.
     */
    private void setGroupsBlock() {
        final Vector<GroupDTO> groups = (Vector<GroupDTO>) GroupsManager.getInstance().getSelectedItems();
        if (!groups.isEmpty()) {
            binding.groupsContainer.setBackgroundResource(R.drawable.image_base_selected);
            binding.ivGroups.setVisibility(View.GONE);

            String selectedGroupsStr = "";
            for (int i = 0; i < groups.size(); i++) {
                final GroupDTO group = (GroupDTO) groups.get(i);
                selectedGroupsStr += group.name + ", ";
                FiltersManager.getInstance().getGroupsIds().add(group.id);
            }
            // Removes the trailing ", " separator; the non-empty check above guarantees at least
            // one name was added.
            selectedGroupsStr = selectedGroupsStr.substring(0, selectedGroupsStr.length() - 2);
            binding.tvSelectedGroups.setVisibility(View.VISIBLE);
            binding.tvSelectedGroups.setText(selectedGroupsStr);
            binding.tvSelectedGroupsNum.setText("" + groups.size());
            binding.tvSelectedGroupsNum.setVisibility(View.VISIBLE);
            binding.ivGroupsTrash.setVisibility(View.VISIBLE);
            binding.ivGroupsTrash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the trash by replacing the group items with an empty array. The next
                    // tap on the groups block will then reload them from the server before opening
                    // the picker.
                    ArrayOfGroupDTO arrayOfGroupDTO = new ArrayOfGroupDTO();
                    GroupsManager.getInstance().setItems(arrayOfGroupDTO);
                    setGroupsBlock();
                }
            });
        } else {
            binding.groupsContainer.setBackgroundResource(R.drawable.image_base);
            binding.ivGroups.setVisibility(View.VISIBLE);
            binding.ivGroupsTrash.setVisibility(View.GONE);
            binding.tvSelectedGroups.setVisibility(View.GONE);
            binding.tvSelectedGroupsNum.setVisibility(View.GONE);
        }
    }
}
