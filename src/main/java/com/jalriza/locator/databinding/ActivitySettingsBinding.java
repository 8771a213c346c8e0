/*
 * Builds a typed holder for the views of the settings screen: text fields, spinners, switches and
 * header buttons. Both inflate methods inflate the activity_settings layout and pass its root to
 * bind. bind looks up each required view in a fixed order and throws on the first absent one. It
 * stores fadeContainer and textView as found, so those two may be null. The root doubles as
 * relativeLayoutBaseActivity.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etUrlRequestsTimeout;

  @NonNull
  public final EditText etWiFiAdress;

  /**
   * May be null because bind looks it up without a check; guard every use.
   */
  @Nullable
  public final RelativeLayout fadeContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView ivVbutton;

  @NonNull
  public final ImageView ivXbutton;

  /**
   * The same object as rootView, cast in bind rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final Spinner spinnerLocationRefresh;

  @NonNull
  public final Spinner spinnerMapCacheSize;

  @NonNull
  public final Spinner spinnerMaximumAssetsOnMapResults;

  @NonNull
  public final Spinner spinnerResultsView;

  @NonNull
  public final Switch switchAutoLogin;

  @NonNull
  public final Switch switchInstantSearch;

  @NonNull
  public final Switch switchLimitMapResults;

  @NonNull
  public final Switch switchSecuredConnection;

  /**
   * Like fadeContainer, stored without a null check, so it may be null.
   */
  @Nullable
  public final TextView textView;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etHost,
      @NonNull EditText etPort, @NonNull EditText etUrlRequestsTimeout,
      @NonNull EditText etWiFiAdress, @Nullable RelativeLayout fadeContainer,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView ivVbutton,
      @NonNull ImageView ivXbutton, @NonNull RelativeLayout relativeLayoutBaseActivity,
      @NonNull Spinner spinnerLocationRefresh, @NonNull Spinner spinnerMapCacheSize,
      @NonNull Spinner spinnerMaximumAssetsOnMapResults, @NonNull Spinner spinnerResultsView,
      @NonNull Switch switchAutoLogin, @NonNull Switch switchInstantSearch,
      @NonNull Switch switchLimitMapResults, @NonNull Switch switchSecuredConnection,
      @Nullable TextView textView, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.etHost = etHost;
    this.etPort = etPort;
    this.etUrlRequestsTimeout = etUrlRequestsTimeout;
    this.etWiFiAdress = etWiFiAdress;
    this.fadeContainer = fadeContainer;
    this.headerContainer = headerContainer;
    this.ivVbutton = ivVbutton;
    this.ivXbutton = ivXbutton;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.spinnerLocationRefresh = spinnerLocationRefresh;
    this.spinnerMapCacheSize = spinnerMapCacheSize;
    this.spinnerMaximumAssetsOnMapResults = spinnerMaximumAssetsOnMapResults;
    this.spinnerResultsView = spinnerResultsView;
    this.switchAutoLogin = switchAutoLogin;
    this.switchInstantSearch = switchInstantSearch;
    this.switchLimitMapResults = switchLimitMapResults;
    this.switchSecuredConnection = switchSecuredConnection;
    this.textView = textView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params for the root; the root is added to
    // parent below if requested.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Required views break out with their id on absence; optional ones may stay null.
    int id;
    // Required lookups set id first, so a break leaves the first absent one in id; e.g. if
    // spinnerMapCacheSize is absent, id ends as R.id.spinnerMapCacheSize and no later view is
    // looked up.
    missingId: {
      id = R.id.etHost;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.etPort;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.etUrlRequestsTimeout;
      EditText etUrlRequestsTimeout = ViewBindings.findChildViewById(rootView, id);
      if (etUrlRequestsTimeout == null) {
        break missingId;
      }

      id = R.id.etWiFiAdress;
      EditText etWiFiAdress = ViewBindings.findChildViewById(rootView, id);
      if (etWiFiAdress == null) {
        break missingId;
      }

      // Optional lookup: the constant is passed directly, so id keeps the previous required id and
      // a null result does not break out.
      RelativeLayout fadeContainer = ViewBindings.findChildViewById(rootView, R.id.fadeContainer);

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivVbutton;
      ImageView ivVbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivVbutton == null) {
        break missingId;
      }

      id = R.id.ivXbutton;
      ImageView ivXbutton = ViewBindings.findChildViewById(rootView, id);
      if (ivXbutton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of a
      // missing-view error.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.spinnerLocationRefresh;
      Spinner spinnerLocationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocationRefresh == null) {
        break missingId;
      }

      id = R.id.spinnerMapCacheSize;
      Spinner spinnerMapCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMapCacheSize == null) {
        break missingId;
      }

      id = R.id.spinnerMaximumAssetsOnMapResults;
      Spinner spinnerMaximumAssetsOnMapResults = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMaximumAssetsOnMapResults == null) {
        break missingId;
      }

      id = R.id.spinnerResultsView;
      Spinner spinnerResultsView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerResultsView == null) {
        break missingId;
      }

      id = R.id.switchAutoLogin;
      Switch switchAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoLogin == null) {
        break missingId;
      }

      id = R.id.switchInstantSearch;
      Switch switchInstantSearch = ViewBindings.findChildViewById(rootView, id);
      if (switchInstantSearch == null) {
        break missingId;
      }

      id = R.id.switchLimitMapResults;
      Switch switchLimitMapResults = ViewBindings.findChildViewById(rootView, id);
      if (switchLimitMapResults == null) {
        break missingId;
      }

      id = R.id.switchSecuredConnection;
      Switch switchSecuredConnection = ViewBindings.findChildViewById(rootView, id);
      if (switchSecuredConnection == null) {
        break missingId;
      }

      // Optional, like fadeContainer: no break on null, and id is left unchanged.
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((RelativeLayout) rootView, etHost, etPort,
          etUrlRequestsTimeout, etWiFiAdress, fadeContainer, headerContainer, ivVbutton, ivXbutton,
          relativeLayoutBaseActivity, spinnerLocationRefresh, spinnerMapCacheSize,
          spinnerMaximumAssetsOnMapResults, spinnerResultsView, switchAutoLogin, switchInstantSearch,
          switchLimitMapResults, switchSecuredConnection, textView, tvVersion);
    }
    // getResourceName expands the id to its full name, e.g. package:id/tvVersion when only
    // tvVersion is absent, and that name forms the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
