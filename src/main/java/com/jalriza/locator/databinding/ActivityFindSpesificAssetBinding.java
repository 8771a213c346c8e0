/*
 * Binds the activity_find_spesific_asset layout, a searchable list screen with a search field,
 * search and clear icons, a swipe-to-refresh RecyclerView, a no-results label, a navigation drawer
 * and an included progress bar. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the required children in order and throws on the first one missing.
 * listTitle is the exception: it is looked up without a check and may be null in the finished
 * holder. The root must be a RelativeLayout, because it is cast to that type twice.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

public final class ActivityFindSpesificAssetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as relativeLayoutBaseActivity.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout hamburgerContainer;

  /**
   * A nested binding built from the included progress-bar layout, not the bare included view.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHamburger;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivXbutton;

  @Nullable
  public final LinearLayout listTitle;

  @NonNull
  public final ListView navigationDrawerListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvNoResults;

  /**
   * Reached only from bind, after all required views have resolved. Each field is set once and is
   * final.
   */
  private ActivityFindSpesificAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etSearch,
      @NonNull RelativeLayout hamburgerContainer,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivHamburger,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivXbutton,
      @Nullable LinearLayout listTitle, @NonNull ListView navigationDrawerListView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayoutBaseActivity,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.etSearch = etSearch;
    this.hamburgerContainer = hamburgerContainer;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.ivBack = ivBack;
    this.ivHamburger = ivHamburger;
    this.ivSearchIcon = ivSearchIcon;
    this.ivXbutton = ivXbutton;
    this.listTitle = listTitle;
    this.navigationDrawerListView = navigationDrawerListView;
    this.recyclerView = recyclerView;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.swiperefresh = swiperefresh;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindSpesificAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindSpesificAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment happens through addView below. A true
    // attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_find_spesific_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindSpesificAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed required lookup leaves this block with id still naming that view. The return at the
    // end runs only if no break fired.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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
      // The nested binding is created as soon as the included view is found, ahead of the later
      // checks.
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

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivXbutton;
      ImageView ivXbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivXbutton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout listTitle = ViewBindings.findChildViewById(rootView, R.id.listTitle);

      // The listTitle lookup above passes its id directly and never assigns id. If it comes back
      // null, execution carries on, and id still names ivXbutton until this line.
      id = R.id.navigationDrawerListView;
      ListView navigationDrawerListView = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerListView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself fills this field, by cast rather than lookup. It therefore cannot trigger
      // the missing-view message.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      // At this point the twelve required lookups have all succeeded. listTitle alone may still be
      // null.
      return new ActivityFindSpesificAssetBinding((RelativeLayout) rootView, drawerLayout, etSearch,
          hamburgerContainer, binding_includeGeneralProgressBarLayout, ivBack, ivHamburger,
          ivSearchIcon, ivXbutton, listTitle, navigationDrawerListView, recyclerView,
          relativeLayoutBaseActivity, swiperefresh, tvNoResults);
    }
    // getResourceName returns "package:type/entry", so a missing recyclerView is reported as
    // "com.jalriza.locator:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. With etSearch and tvNoResults both absent, the
    // message names etSearch, because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
