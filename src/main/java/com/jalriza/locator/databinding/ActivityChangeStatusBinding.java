/*
 * Gives typed access to the views of the activity_change_status layout: a header, back and done
 * icons, a RecyclerView, a title and an included progress bar. inflate inflates the layout without
 * attaching it, attaches it to the parent only if asked, and hands the root to bind. bind looks up
 * each child by id in order, and the first one that is not found causes a NullPointerException
 * naming that id. The root must be a RelativeLayout, and it is kept both as rootView and as
 * relativeLayoutBaseActivity.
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

public final class ActivityChangeStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * Holds the binding that GeneralProgressBarBinding.bind makes from the included view, not the
   * raw view.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same instance as rootView, since bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private ActivityChangeStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerContainer,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivDone, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayoutBaseActivity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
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
  public static ActivityChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It inflates with attach set to false so that the layout root, not the parent, comes back to
    // bind; attachToParent set to true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.includeGeneralProgressBarLayout;
      View includeGeneralProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGeneralProgressBarLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw before ivBack is
      // looked up.
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting instead of looking up by id means a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id error.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChangeStatusBinding((RelativeLayout) rootView, headerContainer,
          binding_includeGeneralProgressBarLayout, ivBack, ivDone, recyclerView,
          relativeLayoutBaseActivity, tvTitle);
    }
    // id holds the id from the failing step, turned into its package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
