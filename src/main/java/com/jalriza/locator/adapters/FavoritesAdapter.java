/*
 * Lists groups of saved searches, one group per list item, each labelled by its application name.
 * Binding builds a new vertical LinearLayout holding one inflated unit view per saved search and
 * puts it in the holder's container. Tapping a unit clears filters and opens either a result list
 * or, after a SOAP query, a map. A long press pins or unpins that search in the host's
 * mUserSavedDetails, saves it with a background task, then refreshes the drawer and the data. The
 * host activity must be a FavoriteSearchActivity, which every cast here assumes.
 */
package com.jalriza.locator.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.locator.R;
import com.jalriza.locator.activities.FavoriteSearchActivity;
import com.jalriza.locator.activities.SearchResultsActivity;
import com.jalriza.locator.managers.FiltersManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.GroupedSearch;
import com.jalriza.locator.models.soap.ArrayOfSavedSearchDTO;
import com.jalriza.locator.models.soap.ExtendedSoapSerializationEnvelope;
import com.jalriza.locator.models.soap.LocatorInternalQueryResultDTO;
import com.jalriza.locator.models.soap.SavedSearchDTO;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.room.UpdateExtraUserDetailsTask;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.MyViewHolder> {
    private ArrayList<GroupedSearch> items;
    private Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAssetName, tvDate;
        public ImageView ivMain;
        public RelativeLayout unitContainer;

        public MyViewHolder(View view) {
            super(view);
            unitContainer = (RelativeLayout) view.findViewById(R.id.unitContainer);
            tvAssetName = (TextView) view.findViewById(R.id.tvAssetName);
            ivMain = (ImageView) view.findViewById(R.id.ivMain);
        }
    }

    /**
     * Overwritten on every bind and used only within onBindViewHolder.
     */
    private LinearLayout row;

    public FavoritesAdapter(Activity activity, ArrayList<GroupedSearch> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favorites, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final GroupedSearch item = items.get(position);

        final ArrayOfSavedSearchDTO arrayOfSavedSearchDTO = item.getArrayOfSavedSearchDTO();

        row = createRow();

        // A recycled holder still contains the previous group's row, so it is emptied before the
        // new row is added.
        holder.unitContainer.removeAllViews();

        for (int i = 0; i < arrayOfSavedSearchDTO.size(); i++) {
            final SavedSearchDTO savedSearchDTO = arrayOfSavedSearchDTO.get(i);

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with no parent, so the XML root's layout params are dropped and row.addView
            // supplies defaults.
            View layout = inflater.inflate(R.layout.unit_favorites, null);

            final TextView tvAssetName = layout.findViewById(R.id.tvAssetName),
                    tvApplicationName = layout.findViewById(R.id.tvApplicationName);
            final ImageView ivMain = layout.findViewById(R.id.ivMain),
                    ivPin = layout.findViewById(R.id.ivPin);
            final RelativeLayout clickContainer = layout.findViewById(R.id.clickContainer);

            tvAssetName.setText(savedSearchDTO.name);

            tvApplicationName.setText(item.getApplicationName());

            // The application name appears only on the first unit, acting as the group heading.
            if (i == 0) {
                tvApplicationName.setVisibility(View.VISIBLE);
            } else {
                tvApplicationName.setVisibility(View.GONE);
            }

            // With no saved details, or with a different pinned ID, the pin keeps its visibility
            // from the layout. Each unit is freshly inflated, so no pin carries over from an
            // earlier bind.
            if (((FavoriteSearchActivity) activity).mUserSavedDetails != null) {
                if (((FavoriteSearchActivity) activity).mUserSavedDetails.getSavedSearchId() == savedSearchDTO.id) {
                    ivPin.setVisibility(View.VISIBLE);
                }
            }

            clickContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FiltersManager.getInstance().clearAllSelections();

                    // Result type 0 opens the list screen directly. Any other value queries
                    // current locations first and opens the map only if locations is non-null, so
                    // a null result does nothing.
                    if (SettingsManager.getInstance().getResultType() == 0) {
                        GuiManager.showSearchResultsActivity(activity, 0L, savedSearchDTO.id, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
                    } else {
                        SoapServices.getInstance().findAssetsCurrentLocationBySavedSearch(activity,
                                savedSearchDTO.id,
                                ((FavoriteSearchActivity) activity).assetEntitiesLayout,
                                ((FavoriteSearchActivity) activity).queryDTO,
                                new SoapServices.SoapInterface() {
                                    @Override
                                    public void onFinish(Object response) {
                                        LocatorInternalQueryResultDTO locatorInternalQueryResultDTO = new LocatorInternalQueryResultDTO(response, new ExtendedSoapSerializationEnvelope());

                                        if (locatorInternalQueryResultDTO.locations != null) {
                                            GuiManager.showMapActivity(activity, 0L, savedSearchDTO.id, SearchResultsActivity.SAVED_SEARCH_TYPE, null, false);
                                        }
                                    }
                                });
                    }
                }
            });

            clickContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press even when there are no details to
                    // update, so no click follows.
                    if (((FavoriteSearchActivity) activity).mUserSavedDetails == null) {
                        return true;
                    }
                    // Acts as a toggle. If ID 7 is pinned, long-pressing 7 resets it to 0 with a
                    // null name, while long-pressing 9 pins 9 and replaces 7.
                    if (((FavoriteSearchActivity) activity).mUserSavedDetails.getSavedSearchId() != savedSearchDTO.id) {
                        ((FavoriteSearchActivity) activity).mUserSavedDetails.setSavedSearchId(savedSearchDTO.id);
                        ((FavoriteSearchActivity) activity).mUserSavedDetails.setSavedSearchName(savedSearchDTO.name);
                    } else {
                        ((FavoriteSearchActivity) activity).mUserSavedDetails.setSavedSearchId(0L);
                        ((FavoriteSearchActivity) activity).mUserSavedDetails.setSavedSearchName(null);
                    }

                    // The callback refreshes the drawer and data whether or not the update
                    // succeeded.
                    UpdateExtraUserDetailsTask updateExtraUserDetailsTask = new UpdateExtraUserDetailsTask(activity, ((FavoriteSearchActivity) activity).mUserSavedDetails, new UpdateExtraUserDetailsTask.IOnPostExecute() {
                        @Override
                        public void onPostExecute(boolean success) {
                            ((FavoriteSearchActivity) activity).manageNavigationDrawer(activity);

                            ((FavoriteSearchActivity) activity).updateData();
                        }
                    });
                    // The thread-pool executor runs the task in parallel instead of queuing it
                    // behind other AsyncTasks.
                    updateExtraUserDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    return true;
                }
            });

            ((FavoriteSearchActivity) activity).setIcon(savedSearchDTO.icon, ivMain);

            row.addView(layout);
        }

        holder.unitContainer.addView(row);
    }

    /**
     * Builds a vertical container that fills the width and wraps its height, so units stack top to
     * bottom.
     */
    private LinearLayout createRow() {
        LinearLayout row = new LinearLayout(activity);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(llParam);

        return row;
    }

    @Override
    public int getItemCount() {
        // Counts groups, not individual saved searches.
        return items.size();
    }
}
