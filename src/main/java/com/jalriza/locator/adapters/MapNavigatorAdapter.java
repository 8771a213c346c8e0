/*
 * Lists AreaDataDTO entries for the map navigator. Each row shows the area's name, its asset
 * count, a badge with the number of pending events at the most severe level that has any, and an
 * icon picked from the hosting MapActivity's drillDownCounter. The arrow shows only when
 * MapActivity.isAreaCanBeDrilledDown accepts the area. The arrow and the row body both call
 * drillDownNavigator with the bound area, so the host has to be a MapActivity.
 */
package com.jalriza.locator.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.locator.R;
import com.jalriza.locator.activities.MapActivity;
import com.jalriza.locator.models.soap.AreaDataDTO;
import com.jalriza.locator.models.soap.ArrayOfAreaDataDTO;

/**
 * Holds a reference to the ArrayOfAreaDataDTO and reads it by position; getItemCount takes its
 * size.
 */
public class MapNavigatorAdapter extends RecyclerView.Adapter<MapNavigatorAdapter.MyViewHolder> {

    private ArrayOfAreaDataDTO items;
    private Activity activity;

    public MapNavigatorAdapter(Activity activity, ArrayOfAreaDataDTO items) {
        this.items = items;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvAssetsNum;
        public TextView tvPendingEvents;
        public RelativeLayout dataContainer;
        public LinearLayout arrowContainer;
        public ImageView ivMain;
        public ImageView ivArrow;
        public RelativeLayout badgeContainer;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvAssetsNum = view.findViewById(R.id.tvAssetsNum);
            tvPendingEvents = view.findViewById(R.id.tvPendingEvents);
            dataContainer = view.findViewById(R.id.dataContainer);
            arrowContainer = view.findViewById(R.id.arrowContainer);
            ivMain = view.findViewById(R.id.ivMain);
            ivArrow = view.findViewById(R.id.ivArrow);
            badgeContainer = view.findViewById(R.id.badgeContainer);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_map_navigator, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The area is final so both click listeners below capture it for this bind.
        final AreaDataDTO areaDataDTO = items.get(position);

        holder.tvName.setText(areaDataDTO.name);
        // Concatenating with "" makes a String; passing a bare int to TextView.setText would be
        // read as a resource id.
        holder.tvAssetsNum.setText("" + areaDataDTO.numberOfAssets);

        // Recycled rows may carry a hidden arrow or a shown badge from an earlier area, so both go
        // back to their defaults before the checks below.
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.badgeContainer.setVisibility(View.GONE);

        // Only one level is shown, checked in the order critical, high, medium, low. Example: 0
        // critical, 2 high and 5 medium shows 2. If all are empty the badge stays hidden. All four
        // lists are read, so they must be non-null.
        if(areaDataDTO.criticalEvents.size() > 0) {
            holder.badgeContainer.setVisibility(View.VISIBLE);
            holder.tvPendingEvents.setText("" + areaDataDTO.criticalEvents.size());
        } else if(areaDataDTO.highEvents.size() > 0) {
            holder.badgeContainer.setVisibility(View.VISIBLE);
            holder.tvPendingEvents.setText("" + areaDataDTO.highEvents.size());
        } else if(areaDataDTO.mediumEvents.size() > 0) {
            holder.badgeContainer.setVisibility(View.VISIBLE);
            holder.tvPendingEvents.setText("" + areaDataDTO.mediumEvents.size());
        } else if(areaDataDTO.lowEvents.size() > 0) {
            holder.badgeContainer.setVisibility(View.VISIBLE);
            holder.tvPendingEvents.setText("" + areaDataDTO.lowEvents.size());
        }

        // Only the arrow image is hidden; both tap listeners are still set below.
        if(!MapActivity.isAreaCanBeDrilledDown(areaDataDTO)) {
            holder.ivArrow.setVisibility(View.GONE);
        }

        // Counter values 0 to 4 map to site, building, floor, area and zone; any other value sets
        // no image here.
        if(((MapActivity) activity).drillDownCounter == 0) {
            holder.ivMain.setImageResource(R.drawable.navigation_1_site);
        } else if(((MapActivity) activity).drillDownCounter == 1) {
            holder.ivMain.setImageResource(R.drawable.navigation_2_building);
        } else if(((MapActivity) activity).drillDownCounter == 2) {
            holder.ivMain.setImageResource(R.drawable.navigation_3_floor);
        } else if(((MapActivity) activity).drillDownCounter == 3) {
            holder.ivMain.setImageResource(R.drawable.navigation_4_area);
        } else if(((MapActivity) activity).drillDownCounter == 4) {
            holder.ivMain.setImageResource(R.drawable.navigation_5_zone);
        }

        // Arrow and row body run the same action, so the whole row works as one tap target.
        holder.arrowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MapActivity) activity).drillDownNavigator(areaDataDTO);
            }
        });

        holder.dataContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MapActivity) activity).drillDownNavigator(areaDataDTO);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
