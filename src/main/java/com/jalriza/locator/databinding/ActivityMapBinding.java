/*
 * Binds the views of the activity_map layout into typed, non-null fields so the activity can use
 * them without looking each one up itself. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up every required view under the root, wraps the included progress-bar layout in its
 * own binding, and hands all of them to the private constructor. If any view is absent it throws
 * instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalriza.locator.R;
import com.jalriza.locator.customViews.MapView;

/**
 * Instances never change: every field is final and set once by the constructor, which only bind
 * calls, so a binding refers to the same view objects for its whole life.
 */
public final class ActivityMapBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the same object as relativeLayoutBaseActivity; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout areaContainer;

  @NonNull
  public final LinearLayout assetsContainer;

  /**
   * Filled from the view whose id is drawer_layout, which is spelled differently from this field,
   * so search the layout for that id when renaming either one.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout fabContainer;

  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  @NonNull
  public final FloatingActionButton fabRefresh;

  @NonNull
  public final LinearLayout fragmentsContainer;

  @NonNull
  public final RelativeLayout hamburgerContainer;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds a typed binding for the included progress-bar layout rather than a plain View; the
   * included views are reached through the fields of GeneralProgressBarBinding.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivAreas;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMapProximity;

  @NonNull
  public final ImageView ivNavigationProximity;

  @NonNull
  public final ImageView ivNavigatorBack;

  @NonNull
  public final ImageView ivNavigatorClose;

  @NonNull
  public final ImageView ivNavigatorUp;

  @NonNull
  public final ImageView ivNearMe;

  @NonNull
  public final ImageView ivSelectAssetClose;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout moreDataContainer;

  @NonNull
  public final ListView navigationDrawerListView;

  @NonNull
  public final RelativeLayout navigatorContainer;

  @NonNull
  public final RelativeLayout navigatorHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final LinearLayout selectAssetContainer;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvSearchResults;

  /**
   * Private, so an instance can only come from bind, which has already checked that no argument is
   * null; each argument is stored without further checks.
   */
  private ActivityMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout areaContainer, @NonNull LinearLayout assetsContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout fabContainer,
      @NonNull FloatingActionButton fabCurrentLocation, @NonNull FloatingActionButton fabRefresh,
      @NonNull LinearLayout fragmentsContainer, @NonNull RelativeLayout hamburgerContainer,
      @NonNull RelativeLayout header,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout,
      @NonNull ImageView ivAreas, @NonNull ImageView ivBack, @NonNull ImageView ivHamburger,
      @NonNull ImageView ivList, @NonNull ImageView ivMapProximity,
      @NonNull ImageView ivNavigationProximity, @NonNull ImageView ivNavigatorBack,
      @NonNull ImageView ivNavigatorClose, @NonNull ImageView ivNavigatorUp,
      @NonNull ImageView ivNearMe, @NonNull ImageView ivSelectAssetClose, @NonNull MapView mapView,
      @NonNull RelativeLayout moreDataContainer, @NonNull ListView navigationDrawerListView,
      @NonNull RelativeLayout navigatorContainer, @NonNull RelativeLayout navigatorHeader,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayoutBaseActivity,
      @NonNull LinearLayout selectAssetContainer, @NonNull TextView tvArea,
      @NonNull TextView tvNoResults, @NonNull TextView tvSearchResults) {
    this.rootView = rootView;
    this.areaContainer = areaContainer;
    this.assetsContainer = assetsContainer;
    this.drawerLayout = drawerLayout;
    this.fabContainer = fabContainer;
    this.fabCurrentLocation = fabCurrentLocation;
    this.fabRefresh = fabRefresh;
    this.fragmentsContainer = fragmentsContainer;
    this.hamburgerContainer = hamburgerContainer;
    this.header = header;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivAreas = ivAreas;
    this.ivBack = ivBack;
    this.ivHamburger = ivHamburger;
    this.ivList = ivList;
    this.ivMapProximity = ivMapProximity;
    this.ivNavigationProximity = ivNavigationProximity;
    this.ivNavigatorBack = ivNavigatorBack;
    this.ivNavigatorClose = ivNavigatorClose;
    this.ivNavigatorUp = ivNavigatorUp;
    this.ivNearMe = ivNearMe;
    this.ivSelectAssetClose = ivSelectAssetClose;
    this.mapView = mapView;
    this.moreDataContainer = moreDataContainer;
    this.navigationDrawerListView = navigationDrawerListView;
    this.navigatorContainer = navigatorContainer;
    this.navigatorHeader = navigatorHeader;
    this.recyclerView = recyclerView;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.selectAssetContainer = selectAssetContainer;
    this.tvArea = tvArea;
    this.tvNoResults = tvNoResults;
    this.tvSearchResults = tvSearchResults;
  }

  /**
   * Returns the root view that the ViewBinding interface asks for, narrowed to RelativeLayout
   * because bind casts the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_* attributes of the root get no
   * parent to resolve against and the caller must place the root in a hierarchy itself.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the root is then added with
   * parent.addView; with a null parent only false is usable.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters and the
    // returned View is the layout root itself rather than the parent, which bind needs for its
    // lookups and casts.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root; addView without an
    // index appends it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as long as it holds every required id; the root must be a
   * RelativeLayout, otherwise the casts near the end throw ClassCastException after all lookups
   * have passed.
   */
  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw with id still holding the id that was not found; ids are checked in
    // this fixed order, so when several are missing only the first is named.
    missingId: {
      id = R.id.areaContainer;
      // findChildViewById returns null when no view with that id exists under rootView, which the
      // null checks rely on; its generic result is inferred from the variable, so a view of
      // another type with this id fails with ClassCastException at the assignment.
      RelativeLayout areaContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaContainer == null) {
        break missingId;
      }

      id = R.id.assetsContainer;
      LinearLayout assetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetsContainer == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fabContainer;
      LinearLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fabCurrentLocation;
      FloatingActionButton fabCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.fabRefresh;
      FloatingActionButton fabRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = R.id.fragmentsContainer;
      LinearLayout fragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.hamburgerContainer;
      RelativeLayout hamburgerContainer = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Looked up as a plain View because the field keeps a binding object built from it, not the
      // view.
      id = R.id.includeGeneralProgressBarLayout;
      View includeGeneralProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGeneralProgressBarLayout == null) {
        break missingId;
      }
      // Runs only after every earlier lookup has succeeded; any exception
      // GeneralProgressBarBinding.bind throws leaves bind unchanged and does not go through the
      // missing-id message.
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.ivAreas;
      ImageView ivAreas = ViewBindings.findChildViewById(rootView, id);
      if (ivAreas == null) {
        break missingId;
      }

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

      id = R.id.ivList;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivMapProximity;
      ImageView ivMapProximity = ViewBindings.findChildViewById(rootView, id);
      if (ivMapProximity == null) {
        break missingId;
      }

      id = R.id.ivNavigationProximity;
      ImageView ivNavigationProximity = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationProximity == null) {
        break missingId;
      }

      id = R.id.ivNavigatorBack;
      ImageView ivNavigatorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigatorBack == null) {
        break missingId;
      }

      id = R.id.ivNavigatorClose;
      ImageView ivNavigatorClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigatorClose == null) {
        break missingId;
      }

      id = R.id.ivNavigatorUp;
      ImageView ivNavigatorUp = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigatorUp == null) {
        break missingId;
      }

      id = R.id.ivNearMe;
      ImageView ivNearMe = ViewBindings.findChildViewById(rootView, id);
      if (ivNearMe == null) {
        break missingId;
      }

      id = R.id.ivSelectAssetClose;
      ImageView ivSelectAssetClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAssetClose == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.moreDataContainer;
      RelativeLayout moreDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreDataContainer == null) {
        break missingId;
      }

      id = R.id.navigationDrawerListView;
      ListView navigationDrawerListView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerListView == null) {
        break missingId;
      }

      id = R.id.navigatorContainer;
      RelativeLayout navigatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorContainer == null) {
        break missingId;
      }

      id = R.id.navigatorHeader;
      RelativeLayout navigatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (navigatorHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id stays as it was because this step cannot
      // report a missing view; a root of another type throws ClassCastException here.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.selectAssetContainer;
      LinearLayout selectAssetContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAssetContainer == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tvSearchResults;
      TextView tvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResults == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every field of the new binding is
      // non-null; rootView is cast again, giving the same object as relativeLayoutBaseActivity.
      return new ActivityMapBinding((RelativeLayout) rootView, areaContainer, assetsContainer,
          drawerLayout, fabContainer, fabCurrentLocation, fabRefresh, fragmentsContainer,
          hamburgerContainer, header, binding_includeGeneralProgressBarLayout, ivAreas, ivBack,
          ivHamburger, ivList, ivMapProximity, ivNavigationProximity, ivNavigatorBack,
          ivNavigatorClose, ivNavigatorUp, ivNearMe, ivSelectAssetClose, mapView, moreDataContainer,
          navigationDrawerListView, navigatorContainer, navigatorHeader, recyclerView,
          relativeLayoutBaseActivity, selectAssetContainer, tvArea, tvNoResults, tvSearchResults);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/fabRefresh
    // when fabRefresh was the first view not found, instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once from bind, and so from either inflate method, rather than leaving a null to
    // surface later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
