/*
 * Gives typed access to the views of the activity_advanced_search layout, so callers do not look
 * views up by id. The two inflate methods inflate the layout, attach it to a parent if asked, and
 * pass the root to bind. bind looks up each required child by id in a fixed order, wraps the
 * included progress bar layout in its own binding, and builds the object only when every lookup
 * succeeds. The first id that is not found makes bind throw with that resource's name. The layout
 * root must itself be a RelativeLayout, and it is stored both as rootView and as
 * relativeLayoutBaseActivity.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

public final class ActivityAdvancedSearchBinding implements ViewBinding {
  /**
   * The same object as relativeLayoutBaseActivity, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of five groups (categories, departments, groups, locations, statuses) has a matching
   * container, icon, trash icon, selected-text view and count view among the fields below.
   */
  @NonNull
  public final RelativeLayout categoriesContainer;

  @NonNull
  public final RelativeLayout departmentsContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout groupsContainer;

  @NonNull
  public final RelativeLayout hamburgerContainer;

  /**
   * A nested binding rather than a raw View, built by GeneralProgressBarBinding.bind from the view
   * that the include tag produces.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategoriesTrash;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivDepartments;

  @NonNull
  public final ImageView ivDepartmentsTrash;

  @NonNull
  public final ImageView ivGroups;

  @NonNull
  public final ImageView ivGroupsTrash;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ImageView ivLocations;

  @NonNull
  public final ImageView ivLocationsTrash;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivStatuses;

  @NonNull
  public final ImageView ivStatusesTrash;

  /**
   * A trash icon of its own, separate from the five per-group trash icons.
   */
  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final RelativeLayout locationsContainer;

  @NonNull
  public final ListView navigationDrawerListView;

  /**
   * This is the layout root itself, not a child view found by id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final RelativeLayout statusesContainer;

  @NonNull
  public final TextView tvSelectedCategories;

  @NonNull
  public final TextView tvSelectedCategoriesNum;

  @NonNull
  public final TextView tvSelectedDepartments;

  @NonNull
  public final TextView tvSelectedDepartmentsNum;

  @NonNull
  public final TextView tvSelectedGroups;

  @NonNull
  public final TextView tvSelectedGroupsNum;

  @NonNull
  public final TextView tvSelectedLocations;

  @NonNull
  public final TextView tvSelectedLocationsNum;

  @NonNull
  public final TextView tvSelectedStatuses;

  @NonNull
  public final TextView tvSelectedStatusesNum;

  @NonNull
  public final TextView tvTitle;

  private ActivityAdvancedSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoriesContainer, @NonNull RelativeLayout departmentsContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout groupsContainer,
      @NonNull RelativeLayout hamburgerContainer,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCategoriesTrash, @NonNull ImageView ivCategory,
      @NonNull ImageView ivDepartments, @NonNull ImageView ivDepartmentsTrash,
      @NonNull ImageView ivGroups, @NonNull ImageView ivGroupsTrash, @NonNull ImageView ivHamburger,
      @NonNull ImageView ivLocations, @NonNull ImageView ivLocationsTrash,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivStatuses,
      @NonNull ImageView ivStatusesTrash, @NonNull ImageView ivTrash,
      @NonNull RelativeLayout locationsContainer, @NonNull ListView navigationDrawerListView,
      @NonNull RelativeLayout relativeLayoutBaseActivity, @NonNull RelativeLayout statusesContainer,
      @NonNull TextView tvSelectedCategories, @NonNull TextView tvSelectedCategoriesNum,
      @NonNull TextView tvSelectedDepartments, @NonNull TextView tvSelectedDepartmentsNum,
      @NonNull TextView tvSelectedGroups, @NonNull TextView tvSelectedGroupsNum,
      @NonNull TextView tvSelectedLocations, @NonNull TextView tvSelectedLocationsNum,
      @NonNull TextView tvSelectedStatuses, @NonNull TextView tvSelectedStatusesNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoriesContainer = categoriesContainer;
    this.departmentsContainer = departmentsContainer;
    this.drawerLayout = drawerLayout;
    this.groupsContainer = groupsContainer;
    this.hamburgerContainer = hamburgerContainer;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivBack = ivBack;
    this.ivCategoriesTrash = ivCategoriesTrash;
    this.ivCategory = ivCategory;
    this.ivDepartments = ivDepartments;
    this.ivDepartmentsTrash = ivDepartmentsTrash;
    this.ivGroups = ivGroups;
    this.ivGroupsTrash = ivGroupsTrash;
    this.ivHamburger = ivHamburger;
    this.ivLocations = ivLocations;
    this.ivLocationsTrash = ivLocationsTrash;
    this.ivSearchIcon = ivSearchIcon;
    this.ivStatuses = ivStatuses;
    this.ivStatusesTrash = ivStatusesTrash;
    this.ivTrash = ivTrash;
    this.locationsContainer = locationsContainer;
    this.navigationDrawerListView = navigationDrawerListView;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.statusesContainer = statusesContainer;
    this.tvSelectedCategories = tvSelectedCategories;
    this.tvSelectedCategoriesNum = tvSelectedCategoriesNum;
    this.tvSelectedDepartments = tvSelectedDepartments;
    this.tvSelectedDepartmentsNum = tvSelectedDepartmentsNum;
    this.tvSelectedGroups = tvSelectedGroups;
    this.tvSelectedGroupsNum = tvSelectedGroupsNum;
    this.tvSelectedLocations = tvSelectedLocations;
    this.tvSelectedLocationsNum = tvSelectedLocationsNum;
    this.tvSelectedStatuses = tvSelectedStatuses;
    this.tvSelectedStatusesNum = tvSelectedStatusesNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top-level RelativeLayout, the same instance as relativeLayoutBaseActivity.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent LayoutParams, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static ActivityAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, so the parent only supplies LayoutParams;
    // LayoutInflater would otherwise return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_advanced_search, parent, false);
    // Passing true for attachToParent needs a non-null parent, or addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only inside rootView's subtree, and the order of the steps decides which
   * id is reported when several are missing.
   */
  @NonNull
  public static ActivityAdvancedSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.categoriesContainer;
      RelativeLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.departmentsContainer;
      RelativeLayout departmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentsContainer == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.groupsContainer;
      RelativeLayout groupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupsContainer == null) {
        break missingId;
      }

      id = R.id.hamburgerContainer;
      RelativeLayout hamburgerContainer = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerContainer == null) {
        break missingId;
      }

      // The include id names the included layout's root; the nested bind then checks that layout's
      // own children and can throw by itself.
      id = R.id.includeGeneralProgressBarLayout;
      View includeGeneralProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGeneralProgressBarLayout == null) {
        break missingId;
      }
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCategoriesTrash;
      ImageView ivCategoriesTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoriesTrash == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivDepartments;
      ImageView ivDepartments = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartments == null) {
        break missingId;
      }

      id = R.id.ivDepartmentsTrash;
      ImageView ivDepartmentsTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentsTrash == null) {
        break missingId;
      }

      id = R.id.ivGroups;
      ImageView ivGroups = ViewBindings.findChildViewById(rootView, id);
      if (ivGroups == null) {
        break missingId;
      }

      id = R.id.ivGroupsTrash;
      ImageView ivGroupsTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupsTrash == null) {
        break missingId;
      }

      id = R.id.ivHamburger;
      ImageView ivHamburger = ViewBindings.findChildViewById(rootView, id);
      if (ivHamburger == null) {
        break missingId;
      }

      id = R.id.ivLocations;
      ImageView ivLocations = ViewBindings.findChildViewById(rootView, id);
      if (ivLocations == null) {
        break missingId;
      }

      id = R.id.ivLocationsTrash;
      ImageView ivLocationsTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationsTrash == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivStatuses;
      ImageView ivStatuses = ViewBindings.findChildViewById(rootView, id);
      if (ivStatuses == null) {
        break missingId;
      }

      id = R.id.ivStatusesTrash;
      ImageView ivStatusesTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusesTrash == null) {
        break missingId;
      }

      id = R.id.ivTrash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.locationsContainer;
      RelativeLayout locationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationsContainer == null) {
        break missingId;
      }

      id = R.id.navigationDrawerListView;
      ListView navigationDrawerListView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerListView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so there is no id check; a root that is not a RelativeLayout
      // fails with ClassCastException instead.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.statusesContainer;
      RelativeLayout statusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusesContainer == null) {
        break missingId;
      }

      id = R.id.tvSelectedCategories;
      TextView tvSelectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategories == null) {
        break missingId;
      }

      id = R.id.tvSelectedCategoriesNum;
      TextView tvSelectedCategoriesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategoriesNum == null) {
        break missingId;
      }

      id = R.id.tvSelectedDepartments;
      TextView tvSelectedDepartments = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDepartments == null) {
        break missingId;
      }

      id = R.id.tvSelectedDepartmentsNum;
      TextView tvSelectedDepartmentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDepartmentsNum == null) {
        break missingId;
      }

      id = R.id.tvSelectedGroups;
      TextView tvSelectedGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedGroups == null) {
        break missingId;
      }

      id = R.id.tvSelectedGroupsNum;
      TextView tvSelectedGroupsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedGroupsNum == null) {
        break missingId;
      }

      id = R.id.tvSelectedLocations;
      TextView tvSelectedLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocations == null) {
        break missingId;
      }

      id = R.id.tvSelectedLocationsNum;
      TextView tvSelectedLocationsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocationsNum == null) {
        break missingId;
      }

      id = R.id.tvSelectedStatuses;
      TextView tvSelectedStatuses = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedStatuses == null) {
        break missingId;
      }

      id = R.id.tvSelectedStatusesNum;
      TextView tvSelectedStatusesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedStatusesNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned a view, so no argument is null.
      return new ActivityAdvancedSearchBinding((RelativeLayout) rootView, categoriesContainer,
          departmentsContainer, drawerLayout, groupsContainer, hamburgerContainer,
          binding_includeGeneralProgressBarLayout, ivBack, ivCategoriesTrash, ivCategory,
          ivDepartments, ivDepartmentsTrash, ivGroups, ivGroupsTrash, ivHamburger, ivLocations,
          ivLocationsTrash, ivSearchIcon, ivStatuses, ivStatusesTrash, ivTrash, locationsContainer,
          navigationDrawerListView, relativeLayoutBaseActivity, statusesContainer,
          tvSelectedCategories, tvSelectedCategoriesNum, tvSelectedDepartments,
          tvSelectedDepartmentsNum, tvSelectedGroups, tvSelectedGroupsNum, tvSelectedLocations,
          tvSelectedLocationsNum, tvSelectedStatuses, tvSelectedStatusesNum, tvTitle);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate declare nothing and a mismatched
    // layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
