/*
 * Binds the activity_main layout: a navigation drawer with its list, three floating action
 * buttons, a hamburger icon, placeholder, circular and splash images, a spinner, a name label and
 * an included progress bar. Both inflate overloads inflate the layout and pass the root to bind.
 * bind checks each required child in a fixed order. It either builds the holder in one constructor
 * call or throws, naming the first id that came back null. The root is cast to RelativeLayout, so
 * the layout must have one at its top.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalriza.locator.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as relativeLayoutBaseActivity.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabAdvancedSearch;

  @NonNull
  public final FloatingActionButton fabFavorite;

  @NonNull
  public final FloatingActionButton fabSpecificAsset;

  @NonNull
  public final RelativeLayout hamburgerContainer;

  /**
   * A nested binding for the included progress-bar layout, produced by
   * GeneralProgressBarBinding.bind in bind.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ImageView ivPlaceHolder;

  /**
   * Typed as the shapeimageview CircularImageView. If a view of another class carries this id, the
   * assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final CircularImageView ivRealImage;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ListView navigationDrawerListView;

  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvName;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fabAdvancedSearch,
      @NonNull FloatingActionButton fabFavorite,
      @NonNull FloatingActionButton fabSpecificAsset,
      @NonNull RelativeLayout hamburgerContainer,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout,
      @NonNull ImageView ivHamburger, @NonNull ImageView ivPlaceHolder,
      @NonNull CircularImageView ivRealImage, @NonNull ImageView ivSplash,
      @NonNull ListView navigationDrawerListView,
      @NonNull RelativeLayout relativeLayoutBaseActivity, @NonNull Spinner spinner,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fabAdvancedSearch = fabAdvancedSearch;
    this.fabFavorite = fabFavorite;
    this.fabSpecificAsset = fabSpecificAsset;
    this.hamburgerContainer = hamburgerContainer;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivHamburger = ivHamburger;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivRealImage = ivRealImage;
    this.ivSplash = ivSplash;
    this.navigationDrawerListView = navigationDrawerListView;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.spinner = spinner;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A requested attachment is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id holding its resource id. With fabFavorite and tvName
    // both absent, fabFavorite is reported, because it is checked first.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fabAdvancedSearch;
      FloatingActionButton fabAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.fabFavorite;
      FloatingActionButton fabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (fabFavorite == null) {
        break missingId;
      }

      id = R.id.fabSpecificAsset;
      FloatingActionButton fabSpecificAsset = ViewBindings.findChildViewById(rootView, id);
      if (fabSpecificAsset == null) {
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
      // The included root is wrapped before ivHamburger and the later lookups run.
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.ivHamburger;
      ImageView ivHamburger = ViewBindings.findChildViewById(rootView, id);
      if (ivHamburger == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivRealImage;
      CircularImageView ivRealImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRealImage == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.navigationDrawerListView;
      ListView navigationDrawerListView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerListView == null) {
        break missingId;
      }

      // Filled by casting the root, because findChildViewById searches below the root. This field
      // can never be the id named in the error.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only when all thirteen required lookups returned views.
      return new ActivityMainBinding((RelativeLayout) rootView, drawerLayout, fabAdvancedSearch,
          fabFavorite, fabSpecificAsset, hamburgerContainer, binding_includeGeneralProgressBarLayout,
          ivHamburger, ivPlaceHolder, ivRealImage, ivSplash, navigationDrawerListView,
          relativeLayoutBaseActivity, spinner, tvName);
    }
    // getResourceName yields "package:type/entry". A missing spinner, for example, is reported as
    // "Missing required view with ID: com.jalriza.locator:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the single first missing view is named. Any other absent views go unreported until that
    // one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
