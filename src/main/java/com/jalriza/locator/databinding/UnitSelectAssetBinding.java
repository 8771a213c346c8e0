/*
 * Wraps the unit_select_asset layout, giving typed access to a click container, an image container
 * with a category image, and a name text. inflate creates the tree and passes its root to bind.
 * bind checks the four children in order and throws on the first one missing; otherwise it builds
 * the instance with the root cast to RelativeLayout.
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

public final class UnitSelectAssetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvName;

  private UnitSelectAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickContainer, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView ivCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.imageContainer = imageContainer;
    this.ivCategory = ivCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSelectAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSelectAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters. The addView call
    // below does the attach, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.unit_select_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSelectAssetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the child being checked, so after a break it names the first
    // missing view. With tvName absent, for instance, the three earlier lookups succeed and id
    // ends as R.id.tvName.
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

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a RelativeLayout gives
      // ClassCastException, not the missing-view error.
      return new UnitSelectAssetBinding((RelativeLayout) rootView, clickContainer, imageContainer,
          ivCategory, tvName);
    }
    // Builds the error text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
