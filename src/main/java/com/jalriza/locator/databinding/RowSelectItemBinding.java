/*
 * Wraps the inflated row_select_item layout in one object that holds typed references to its
 * required child views. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up each child by id and then calls the private constructor. bind can also be given a
 * view that is already inflated. Every field is final, so the object stays tied to the tree it was
 * built from and never looks the views up again.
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

public final class RowSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final RelativeLayout nextRowArea;

  /**
   * This view is not found by id: bind fills it with the root view itself, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumOfSelected;

  private RowSelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataContainer, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView ivMain, @NonNull ImageView ivNextArrow,
      @NonNull RelativeLayout nextRowArea, @NonNull RelativeLayout root,
      @NonNull TextView tvName, @NonNull TextView tvNumOfSelected) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.imageContainer = imageContainer;
    this.ivMain = ivMain;
    this.ivNextArrow = ivNextArrow;
    this.nextRowArea = nextRowArea;
    this.root = root;
    this.tvName = tvName;
    this.tvNumOfSelected = tvNumOfSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the row's layout_ attributes get no
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching is
    // always false here and is done by hand below, so attachToParent set to true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.row_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first missing view
    // in this order; the code after the block builds the error from it.
    missingId: {
      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivNextArrow;
      ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.nextRowArea;
      RelativeLayout nextRowArea = ViewBindings.findChildViewById(rootView, id);
      if (nextRowArea == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a RelativeLayout throws
      // ClassCastException here, before tvName and tvNumOfSelected are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumOfSelected;
      TextView tvNumOfSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfSelected == null) {
        break missingId;
      }

      return new RowSelectItemBinding((RelativeLayout) rootView, dataContainer, imageContainer,
          ivMain, ivNextArrow, nextRowArea, root, tvName, tvNumOfSelected);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, such
    // as com.jalriza.locator:id/tvName, so the exception names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
