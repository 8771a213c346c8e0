/*
 * Wraps the view tree of the activity_favorite_search layout in a holder whose public final fields
 * reach the drawer, its list, the tabs, the pager, the back and hamburger icons and the included
 * progress bar. Both inflate overloads build the tree with the LayoutInflater and then pass its
 * root to bind. A caller that already has the tree can call bind directly. bind looks up every
 * required child by id in a fixed order. It then either builds the holder in a single constructor
 * call or throws, naming the first id that was not found.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalriza.locator.R;

public final class ActivityFavoriteSearchBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as RelativeLayout, so bind must be
   * given a root of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout hamburgerContainer;

  /**
   * Holds the nested binding rather than the raw included view, because bind wraps the included
   * root with GeneralProgressBarBinding.bind.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ListView navigationDrawerListView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root and not by
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only path in, and every field is assigned exactly once from the values
   * bind resolved.
   */
  private ActivityFavoriteSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout hamburgerContainer,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivHamburger,
      @NonNull ListView navigationDrawerListView,
      @NonNull RelativeLayout relativeLayoutBaseActivity, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.hamburgerContainer = hamburgerContainer;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivBack = ivBack;
    this.ivHamburger = ivHamburger;
    this.navigationDrawerListView = navigationDrawerListView;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand. When attachToParent is true, parent
    // must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_favorite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the failed
    // lookup. For example: "Missing required view with ID: com.jalriza.locator:id/viewpager".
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
      // The included view is bound right after its null check, before the remaining lookups run.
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

      id = R.id.navigationDrawerListView;
      ListView navigationDrawerListView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerListView == null) {
        break missingId;
      }

      // No id is recorded here, because findChildViewById searches below the root. The root fills
      // this field by cast, so a root of another class fails with ClassCastException rather than a
      // missing-id message.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight required lookups returned a view.
      return new ActivityFavoriteSearchBinding((RelativeLayout) rootView, drawerLayout,
          hamburgerContainer, binding_includeGeneralProgressBarLayout, ivBack, ivHamburger,
          navigationDrawerListView, relativeLayoutBaseActivity, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract: bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
