/*
 * Holds the views of one row_change_status row. inflate creates the tree and delegates to bind,
 * which looks up four views by id in a fixed order and then the name text, stopping at the first
 * one that is absent and throwing a NullPointerException that names it. The swipe layout field is
 * the root itself, so two fields point at one view.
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

public final class RowChangeStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout swipeRevealLayout;

  @NonNull
  public final TextView tvName;

  private RowChangeStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView ivMain,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout mainContainer,
      @NonNull RelativeLayout swipeRevealLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivMain = ivMain;
    this.ivSelected = ivSelected;
    this.mainContainer = mainContainer;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's root rather than parent, which is what
    // bind needs; attaching is then done by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChangeStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if both ivMain and tvName are absent, id
      // still holds R.id.ivMain when the block is left.
      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // No lookup is done for the swipe layout because the root is reused, so this field can never
      // be the reported missing id.
      RelativeLayout swipeRevealLayout = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowChangeStatusBinding((RelativeLayout) rootView, imageContainer, ivMain,
          ivSelected, mainContainer, swipeRevealLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
