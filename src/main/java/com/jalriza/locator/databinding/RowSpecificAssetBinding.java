/*
 * Wraps the inflated row_specific_asset layout in one object that holds typed references to its
 * required child views. The inflate overloads create the tree and pass its root to bind. bind
 * finds each of the seven children by id, stops at the first one it cannot find, and otherwise
 * builds the instance through the private constructor. Unlike the other row bindings,
 * dataContainer here is a RelativeLayout.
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

public final class RowSpecificAssetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dataContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvTagId;

  private RowSpecificAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataContainer, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView ivMain, @NonNull TextView tvAssetId, @NonNull TextView tvAssetName,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvTagId) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.imageContainer = imageContainer;
    this.ivMain = ivMain;
    this.tvAssetId = tvAssetId;
    this.tvAssetName = tvAssetName;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTagId = tvTagId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpecificAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent, so the layout's root layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpecificAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand when attachToParent is true.
    // That path calls parent.addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.row_specific_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpecificAssetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so it always names the view being checked. If tvSerialNumber
    // is missing, the break leaves id as R.id.tvSerialNumber and tvTagId is never looked up.
    missingId: {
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

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tvAssetId;
      TextView tvAssetId = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetId == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvTagId;
      TextView tvTagId = ViewBindings.findChildViewById(rootView, id);
      if (tvTagId == null) {
        break missingId;
      }

      // rootView is cast only at this point, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all seven children were found.
      return new RowSpecificAssetBinding((RelativeLayout) rootView, dataContainer, imageContainer,
          ivMain, tvAssetId, tvAssetName, tvSerialNumber, tvTagId);
    }
    // Turns the numeric id left by the break into its resource name, so the NullPointerException
    // text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
