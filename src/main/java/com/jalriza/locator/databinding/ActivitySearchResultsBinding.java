/*
 * Builds a typed holder for the views of the search results screen, looked up once by id so
 * callers use fields instead of repeated lookups. Both inflate methods inflate the
 * activity_search_results layout and pass its root to bind, which looks up each view and
 * constructs the holder. The @NonNull views must exist or bind throws before any instance is made.
 * The @Nullable ones are stored as found and may be null. The included progress bar is wrapped in
 * its own GeneralProgressBarBinding rather than kept as a raw View.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

public final class ActivitySearchResultsBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind sets it to the same object as
   * relativeLayoutBaseActivity.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout hamburgerContainer;

  /**
   * Nested binding made by GeneralProgressBarBinding.bind from the included child view, so callers
   * reach the progress bar's views through it.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ImageView ivMap;

  /**
   * May be null when the bound hierarchy has no view with this id, because bind looks it up
   * without a null check; guard every use.
   */
  @Nullable
  public final ImageView ivProximity;

  @NonNull
  public final ImageView ivSort;

  /**
   * Like ivProximity, this and listTitleEnvironmental are read without a check in bind and can be
   * null.
   */
  @Nullable
  public final LinearLayout listTitle;

  @Nullable
  public final LinearLayout listTitleEnvironmental;

  @NonNull
  public final ListView navigationDrawerListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @Nullable
  public final LinearLayout rightButtonsContainer;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @Nullable
  public final TextView tvCategory;

  @Nullable
  public final TextView tvECategory;

  @Nullable
  public final TextView tvEName;

  @Nullable
  public final TextView tvEStatus;

  @Nullable
  public final TextView tvEUpdated;

  @Nullable
  public final TextView tvLocation;

  @Nullable
  public final TextView tvName;

  @NonNull
  public final TextView tvNoResults;

  @Nullable
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  public final TextView tvUpdated;

  private ActivitySearchResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout hamburgerContainer,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivHamburger, @NonNull ImageView ivMap, @Nullable ImageView ivProximity,
      @NonNull ImageView ivSort, @Nullable LinearLayout listTitle,
      @Nullable LinearLayout listTitleEnvironmental, @NonNull ListView navigationDrawerListView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayoutBaseActivity,
      @Nullable LinearLayout rightButtonsContainer, @NonNull SwipeRefreshLayout swiperefresh,
      @Nullable TextView tvCategory, @Nullable TextView tvECategory, @Nullable TextView tvEName,
      @Nullable TextView tvEStatus, @Nullable TextView tvEUpdated, @Nullable TextView tvLocation,
      @Nullable TextView tvName, @NonNull TextView tvNoResults, @Nullable TextView tvStatus,
      @NonNull TextView tvTitle, @Nullable TextView tvUpdated) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.hamburgerContainer = hamburgerContainer;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivBack = ivBack;
    this.ivHamburger = ivHamburger;
    this.ivMap = ivMap;
    this.ivProximity = ivProximity;
    this.ivSort = ivSort;
    this.listTitle = listTitle;
    this.listTitleEnvironmental = listTitleEnvironmental;
    this.navigationDrawerListView = navigationDrawerListView;
    this.recyclerView = recyclerView;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.rightButtonsContainer = rightButtonsContainer;
    this.swiperefresh = swiperefresh;
    this.tvCategory = tvCategory;
    this.tvECategory = tvECategory;
    this.tvEName = tvEName;
    this.tvEStatus = tvEStatus;
    this.tvEUpdated = tvEUpdated;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNoResults = tvNoResults;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same instance as relativeLayoutBaseActivity, typed as RelativeLayout by the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflater has no parent from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent without adding it; adding happens separately below.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw, so after an attach the root stays in parent even
    // though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Required views break out with their id on absence; optional ones may stay null.
    int id;
    // id is overwritten before each required lookup, so a break leaves it holding the first absent
    // required id in this order; views after that one are never looked up.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.hamburgerContainer;
      RelativeLayout hamburgerContainer = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerContainer == null) {
        break missingId;
      }

      id = R.id.includeGeneralProgressBarLayout;
      View includeGeneralProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGeneralProgressBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHamburger;
      ImageView ivHamburger = ViewBindings.findChildViewById(rootView, id);
      if (ivHamburger == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // Optional lookup: the constant is passed directly, leaving id untouched, and a null result
      // does not break out.
      ImageView ivProximity = ViewBindings.findChildViewById(rootView, R.id.ivProximity);

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      LinearLayout listTitle = ViewBindings.findChildViewById(rootView, R.id.listTitle);

      LinearLayout listTitleEnvironmental = ViewBindings.findChildViewById(rootView, R.id.listTitleEnvironmental);

      id = R.id.navigationDrawerListView;
      ListView navigationDrawerListView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerListView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      LinearLayout rightButtonsContainer = ViewBindings.findChildViewById(rootView, R.id.rightButtonsContainer);

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      TextView tvCategory = ViewBindings.findChildViewById(rootView, R.id.tvCategory);

      TextView tvECategory = ViewBindings.findChildViewById(rootView, R.id.tvECategory);

      TextView tvEName = ViewBindings.findChildViewById(rootView, R.id.tvEName);

      TextView tvEStatus = ViewBindings.findChildViewById(rootView, R.id.tvEStatus);

      TextView tvEUpdated = ViewBindings.findChildViewById(rootView, R.id.tvEUpdated);

      TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      TextView tvUpdated = ViewBindings.findChildViewById(rootView, R.id.tvUpdated);

      // rootView is passed twice in effect, once as the root and once as
      // relativeLayoutBaseActivity.
      return new ActivitySearchResultsBinding((RelativeLayout) rootView, drawerLayout,
          hamburgerContainer, binding_includeGeneralProgressBarLayout, ivBack, ivHamburger, ivMap,
          ivProximity, ivSort, listTitle, listTitleEnvironmental, navigationDrawerListView,
          recyclerView, relativeLayoutBaseActivity, rightButtonsContainer, swiperefresh, tvCategory,
          tvECategory, tvEName, tvEStatus, tvEUpdated, tvLocation, tvName, tvNoResults, tvStatus,
          tvTitle, tvUpdated);
    }
    // Example: with drawer_layout present and hamburgerContainer absent, id holds
    // R.id.hamburgerContainer, and getResourceName returns its full name in the form
    // package:id/hamburgerContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the exact view the layout lacks, so a mismatched layout fails at bind time
    // instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
