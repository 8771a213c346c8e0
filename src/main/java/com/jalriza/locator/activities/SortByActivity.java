/*
 * Lets the user pick how a query is sorted: by one of five fields with a direction, or by
 * proximity. prepareView marks the current choice by calling performClick on the option matching
 * the first entry of queryDTO.orders. Each field click clears every option through resetAll,
 * highlights one, records propertyName and copies the direction from that first order. The arrow
 * containers flip the direction, where rotation 180 means ascending and 0 descending. The confirm
 * button writes the choice into the first order, or sets a proximity result, and raises the static
 * isSortChanged flag; the cancel button leaves the query untouched.
 */
package com.jalriza.locator.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivitySortByBinding;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.soap.OrderDTO;

public class SortByActivity extends BaseActivity<ActivitySortByBinding> {
    /**
     * The sort property chosen on screen; null until a field option has been clicked.
     */
    private String propertyName;
    /**
     * Direction for the chosen field, kept in step with the visible arrow's rotation.
     */
    private boolean ascending;

    /**
     * Static, so it outlives this activity and stays true until setIsSortChanged(false) clears it.
     */
    private static boolean isSortChanged;
    /**
     * True only while the proximity option is the current selection; resetAll clears it.
     */
    private boolean isProximity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Android 15 on, pads top and bottom by 40 dp in pixels, and the 0.5f rounds to
        // nearest: at density 2.75, 40 × 2.75 = 110, plus 0.5 truncates to 110 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            final float scale = getResources().getDisplayMetrics().density;
            int paddingPx = (int) (40 * scale + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, paddingPx, 0, paddingPx);
        }
    }

    @Override
    protected ActivitySortByBinding bindLayout(LayoutInflater inflater) {
        return ActivitySortByBinding.inflate(inflater);
    }


    @Override
    protected void prepareView(Bundle savedInstanceState) {
        setListeners();

        // Defaults to 0 when the launching intent carries no type.
        int type = getIntent().getIntExtra(Consts.TYPE, 0);

        // Proximity is offered only on phones, for non-asset searches, when a Wi-Fi address is
        // stored. If proximity was already the active filter, it is selected and the field
        // preselection is skipped.
        if (!isTablet() && type != SearchResultsActivity.ASSET_SEARCH_TYPE && !SettingsManager.getInstance().getWifiAddress().isEmpty()) {
            binding.proximityContainer.setVisibility(View.VISIBLE);

            if (getIntent().getBooleanExtra(Consts.FILTER_PROXIMITY, false)) {
                binding.tvProximity.performClick();
                return;
            }
        }

        // Expects orders to hold at least one entry, since get(0) throws on an empty list. If the
        // property matches none of the five strings, nothing is highlighted and propertyName stays
        // null.
        if (queryDTO.orders.get(0).propertyName.equals("primaryCategory.name")) {
            binding.tvCategory.performClick();
            getSortDirection(binding.ivCategoryArrow);
        }

        if (queryDTO.orders.get(0).propertyName.equals("name")) {
            binding.tvName.performClick();
            getSortDirection(binding.ivNameArrow);
        }

        if (queryDTO.orders.get(0).propertyName.equals("lastLocationReport.map")) {
            binding.tvLocation.performClick();
            getSortDirection(binding.ivLocationArrow);
        }

        if (queryDTO.orders.get(0).propertyName.equals("assetBusinessStatus.name")) {
            binding.tvStatus.performClick();
            getSortDirection(binding.ivStatusArrow);
        }

        if (queryDTO.orders.get(0).propertyName.equals("lastLocationReport.dateCreated")) {
            binding.tvLastUpdate.performClick();
            getSortDirection(binding.ivLastUpdateArrow);
        }
    }

    private void setListeners() {
        binding.ivVbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so that a second tap before finish takes effect does not run this
                // twice.
                binding.ivVbutton.setEnabled(false);

                // Proximity returns a result code and leaves queryDTO as it is. Otherwise the
                // first order object is changed in place, so holders of the same queryDTO see the
                // new sort.
                if (isProximity) {
                    Intent data = new Intent();
                    setResult(Consts.SORT_BY_PROXIMITY, data);
                } else {
                    queryDTO.orders.get(0).propertyName = propertyName;
                    queryDTO.orders.get(0).ascending = ascending;
                }
                // Set on both paths, proximity included.
                isSortChanged = true;
                finish();
            }
        });

        binding.ivXbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes without touching queryDTO or isSortChanged.
                binding.ivXbutton.setEnabled(false);

                finish();
            }
        });

        binding.tvProximity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetAll();

                // Set after resetAll, because resetAll clears it.
                isProximity = true;
                binding.tvProximity.setTextColor(getResources().getColor(R.color.turquoise));
            }
        });

        binding.tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps a single option highlighted with a single arrow showing.
                resetAll();

                binding.tvCategory.setTextColor(getResources().getColor(R.color.turquoise));
                binding.ivCategoryArrow.setVisibility(View.VISIBLE);
                propertyName = "primaryCategory.name";

                // The direction restarts from the query's current order, so a toggle made on
                // another field is lost: if the query is ascending and the user flips Name to
                // descending, then taps Category, ascending is true again.
                getSortDirection(binding.ivCategoryArrow);
            }
        });

        binding.ivCategoryArrowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortDirection(binding.ivCategoryArrow);
            }
        });

        binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAll();

                binding.tvName.setTextColor(getResources().getColor(R.color.turquoise));
                binding.ivNameArrow.setVisibility(View.VISIBLE);
                propertyName = "name";

                getSortDirection(binding.ivNameArrow);
            }
        });

        binding.ivNameArrowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortDirection(binding.ivNameArrow);
            }
        });

        binding.tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAll();

                binding.tvLocation.setTextColor(getResources().getColor(R.color.turquoise));
                binding.ivLocationArrow.setVisibility(View.VISIBLE);
                propertyName = "lastLocationReport.map";

                getSortDirection(binding.ivLocationArrow);
            }
        });

        binding.ivLocationArrowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortDirection(binding.ivLocationArrow);
            }
        });

        binding.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAll();

                binding.tvStatus.setTextColor(getResources().getColor(R.color.turquoise));
                binding.ivStatusArrow.setVisibility(View.VISIBLE);
                propertyName = "assetBusinessStatus.name";

                getSortDirection(binding.ivStatusArrow);
            }
        });

        binding.ivStatusArrowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortDirection(binding.ivStatusArrow);
            }
        });

        binding.tvLastUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAll();

                binding.tvLastUpdate.setTextColor(getResources().getColor(R.color.turquoise));
                binding.ivLastUpdateArrow.setVisibility(View.VISIBLE);
                propertyName = "lastLocationReport.dateCreated";

                getSortDirection(binding.ivLastUpdateArrow);
            }
        });

        binding.ivLastUpdateArrowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSortDirection(binding.ivLastUpdateArrow);
            }
        });
    }

    /**
     * Reads the direction from the first order, not from the arrow, and sets both the arrow
     * rotation and the ascending field to match.
     */
    private void getSortDirection(ImageView ivDirection) {
        if (queryDTO.orders.get(0).ascending) {
            ivDirection.setRotation(180);
            ascending = true;
        } else {
            ivDirection.setRotation(0);
            ascending = false;
        }
    }

    /**
     * Toggles using the arrow's rotation: 180 becomes 0 and descending, 0 becomes 180 and
     * ascending. Any other rotation leaves both unchanged.
     */
    private void setSortDirection(ImageView ivDirection) {
        if (ivDirection.getRotation() == 180) {
            ivDirection.setRotation(0);
            ascending = false;
        } else if (ivDirection.getRotation() == 0) {
            ivDirection.setRotation(180);
            ascending = true;
        }
    }

    /**
     * Clears highlight, arrows and the proximity flag, but leaves propertyName and ascending
     * holding their last values.
     */
    private void resetAll() {
        isProximity = false;

        binding.tvProximity.setTextColor(getResources().getColor(R.color.black));
        binding.tvCategory.setTextColor(getResources().getColor(R.color.black));
        binding.tvName.setTextColor(getResources().getColor(R.color.black));
        binding.tvLocation.setTextColor(getResources().getColor(R.color.black));
        binding.tvStatus.setTextColor(getResources().getColor(R.color.black));
        binding.tvLastUpdate.setTextColor(getResources().getColor(R.color.black));

        binding.ivCategoryArrow.setVisibility(View.GONE);
        binding.ivNameArrow.setVisibility(View.GONE);
        binding.ivLocationArrow.setVisibility(View.GONE);
        binding.ivStatusArrow.setVisibility(View.GONE);
        binding.ivLastUpdateArrow.setVisibility(View.GONE);
    }

    /**
     * Static accessors for the flag, usable without an instance of this activity.
     */
    public static boolean isIsSortChanged() {
        return isSortChanged;
    }

    public static void setIsSortChanged(boolean isSortChanged) {
        SortByActivity.isSortChanged = isSortChanged;
    }
}
