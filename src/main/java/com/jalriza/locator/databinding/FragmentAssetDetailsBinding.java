/*
 * Binds the fragment_asset_details layout, whose RelativeLayout root holds three required
 * children: ivClose, moreDetailsContainer and tvLastUpdate. inflate builds the tree and passes its
 * root to bind, which resolves the children by id in that order. It builds the binding only when
 * all three are found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentAssetDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout moreDetailsContainer;

  @NonNull
  public final TextView tvLastUpdate;

  private FragmentAssetDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout moreDetailsContainer, @NonNull TextView tvLastUpdate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.moreDetailsContainer = moreDetailsContainer;
    this.tvLastUpdate = tvLastUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout root, then attaches it
    // explicitly when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_asset_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.moreDetailsContainer;
      LinearLayout moreDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsContainer == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      return new FragmentAssetDetailsBinding((RelativeLayout) rootView, ivClose,
          moreDetailsContainer, tvLastUpdate);
    }
    // id still holds the lookup that failed; for example, it is R.id.moreDetailsContainer when
    // ivClose was found but moreDetailsContainer was not, and tvLastUpdate is then never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
