/*
 * Lists grouped saved searches for one tab, personal or shared, in a RecyclerView. The tab comes
 * from the "position" argument compared with TYPE_PERSONAL and TYPE_SHARED. updateData copies the
 * matching static list from FavoriteSearchActivity, sorts it by application name and refreshes the
 * adapter, showing a message when the list is empty. It relies on items, the adapter and the views
 * created in onCreateView, so it only works after that has run.
 */
package com.jalriza.locator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalriza.locator.R;
import com.jalriza.locator.activities.FavoriteSearchActivity;
import com.jalriza.locator.adapters.FavoritesAdapter;
import com.jalriza.locator.models.GroupedSearch;
import com.jalriza.locator.models.soap.ArrayOfSavedSearchDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class MainFragment extends Fragment {
    /**
     * Compared with the "position" argument; any other position leaves the list empty with no
     * message shown.
     */
    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_SHARED = 2;

    private TextView tvNoResults;
    public int type;
    private ArrayList<GroupedSearch> items;
    private FavoritesAdapter mAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swiperefresh;

	private HashMap<String, ArrayOfSavedSearchDTO> hashMap;
    /**
     * Cast and store views in the global variables
     *
     * @param view is a parent view
     */
	private void findViews(View view) {
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		tvNoResults = (TextView) view.findViewById(R.id.tvNoResults);
		swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
	}

    /**
     * @param position position of the fragment
     * @return a new instance of fragment
     */
    public static MainFragment newInstance(int position) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public MainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        findViews(view);

        items = new ArrayList<GroupedSearch>();
        mAdapter = new FavoritesAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // The tab type is read after the adapter is set up and before any updateData call can use
        // it.
        type = getArguments().getInt("position", 0);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; the reload itself is left to the activity's
                // searchFavorites.
                swiperefresh.setRefreshing(false);
                ((FavoriteSearchActivity)getActivity()).searchFavorites();
            }
        });

        return view;
    }

    public void updateData() {
        // Clearing first lets repeated calls replace the list rather than add to it.
        items.clear();
        tvNoResults.setVisibility(View.GONE);
        if (type == TYPE_PERSONAL) {
            items.addAll(FavoriteSearchActivity.personalGroupedSearches);
            if (items.size() == 0) {
                showNoResults(getString(R.string.no_favorites_results));
            }
        }
        if (type == TYPE_SHARED) {
            items.addAll(FavoriteSearchActivity.sharedGroupSearched);
            if (items.size() == 0) {
                showNoResults(getString(R.string.no_shared_results));
            }
        }

        sortItems();
        mAdapter.notifyDataSetChanged();
    }

    private void sortItems() {
        Collections.sort(items, new Comparator<GroupedSearch>() {
            @Override
            public int compare(GroupedSearch o1, GroupedSearch o2) {
                // Ascending String order is case-sensitive: "Zeta" sorts before "alpha" because
                // uppercase letters come first.
                return o1.getApplicationName().compareTo(o2.getApplicationName());
            }
        });
    }

    /**
     * Sets a specific text about no results
     *
     * @param text to be set
     */
    public void showNoResults(String text) {
        // Shown by updateData when the selected list is empty, and hidden again at the start of
        // the next updateData call.
        tvNoResults.setText(text);
        tvNoResults.setVisibility(View.VISIBLE);
    }

}
