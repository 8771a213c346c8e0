/*
 * Lets the user pick a new business status for one asset. prepareView chains two SOAP lookups:
 * first the asset by the intent's asset id, then its category by the intent's category id. The
 * category's status list is marked with the asset's current status and handed to a list adapter.
 * The Done button copies the selected entry onto the fetched asset and sends an update with every
 * fetch flag of the layout turned off, closing the screen when the service replies. onStart and
 * onStop keep a public foreground flag.
 */
package com.jalriza.locator.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalriza.locator.Consts;
import com.jalriza.locator.adapters.ChangeStatusAdapter;
import com.jalriza.locator.databinding.ActivityChangeStatusBinding;
import com.jalriza.locator.models.soap.ArrayOfAssetBusinessStatusDTO;
import com.jalriza.locator.models.soap.AssetBusinessStatusDTO;
import com.jalriza.locator.models.soap.AssetDTO;
import com.jalriza.locator.models.soap.AssetEntitiesLayout;
import com.jalriza.locator.models.soap.CategoryDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.network.soap.SoapServices;

public class ChangeStatusActivity extends BaseActivity<ActivityChangeStatusBinding> {

    private ChangeStatusAdapter mAdapter;

    /**
     * Status list from the category lookup; it stays null until the second callback runs, which
     * the Done handler checks for.
     */
    private ArrayOfAssetBusinessStatusDTO assetBusinessStatusDTOs;

    /**
     * Asset from the first lookup; the Done handler changes it in place and sends it back.
     */
    private AssetDTO assetDTO;

    /**
     * True between onStart and onStop.
     */
    public boolean screenForeground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 40dp top and bottom padding on API 35 and above
            final float scale = getResources().getDisplayMetrics().density;
            // Rounds 40dp to the nearest pixel, e.g. density 2.625 gives 105 + 0.5 = 105.5, cast
            // to 105.
            int dpAsPixels = (int) (40 * scale + 0.5f);
            binding.relativeLayoutBaseActivity.setPadding(0, dpAsPixels, 0, dpAsPixels);
        }
    }

    @Override
    protected ActivityChangeStatusBinding bindLayout(LayoutInflater layoutInflater) {
        return ActivityChangeStatusBinding.inflate(layoutInflater);
    }

    @Override
    protected void prepareView(Bundle savedInstanceState) {
        setProgressBar();

        // get category_id from intent
        final long categoryId = getIntent().getLongExtra(Consts.CATEGORY_ID, 0);
        // Both ids default to 0 when the extra is absent.
        long asset_id = getIntent().getLongExtra(Consts.ASSET_ID, 0);
        // Dismissed only at the end of the nested category callback, after the list is set up.
        showLoader(ChangeStatusActivity.this);
        SoapServices.getInstance().findPopulatedAssetById(this, asset_id, new SoapServices.SoapInterface() {
            @Override
            public void onFinish(Object result) {
                assetDTO = new AssetDTO(result, new ExtendedSoapSerializationEnvelope());
                System.out.println("assetDTO = " + assetDTO);

                // Nested so the category lookup starts only after assetDTO is set, since marking
                // the selection needs it.
                SoapServices.getInstance().findPopulatedCategoryById(ChangeStatusActivity.this, categoryId, new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object result) {
                        //  1. Get all businessStatuses of asset

                        CategoryDTO category = new CategoryDTO(result, new ExtendedSoapSerializationEnvelope());
                        assetBusinessStatusDTOs = category.businessStatuses;
                        // An asset with no status leaves every item unselected; ids are compared
                        // as long values, and the loop stops at the first match.
                        if (assetDTO.assetBusinessStatus != null)
                            //  2. Set the selected property true of current selected status
                            for (int i = 0; i < assetBusinessStatusDTOs.size(); i++) {
                                AssetBusinessStatusDTO item = assetBusinessStatusDTOs.get(i);
                                if (item.id.longValue() == assetDTO.assetBusinessStatus.id.longValue()) {
                                    item.selected = true;
                                    break;
                                }
                            }

                        mAdapter = new ChangeStatusAdapter(ChangeStatusActivity.this, assetBusinessStatusDTOs);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ChangeStatusActivity.this));
                        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        binding.recyclerView.setAdapter(mAdapter);

                        dismissLoader();
                    }
                });
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled so repeat taps are ignored while the activity closes.
                binding.ivBack.setEnabled(false);
                finish();
            }
        });

        binding.ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the category callback has filled the list does nothing.
                if (assetBusinessStatusDTOs == null)
                    return;
                // Not re-enabled here; the screen closes from the update callback instead.
                binding.ivDone.setEnabled(false);

                //  1. Get the selected item as asset businessStatus
                for (int i = 0; i < assetBusinessStatusDTOs.size(); i++) {
                    // No break, so if several items are flagged the last one wins; if none is, the
                    // asset keeps the status it was loaded with.
                    AssetBusinessStatusDTO item = assetBusinessStatusDTOs.get(i);
                    if (item.selected) {
                        assetDTO.assetBusinessStatus = item;
                    }
                }

                //  2. Update the asset
                AssetEntitiesLayout assetEntitiesLayout = new AssetEntitiesLayout();
                assetEntitiesLayout.fetchCategoriess = false;
                assetEntitiesLayout.fetchCustomProperties = false;
                assetEntitiesLayout.fetchDepartments = false;
                assetEntitiesLayout.fetchGroups = false;
                assetEntitiesLayout.fetchImage = false;
                assetEntitiesLayout.fetchTags = false;
                // Custom properties are emptied so none are sent with this status update.
                assetDTO.customProperties.clear();
                SoapServices.getInstance().updateAssetByLayout(ChangeStatusActivity.this, assetDTO, assetEntitiesLayout, new SoapServices.SoapInterface() {
                    @Override
                    public void onFinish(Object result) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        screenForeground = true;
    }

    @Override
    protected void onStop() {
        // The flag is cleared before the superclass stops the activity.
        screenForeground = false;
        super.onStop();
    }
}
