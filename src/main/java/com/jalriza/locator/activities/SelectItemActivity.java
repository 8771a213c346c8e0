/*
 * Shows the children of one item so the user can drill down and pick, with the kind of list set by
 * the intent's TYPE extra. Categories, locations and departments take the children of the item
 * with the ID extra from their tree managers, while statuses and groups take a manager's whole
 * flat list. Each list is sorted by name, copied into items and shown through ItemsAdapter. Two
 * static fields are shared by every instance on the back stack: one closes them all in turn, and
 * the other tracks drill-down depth and gates zone loading.
 */
package com.jalriza.locator.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalriza.locator.Consts;
import com.jalriza.locator.adapters.ItemsAdapter;
import com.jalriza.locator.databinding.ActivitySelectItemBinding;
import com.jalriza.locator.interfaces.IGenericItem;
import com.jalriza.locator.managers.AreasManager;
import com.jalriza.locator.managers.CategoriesManager;
import com.jalriza.locator.managers.DepartmentsManager;
import com.jalriza.locator.managers.GroupsManager;
import com.jalriza.locator.managers.StatusesManager;
import com.jalriza.locator.models.soap.AreaDTO;
import com.jalriza.locator.models.soap.ArrayOfZoneDTO;
import com.jalriza.locator.models.soap.AssetBusinessStatusDTO;
import com.jalriza.locator.models.soap.CategoryDTO;
import com.jalriza.locator.models.soap.DepartmentDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.GroupDTO;
import com.jalriza.locator.network.soap.SoapServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class SelectItemActivity extends BaseActivity<ActivitySelectItemBinding> {

    /**
     * Type codes compared with the TYPE extra and passed on to ItemsAdapter; a missing extra gives
     * 0, which matches no branch, so no adapter is set.
     */
    public static final int STATUSES_TYPE = 4;
    public static final int DEPARTMENTS_TYPE = 3;
    public static final int LOCATIONS_TYPE = 2;
    public static final int CATEGORIES_TYPE = 1;
    public static final int GROUPS_TYPE = 5;

    /**
     * ID of the parent item whose children are listed, 0 when the extra is absent.
     */
    private long id;
    private int type;
    private String title;
    private ArrayList<IGenericItem> items;
    private ItemsAdapter itemsAdapter;

    /**
     * Static, so one flag serves every open instance: set by the search icon, read in onStart, and
     * cleared when a new instance prepares its view.
     */
    public static boolean closeAllSelectItemsActivities;

    /**
     * Static drill-down depth, lowered on back but never below zero; only the value 3 triggers
     * zone loading for locations.
     */
    public static int drillDownCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int topPadding;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 40dp converted to pixels
            topPadding = (int) (getResources().getDisplayMetrics().density * 40 + 0.5f);

            binding.relativeLayoutBaseActivity.setPadding(0, topPadding, 0, topPadding);
        }
    }

    @Override
    protected ActivitySelectItemBinding bindLayout(LayoutInflater inflater) {
        return ActivitySelectItemBinding.inflate(inflater);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        // Cleared so a screen opened after an earlier close-all is not finished by its own
        // onStart.
        closeAllSelectItemsActivities = false;

        // Must run before the branches below, which read id and type.
        getIntent(getIntent());

        binding.tvTitle.setText(title);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        if (type == CATEGORIES_TYPE) {
            CategoryDTO idItem = (CategoryDTO) CategoriesManager.getInstance().findItemById(id, null);
            // An unknown ID closes the screen before any list is shown.
            if (idItem == null) {
                finish();
                return;
            }

            // Sorts the manager's own child list in place, so the order persists in the shared
            // tree; String.compareTo is case-sensitive, so capitalised names sort first.
            Collections.sort(idItem.children, new Comparator<CategoryDTO>() {
                @Override
                public int compare(CategoryDTO o1, CategoryDTO o2) {
                    return o1.name.compareTo(o2.name);
                }
            });

            items = new ArrayList<>(idItem.children());

            setAdapter();
        }

        if (type == LOCATIONS_TYPE) {
            IGenericItem idItem = AreasManager.getInstance().findItemById(id, null);
            if (idItem == null) {
                finish();
                return;
            }

            Collections.sort(idItem.children(), new Comparator<IGenericItem>() {
                @Override
                public int compare(IGenericItem o1, IGenericItem o2) {
                    return o1.name().compareTo(o2.name());
                }
            });

            items = new ArrayList<>(idItem.children());

            setAdapter();

            // For each child without children, its populated area is fetched, then that area's
            // map zone tree, and the zones are appended under it.
            if (drillDownCounter == 3) {
                // Only childless areas get requests, each on its own; replies can arrive in any
                // order and each one refreshes the whole list.
                for (final IGenericItem area : items) if (area.children().isEmpty()) {
                    SoapServices.getInstance().findPopulatedAreaById(this, area.id(), new SoapServices.SoapInterface() {
                        @Override
                        public void onFinish(Object result) {
                            AreaDTO dto = new AreaDTO(result, new ExtendedSoapSerializationEnvelope());

                            if (dto.map != null) {
                                SoapServices.getInstance().findRootZoneTreeByMapID(SelectItemActivity.this,dto.map.id, new SoapServices.SoapInterface() {

                                    @Override
                                    public void onFinish(Object result) {
                                        ArrayOfZoneDTO arrayOfZoneDTO = new ArrayOfZoneDTO(result, new ExtendedSoapSerializationEnvelope());

                                        // The zones go into the child's own list, which lives in
                                        // the manager's tree, so they stay after this screen
                                        // closes.
                                        area.children().addAll(arrayOfZoneDTO);

                                        // Re-applies the parent's selection after its subtree has
                                        // grown.
                                        if (idItem.getSelected()) {
                                            AreasManager.getInstance().setItemSelected(idItem);
                                        }

                                        // The copied list holds the same child objects, so zones
                                        // added to the child show after this refresh.
                                        itemsAdapter.notifyDataSetChanged();
                                    }
                                });
                            }


                        }
                    });
                }
            }
        }

        if (type == DEPARTMENTS_TYPE) {
            DepartmentDTO idItem = (DepartmentDTO) DepartmentsManager.getInstance().findItemById(id, null);
            if (idItem == null) {
                finish();
                return;
            }

            Collections.sort(idItem.children, new Comparator<DepartmentDTO>() {
                @Override
                public int compare(DepartmentDTO o1, DepartmentDTO o2) {
                    return o1.name.compareTo(o2.name);
                }
            });

            items = new ArrayList<>(idItem.children);

            setAdapter();
        }

        if (type == STATUSES_TYPE) {
            // This local Vector hides the field, and sorting it reorders the manager's list
            // itself; this.items below then takes a copy.
            Vector items = StatusesManager.getInstance().getItems();
            if (items.isEmpty()) {
                finish();
                return;
            }

            // The Vector is a raw type, so each element is cast to AssetBusinessStatusDTO when
            // compared.
            Collections.sort(items, new Comparator<AssetBusinessStatusDTO>() {
                @Override
                public int compare(AssetBusinessStatusDTO o1, AssetBusinessStatusDTO o2) {
                    return o1.name.compareTo(o2.name);
                }
            });

            this.items = new ArrayList<>(items);
            setAdapter();
        }

        if (type == GROUPS_TYPE) {
            Vector items = GroupsManager.getInstance().getItems();
            if (items.isEmpty()) {
                finish();
                return;
            }

            // Same in-place sort as for statuses, with elements cast to GroupDTO.
            Collections.sort(items, new Comparator<GroupDTO>() {
                @Override
                public int compare(GroupDTO o1, GroupDTO o2) {
                    return o1.name.compareTo(o2.name);
                }
            });

            this.items = new ArrayList<>(items);
            setAdapter();
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the depth counter is lowered as with the system
                // back key.
                onBackPressed();
            }
        });

        binding.ivSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdvancedSearchActivity.openRelevantScreen = true;
                // Finishing here lets the screen below start, see the flag in onStart and finish
                // too, and so on down the stack of these screens.
                closeAllSelectItemsActivities = true;
                finish();
            }
        });
    }

    /**
     * Overload taking the Intent; absent extras give 0 for ID and type and null for the title.
     */
    public void getIntent(Intent intent) {
        id = intent.getLongExtra(Consts.ID, 0);
        type = intent.getIntExtra(Consts.TYPE, 0);
        title = intent.getStringExtra(Consts.NAME);
    }

    private void setAdapter() {
        // A new adapter is built over the current items list, with the type so it can treat rows
        // by kind.
        itemsAdapter = new ItemsAdapter(this, items, type);
        binding.recyclerView.setAdapter(itemsAdapter);
    }

    @Override
    public void onBackPressed() {
        // The guard keeps the shared depth from going negative.
        if (drillDownCounter > 0) {
            drillDownCounter--;
        }

        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Part of the close-all cascade begun by the search icon.
        if (closeAllSelectItemsActivities) {
            finish();
        } else {
            if (itemsAdapter != null) {
                // The shared items may have changed while this screen was hidden, so the rows are
                // redrawn.
                itemsAdapter.notifyDataSetChanged();
            }
        }
    }
}
