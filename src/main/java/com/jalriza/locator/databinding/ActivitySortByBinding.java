/*
 * Binds the activity_sort_by layout to typed fields so callers reach its views without lookups of
 * their own. Either inflate builds the tree and hands its root to bind, or a caller passes an
 * already-inflated root to bind directly. bind resolves each required child by id and passes them
 * all to the private constructor. The result holds the root plus 26 public view fields, one of
 * them a nested GeneralProgressBarBinding for the included progress bar subtree. An absent child
 * stops binding with a NullPointerException that names its resource.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and never change which views they point to.
 */
public final class ActivitySortByBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object as relativeLayoutBaseActivity,
   * since bind passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryContainer;

  /**
   * Holds a nested binding rather than a View, so the included layout's progressBar,
   * progressBarContainer and tvSeconds are reached through this field.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  /**
   * ivCategoryArrow and the other four Arrow image views each have a matching ArrowContainer
   * layout; the proximity row has a container and a text view but no arrow pair.
   */
  @NonNull
  public final ImageView ivCategoryArrow;

  @NonNull
  public final RelativeLayout ivCategoryArrowContainer;

  @NonNull
  public final ImageView ivLastUpdateArrow;

  @NonNull
  public final RelativeLayout ivLastUpdateArrowContainer;

  @NonNull
  public final ImageView ivLocationArrow;

  @NonNull
  public final RelativeLayout ivLocationArrowContainer;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final RelativeLayout ivNameArrowContainer;

  @NonNull
  public final ImageView ivStatusArrow;

  @NonNull
  public final RelativeLayout ivStatusArrowContainer;

  @NonNull
  public final ImageView ivVbutton;

  @NonNull
  public final ImageView ivXbutton;

  @NonNull
  public final RelativeLayout lastUpdateContainer;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final RelativeLayout proximityContainer;

  /**
   * Not found by id: bind fills it with the root itself, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProximity;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so instances are built only after bind has found every argument; it stores each one as
   * given, with no checks of its own.
   */
  private ActivitySortByBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryContainer,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout,
      @NonNull ImageView ivCategoryArrow, @NonNull RelativeLayout ivCategoryArrowContainer,
      @NonNull ImageView ivLastUpdateArrow, @NonNull RelativeLayout ivLastUpdateArrowContainer,
      @NonNull ImageView ivLocationArrow, @NonNull RelativeLayout ivLocationArrowContainer,
      @NonNull ImageView ivNameArrow, @NonNull RelativeLayout ivNameArrowContainer,
      @NonNull ImageView ivStatusArrow, @NonNull RelativeLayout ivStatusArrowContainer,
      @NonNull ImageView ivVbutton, @NonNull ImageView ivXbutton,
      @NonNull RelativeLayout lastUpdateContainer, @NonNull RelativeLayout locationContainer,
      @NonNull RelativeLayout nameContainer, @NonNull RelativeLayout proximityContainer,
      @NonNull RelativeLayout relativeLayoutBaseActivity,
      @NonNull RelativeLayout statusContainer, @NonNull TextView tvCategory,
      @NonNull TextView tvLastUpdate, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvProximity, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivCategoryArrow = ivCategoryArrow;
    this.ivCategoryArrowContainer = ivCategoryArrowContainer;
    this.ivLastUpdateArrow = ivLastUpdateArrow;
    this.ivLastUpdateArrowContainer = ivLastUpdateArrowContainer;
    this.ivLocationArrow = ivLocationArrow;
    this.ivLocationArrowContainer = ivLocationArrowContainer;
    this.ivNameArrow = ivNameArrow;
    this.ivNameArrowContainer = ivNameArrowContainer;
    this.ivStatusArrow = ivStatusArrow;
    this.ivStatusArrowContainer = ivStatusArrowContainer;
    this.ivVbutton = ivVbutton;
    this.ivXbutton = ivXbutton;
    this.lastUpdateContainer = lastUpdateContainer;
    this.locationContainer = locationContainer;
    this.nameContainer = nameContainer;
    this.proximityContainer = proximityContainer;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.statusContainer = statusContainer;
    this.tvCategory = tvCategory;
    this.tvLastUpdate = tvLastUpdate;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvProximity = tvProximity;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which the cast in bind has already
   * ensured.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortByBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater would otherwise return the parent instead
    // of the inflated root, and bind needs the root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sort_by, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; rootView must be a
   * RelativeLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivitySortByBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; if
    // several views are absent, only the first in this order is reported. For example, when
    // categoryContainer is found but includeGeneralProgressBarLayout is not, the block exits with
    // id equal to R.id.includeGeneralProgressBarLayout and no later lookup runs.
    missingId: {
      id = R.id.categoryContainer;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id; a view of another type with that id throws
      // ClassCastException at the assignment.
      RelativeLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.includeGeneralProgressBarLayout;
      View includeGeneralProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGeneralProgressBarLayout == null) {
        break missingId;
      }
      // The included subtree is found by its include id and handed to
      // GeneralProgressBarBinding.bind, which checks its own three children and throws its own
      // missing-view error before any lookup below runs.
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.ivCategoryArrow;
      ImageView ivCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryArrow == null) {
        break missingId;
      }

      id = R.id.ivCategoryArrowContainer;
      RelativeLayout ivCategoryArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryArrowContainer == null) {
        break missingId;
      }

      id = R.id.ivLastUpdateArrow;
      ImageView ivLastUpdateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLastUpdateArrow == null) {
        break missingId;
      }

      id = R.id.ivLastUpdateArrowContainer;
      RelativeLayout ivLastUpdateArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivLastUpdateArrowContainer == null) {
        break missingId;
      }

      id = R.id.ivLocationArrow;
      ImageView ivLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationArrow == null) {
        break missingId;
      }

      id = R.id.ivLocationArrowContainer;
      RelativeLayout ivLocationArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationArrowContainer == null) {
        break missingId;
      }

      id = R.id.ivNameArrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.ivNameArrowContainer;
      RelativeLayout ivNameArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrowContainer == null) {
        break missingId;
      }

      id = R.id.ivStatusArrow;
      ImageView ivStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusArrow == null) {
        break missingId;
      }

      id = R.id.ivStatusArrowContainer;
      RelativeLayout ivStatusArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusArrowContainer == null) {
        break missingId;
      }

      id = R.id.ivVbutton;
      ImageView ivVbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivVbutton == null) {
        break missingId;
      }

      id = R.id.ivXbutton;
      ImageView ivXbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivXbutton == null) {
        break missingId;
      }

      id = R.id.lastUpdateContainer;
      RelativeLayout lastUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateContainer == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      RelativeLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      RelativeLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.proximityContainer;
      RelativeLayout proximityContainer = ViewBindings.findChildViewById(rootView, id);
      if (proximityContainer == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed here.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.statusContainer;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProximity;
      TextView tvProximity = ViewBindings.findChildViewById(rootView, id);
      if (tvProximity == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 25 lookups above succeeded; rootView is cast again for the private
      // root field, so that field and relativeLayoutBaseActivity refer to the same view.
      return new ActivitySortByBinding((RelativeLayout) rootView, categoryContainer,
          binding_includeGeneralProgressBarLayout, ivCategoryArrow, ivCategoryArrowContainer,
          ivLastUpdateArrow, ivLastUpdateArrowContainer, ivLocationArrow, ivLocationArrowContainer,
          ivNameArrow, ivNameArrowContainer, ivStatusArrow, ivStatusArrowContainer, ivVbutton,
          ivXbutton, lastUpdateContainer, locationContainer, nameContainer, proximityContainer,
          relativeLayoutBaseActivity, statusContainer, tvCategory, tvLastUpdate, tvLocation,
          tvName, tvProximity, tvStatus);
    }
    // getResourceName turns the numeric id into the form package:type/entry, so a missing tvStatus
    // yields a name ending in :id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a required view is absent from the layout, not that an
    // argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
