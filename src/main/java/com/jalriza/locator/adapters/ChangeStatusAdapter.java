/*
 * Shows a list of asset business statuses as a single-choice list, where the selection lives in
 * each DTO's selected flag. Callers therefore read the choice back from the same list they passed
 * in. Each row shows the name, a check mark when selected, and an icon drawn by the host activity.
 * The host must be a ChangeStatusActivity, or the cast in onBindViewHolder fails. Tapping a row
 * clears every flag, marks that row and redraws the whole list.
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
import com.jalriza.locator.activities.ChangeStatusActivity;
import com.jalriza.locator.models.soap.ArrayOfAssetBusinessStatusDTO;
import com.jalriza.locator.models.soap.AssetBusinessStatusDTO;

public class ChangeStatusAdapter extends RecyclerView.Adapter<ChangeStatusAdapter.MyViewHolder> {
    private ArrayOfAssetBusinessStatusDTO items;
    private Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivSelected, ivMain;
        public RelativeLayout mainContainer;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            ivSelected = (ImageView) view.findViewById(R.id.ivSelected);
            ivMain = (ImageView) view.findViewById(R.id.ivMain);
            mainContainer = (RelativeLayout) view.findViewById(R.id.mainContainer);
        }
    }

    public ChangeStatusAdapter(Activity activity, ArrayOfAssetBusinessStatusDTO items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_change_status, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AssetBusinessStatusDTO assetBusinessStatusDTO = items.get(position);

        holder.tvName.setText(assetBusinessStatusDTO.name);

        // Reset to hidden first, because a recycled holder may still show the check mark from a
        // previously selected row.
        holder.ivSelected.setVisibility(View.GONE);
        if (assetBusinessStatusDTO.selected) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        }

        ((ChangeStatusActivity) activity).setIcon(assetBusinessStatusDTO.icon, holder.ivMain);

        holder.mainContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears all flags before setting the tapped one, so exactly one status is
                // selected after any tap.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).selected = false;
                }

                assetBusinessStatusDTO.selected = true;

                // Rebinds every row, since the previously selected row may be anywhere in the
                // list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
