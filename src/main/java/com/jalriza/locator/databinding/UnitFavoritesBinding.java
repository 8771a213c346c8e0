/*
 * Wraps the unit_favorites layout, giving typed access to a clickable container, an image area
 * with main and pin images, and two text views. inflate creates the tree and hands the root to
 * bind. bind looks up the six children in a fixed order, throws NullPointerException naming the
 * first one missing, and otherwise builds the instance through the private constructor.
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

public final class UnitFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvApplicationName;

  @NonNull
  public final TextView tvAssetName;

  private UnitFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickContainer, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView ivMain, @NonNull ImageView ivPin,
      @NonNull TextView tvApplicationName, @NonNull TextView tvAssetName) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.imageContainer = imageContainer;
    this.ivMain = ivMain;
    this.ivPin = ivPin;
    this.tvApplicationName = tvApplicationName;
    this.tvAssetName = tvAssetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent, so its root layout_ attributes have no LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the addView call below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.unit_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup lets a single exit path report which view was missing. For
    // example, a layout without ivPin breaks with id equal to R.id.ivPin, and neither text view is
    // looked up.
    missingId: {
      id = R.id.clickContainer;
      RelativeLayout clickContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickContainer == null) {
        break missingId;
      }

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

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tvApplicationName;
      TextView tvApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationName == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException after
      // all children were found.
      return new UnitFavoritesBinding((RelativeLayout) rootView, clickContainer, imageContainer,
          ivMain, ivPin, tvApplicationName, tvAssetName);
    }
    // Reached only by a break. It converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
