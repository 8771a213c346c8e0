/*
 * Binds the menu_header layout's RelativeLayout root and five required children: ivPlaceHolder,
 * ivRealImage, logoutContainer, tvLogout and tvName. inflate produces the tree and hands it to
 * bind, which resolves the children by id in declaration order. It constructs the binding only
 * when all five are found; otherwise a NullPointerException names the first missing resource.
 * ivRealImage is typed as CircularImageView from the shapeimageview library, so the layout must
 * declare that type for the id.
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

import com.github.siyamed.shapeimageview.CircularImageView;
import com.jalriza.locator.R;

public final class MenuHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaceHolder;

  /**
   * Declared as CircularImageView, not ImageView; a view of another type with this id would make
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircularImageView ivRealImage;

  @NonNull
  public final LinearLayout logoutContainer;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  private MenuHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlaceHolder,
      @NonNull CircularImageView ivRealImage, @NonNull LinearLayout logoutContainer,
      @NonNull TextView tvLogout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivRealImage = ivRealImage;
    this.logoutContainer = logoutContainer;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; attachToParent adds it
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order, so the reported id is always the earliest missing one in
    // this sequence.
    missingId: {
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

      id = R.id.logoutContainer;
      LinearLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MenuHeaderBinding((RelativeLayout) rootView, ivPlaceHolder, ivRealImage,
          logoutContainer, tvLogout, tvName);
    }
    // For example, if ivPlaceHolder, ivRealImage and logoutContainer are found but tvLogout is
    // not, id is R.id.tvLogout and tvName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
