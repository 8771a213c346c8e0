/*
 * Exposes the nine views of a row_map_navigator row as final fields next to its RelativeLayout
 * root. inflate inflates the layout without attaching, optionally adds it to a parent, and passes
 * the root to bind. bind overwrites id before each lookup, so when a view is absent the labeled
 * block exits with that view's id and the exception text names it; only when all nine are present
 * is the holder constructed.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

public final class RowMapNavigatorBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final RelativeLayout badgeContainer;

  @NonNull
  public final RelativeLayout dataContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvAssetsNum;

  @NonNull
  public final TextView tvName;

  /**
   * Last view checked in bind, so its absence is reported only when every other view was found.
   */
  @NonNull
  public final TextView tvPendingEvents;

  private RowMapNavigatorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arrowContainer, @NonNull RelativeLayout badgeContainer,
      @NonNull RelativeLayout dataContainer, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMain, @NonNull TextView tvAssetsNum,
      @NonNull TextView tvName, @NonNull TextView tvPendingEvents) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
    this.badgeContainer = badgeContainer;
    this.dataContainer = dataContainer;
    this.imageContainer = imageContainer;
    this.ivArrow = ivArrow;
    this.ivMain = ivMain;
    this.tvAssetsNum = tvAssetsNum;
    this.tvName = tvName;
    this.tvPendingEvents = tvPendingEvents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMapNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMapNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, not the parent, so bind always
    // receives the row; attaching by hand afterwards means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_map_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMapNavigatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run from arrowContainer to tvPendingEvents; if badgeContainer and tvName were both
      // absent, the exception would name badgeContainer, since the block exits at the first
      // failure.
      id = R.id.arrowContainer;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.badgeContainer;
      RelativeLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      RelativeLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tvAssetsNum;
      TextView tvAssetsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPendingEvents;
      TextView tvPendingEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingEvents == null) {
        break missingId;
      }

      // All nine lookups succeeded here; the cast still requires a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new RowMapNavigatorBinding((RelativeLayout) rootView, arrowContainer, badgeContainer,
          dataContainer, imageContainer, ivArrow, ivMain, tvAssetsNum, tvName, tvPendingEvents);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message,
    // and the exception reaches the caller instead of a holder with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
