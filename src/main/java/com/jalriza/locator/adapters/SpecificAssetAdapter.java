/*
 * Lists LocationInternalDTO results from a specific-asset search. Each row shows the asset's name,
 * plus its application id, serial number and the device id of its first attached tag when they
 * exist, and its primary category icon through the host, which is cast to
 * FindSpecificAssetActivity. A row tap reads the result type from SettingsManager and opens either
 * the search results screen or the map for that asset id.
 */
package com.jalriza.locator.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.locator.R;
import com.jalriza.locator.activities.FindSpecificAssetActivity;
import com.jalriza.locator.activities.SearchResultsActivity;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.soap.ArrayOfLocationInternalDTO;
import com.jalriza.locator.models.soap.LocationInternalDTO;
import com.jalriza.locator.models.soap.TagDTO;

public class SpecificAssetAdapter extends RecyclerView.Adapter<SpecificAssetAdapter.MyViewHolder> {

    /**
     * Read by position in onBindViewHolder; getItemCount takes its size.
     */
    private ArrayOfLocationInternalDTO items;
    private Activity activity;

    public SpecificAssetAdapter(Activity activity, ArrayOfLocationInternalDTO items) {
        this.items = items;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAssetName;
        public TextView tvAssetId;
        public TextView tvSerialNumber;
        public TextView tvTagId;
        public ImageView ivMain;
        public RelativeLayout dataContainer;

        public MyViewHolder(View view) {
            super(view);
            tvAssetName = view.findViewById(R.id.tvAssetName);
            tvAssetId = view.findViewById(R.id.tvAssetId);
            tvSerialNumber = view.findViewById(R.id.tvSerialNumber);
            tvTagId = view.findViewById(R.id.tvTagId);
            ivMain = view.findViewById(R.id.ivMain);
            dataContainer = view.findViewById(R.id.dataContainer);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_specific_asset, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final LocationInternalDTO locationInternalDTO = items.get(position);

        // Each entry needs a non-null locationDTO and asset, since every field below is read
        // through them without checks.
        holder.tvAssetName.setText(locationInternalDTO.locationDTO.asset.name);

        // The optional fields start hidden because holders are recycled; each is shown again only
        // when its value is present.
        holder.tvAssetId.setVisibility(View.GONE);
        holder.tvTagId.setVisibility(View.GONE);

        if(locationInternalDTO.locationDTO.asset.applicationId != null) {
            holder.tvAssetId.setVisibility(View.VISIBLE);
            holder.tvAssetId.setText(locationInternalDTO.locationDTO.asset.applicationId);
        }

        // Only the first attached tag is shown. It is cast to TagDTO, and its deviceId is turned
        // into text by concatenation. Example: an asset with 3 tags shows the first tag's id. An
        // empty tag list keeps the field hidden.
        if(locationInternalDTO.locationDTO.asset.attachedTags.size() > 0) {
            holder.tvTagId.setVisibility(View.VISIBLE);
            holder.tvTagId.setText(((TagDTO) locationInternalDTO.locationDTO.asset.attachedTags.get(0)).deviceId + "");
        }

        // The serial number follows the same hide-then-show order as the other optional fields, so
        // a recycled row never keeps an old serial.
        holder.tvSerialNumber.setVisibility(View.GONE);
        if(locationInternalDTO.locationDTO.asset.serialNo != null) {
            holder.tvSerialNumber.setVisibility(View.VISIBLE);
            holder.tvSerialNumber.setText(locationInternalDTO.locationDTO.asset.serialNo);
        }

        ((FindSpecificAssetActivity) activity).setIcon(locationInternalDTO.locationDTO.asset.primaryCategory.icon, holder.ivMain);

        // The listener captures this bind's DTO; a recycled holder gets a new listener for its new
        // asset on each bind.
        holder.dataContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // result type 0 shows a list, anything else the map
                if(SettingsManager.getInstance().getResultType() == 0) {
                    // Both branches pass the same asset id, 0L and ASSET_SEARCH_TYPE; only the map
                    // call takes a trailing false.
                    GuiManager.showSearchResultsActivity(activity, locationInternalDTO.locationDTO.asset.id, 0L, SearchResultsActivity.ASSET_SEARCH_TYPE, null);
                } else {
                    GuiManager.showMapActivity(activity, locationInternalDTO.locationDTO.asset.id, 0L, SearchResultsActivity.ASSET_SEARCH_TYPE, null, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the result list; an empty list shows no rows.
        return items.size();
    }
}
