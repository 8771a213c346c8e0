/*
 * Binds the views of the activity_more_details layout, a smaller drawer-based screen, into typed,
 * non-null fields. The inflate methods create the layout and pass its root to bind, which checks
 * each required id in a fixed order, wraps the progress-bar include in GeneralProgressBarBinding
 * and builds the instance through the private constructor. A missing view ends in an exception
 * naming its id rather than in a partly filled binding.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

/**
 * All fields are final and set only through bind, so a binding never changes which views it points
 * to.
 */
public final class ActivityMoreDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout hamburgerContainer;

  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final LinearLayout moreDetailsContainer;

  @NonNull
  public final ListView navigationDrawerListView;

  /**
   * The same object as rootView: bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  private ActivityMoreDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout hamburgerContainer,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivHamburger, @NonNull LinearLayout moreDetailsContainer,
      @NonNull ListView navigationDrawerListView,
      @NonNull RelativeLayout relativeLayoutBaseActivity) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.hamburgerContainer = hamburgerContainer;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivBack = ivBack;
    this.ivHamburger = ivHamburger;
    this.moreDetailsContainer = moreDetailsContainer;
    this.navigationDrawerListView = navigationDrawerListView;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root; attaching, if
    // asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A failed check breaks to the throw below with id naming that view; when several are missing,
    // the earliest in this order is reported.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.hamburgerContainer;
      RelativeLayout hamburgerContainer = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerContainer == null) {
        break missingId;
      }

      id = R.id.includeGeneralProgressBarLayout;
      View includeGeneralProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGeneralProgressBarLayout == null) {
        break missingId;
      }
      // Built only after the earlier checks passed; an exception from
      // GeneralProgressBarBinding.bind leaves this method as it is.
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHamburger;
      ImageView ivHamburger = ViewBindings.findChildViewById(rootView, id);
      if (ivHamburger == null) {
        break missingId;
      }

      id = R.id.moreDetailsContainer;
      LinearLayout moreDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsContainer == null) {
        break missingId;
      }

      id = R.id.navigationDrawerListView;
      ListView navigationDrawerListView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerListView == null) {
        break missingId;
      }

      // id keeps its last value here since nothing is looked up; a root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      return new ActivityMoreDetailsBinding((RelativeLayout) rootView, drawerLayout,
          hamburgerContainer, binding_includeGeneralProgressBarLayout, ivBack, ivHamburger,
          moreDetailsContainer, navigationDrawerListView, relativeLayoutBaseActivity);
    }
    // Converts the numeric id to a name of the form package:id/ivBack, so the message shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
