/*
 * Builds a typed holder for the views of the item selection screen, all of them required. Both
 * inflate methods inflate the activity_select_item layout and pass its root to bind. bind checks
 * each view in a fixed order and throws on the first one absent. Only when every view is present
 * does it call the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

public final class ActivitySelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked or derived
   * from the root.
   */
  private ActivitySelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchIcon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayoutBaseActivity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
    this.recyclerView = recyclerView;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it to parent.
    View root = inflater.inflate(R.layout.activity_select_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectItemBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error message.
    int id;
    // Before each lookup id is set, so on a break it names the first absent view; e.g. if ivBack
    // is absent, ivSearchIcon and the later views are never looked up.
    missingId: {
      id = R.id.includeGeneralProgressBarLayout;
      View includeGeneralProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGeneralProgressBarLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never gets null.
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout, the same object as rootView; any other root type throws
      // ClassCastException.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySelectItemBinding((RelativeLayout) rootView,
          binding_includeGeneralProgressBarLayout, ivBack, ivSearchIcon, recyclerView,
          relativeLayoutBaseActivity, tvTitle);
    }
    // Turns the stored id into its full resource name, so the exception message points at the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
