/*
 * Binds the row_search_results layout, a RelativeLayout row with 21 views that bind requires and
 * 14 it accepts as absent. inflate inflates without attaching, optionally adds the row to a
 * parent, and passes it to bind. bind walks the ids in name order: required views are checked and
 * abort with a NullPointerException naming the first one absent, while the @Nullable ones are
 * fetched and kept as null when the layout lacks them. Callers must test the nullable fields
 * before use.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;
import com.jalriza.locator.customViews.MapView;

public final class RowSearchResultsBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; bind gets it by casting the passed view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataContainer;

  /**
   * Null when the inflated layout has no view with this id; bind never fails for its absence.
   */
  @Nullable
  public final LinearLayout emContainerSmallScreens;

  @NonNull
  public final LinearLayout extraDetailsContainer;

  @Nullable
  public final RelativeLayout humidityContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAssetImage;

  @NonNull
  public final ImageView ivBattery;

  @Nullable
  public final ImageView ivCenterMap;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivMain;

  @Nullable
  public final ImageView ivNearMe;

  @NonNull
  public final ImageView ivStatus;

  @Nullable
  public final RelativeLayout mapContainer;

  /**
   * A null here means the inflated layout had no map view; the row still binds.
   */
  @Nullable
  public final MapView mapView;

  /**
   * Null in layouts without a progress bar; callers must test it before showing or hiding it.
   */
  @Nullable
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rightSideContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @Nullable
  public final TextView tvAssetId;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCategory;

  @Nullable
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDrop;

  @Nullable
  public final TextView tvDropEm;

  @Nullable
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLocation2;

  @NonNull
  public final TextView tvLocationOrTemperature;

  @NonNull
  public final TextView tvMoreDetails;

  @Nullable
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvStatus;

  @Nullable
  public final TextView tvTagId;

  @NonNull
  public final TextView tvTemp;

  @Nullable
  public final TextView tvTempEm;

  @NonNull
  public final TextView tvUpdated;

  /**
   * Takes every view in the order bind found them; optional arguments may be null and are stored
   * as given.
   */
  private RowSearchResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataContainer, @Nullable LinearLayout emContainerSmallScreens,
      @NonNull LinearLayout extraDetailsContainer, @Nullable RelativeLayout humidityContainer,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAssetImage, @NonNull ImageView ivBattery,
      @Nullable ImageView ivCenterMap, @NonNull ImageView ivClock, @NonNull ImageView ivMain,
      @Nullable ImageView ivNearMe, @NonNull ImageView ivStatus,
      @Nullable RelativeLayout mapContainer, @Nullable MapView mapView,
      @Nullable ProgressBar progressBar, @NonNull LinearLayout rightSideContainer,
      @NonNull LinearLayout statusContainer, @Nullable TextView tvAssetId,
      @NonNull TextView tvAssetName, @NonNull TextView tvBattery, @NonNull TextView tvCategory,
      @Nullable TextView tvDescription, @NonNull TextView tvDrop, @Nullable TextView tvDropEm,
      @Nullable TextView tvHumidity, @NonNull TextView tvLocation2,
      @NonNull TextView tvLocationOrTemperature, @NonNull TextView tvMoreDetails,
      @Nullable TextView tvSerialNumber, @NonNull TextView tvStatus, @Nullable TextView tvTagId,
      @NonNull TextView tvTemp, @Nullable TextView tvTempEm, @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.emContainerSmallScreens = emContainerSmallScreens;
    this.extraDetailsContainer = extraDetailsContainer;
    this.humidityContainer = humidityContainer;
    this.imageContainer = imageContainer;
    this.ivArrow = ivArrow;
    this.ivAssetImage = ivAssetImage;
    this.ivBattery = ivBattery;
    this.ivCenterMap = ivCenterMap;
    this.ivClock = ivClock;
    this.ivMain = ivMain;
    this.ivNearMe = ivNearMe;
    this.ivStatus = ivStatus;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.rightSideContainer = rightSideContainer;
    this.statusContainer = statusContainer;
    this.tvAssetId = tvAssetId;
    this.tvAssetName = tvAssetName;
    this.tvBattery = tvBattery;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvDrop = tvDrop;
    this.tvDropEm = tvDropEm;
    this.tvHumidity = tvHumidity;
    this.tvLocation2 = tvLocation2;
    this.tvLocationOrTemperature = tvLocationOrTemperature;
    this.tvMoreDetails = tvMoreDetails;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStatus = tvStatus;
    this.tvTagId = tvTagId;
    this.tvTemp = tvTemp;
    this.tvTempEm = tvTempEm;
    this.tvUpdated = tvUpdated;
  }

  /**
   * Returns the same RelativeLayout passed to bind, not a parent it may have been attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is inflated detached, and layout params declared on its root are
    // not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return this row's root, which bind needs; the manual addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // views looked up without a check are optional in some layout variants.
    int id;
    missingId: {
      // id records only required lookups; the optional ones pass their id directly, so the
      // exception can never name an optional view.
      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      // No null check here: a missing container leaves the field null and binding goes on.
      LinearLayout emContainerSmallScreens = ViewBindings.findChildViewById(rootView, R.id.emContainerSmallScreens);

      id = R.id.extraDetailsContainer;
      LinearLayout extraDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraDetailsContainer == null) {
        break missingId;
      }

      // humidityContainer and tvHumidity are looked up separately, so either can be null without
      // the other.
      RelativeLayout humidityContainer = ViewBindings.findChildViewById(rootView, R.id.humidityContainer);

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // Image lookups follow in order; a missing ivBattery is reported only if ivArrow and
      // ivAssetImage were found.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAssetImage;
      ImageView ivAssetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetImage == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      // Optional like ivNearMe below; both come back null when the layout omits them, without
      // touching id.
      ImageView ivCenterMap = ViewBindings.findChildViewById(rootView, R.id.ivCenterMap);

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      ImageView ivNearMe = ViewBindings.findChildViewById(rootView, R.id.ivNearMe);

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The map container, map view and progress bar are fetched without checks; each one may be
      // null independently of the others.
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, R.id.mapContainer);

      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);

      // Reaching here means every required view before it was present; a missing
      // rightSideContainer is the reported id even if later required views such as tvTemp are also
      // absent.
      id = R.id.rightSideContainer;
      LinearLayout rightSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContainer == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // Example: in a layout lacking tvAssetId and tvTagId but having all required views, bind
      // returns a holder whose tvAssetId and tvTagId are null.
      TextView tvAssetId = ViewBindings.findChildViewById(rootView, R.id.tvAssetId);

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);

      id = R.id.tvDrop;
      TextView tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      // Both optional; tvDropEm may be null while the required tvDrop above is always set.
      TextView tvDropEm = ViewBindings.findChildViewById(rootView, R.id.tvDropEm);

      TextView tvHumidity = ViewBindings.findChildViewById(rootView, R.id.tvHumidity);

      id = R.id.tvLocation2;
      TextView tvLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation2 == null) {
        break missingId;
      }

      id = R.id.tvLocationOrTemperature;
      TextView tvLocationOrTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOrTemperature == null) {
        break missingId;
      }

      id = R.id.tvMoreDetails;
      TextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      // tvSerialNumber and tvTagId are optional and sit between required checks; an absent tvTagId
      // does not stop the check of tvTemp.
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, R.id.tvSerialNumber);

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      TextView tvTagId = ViewBindings.findChildViewById(rootView, R.id.tvTagId);

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // tvTempEm can be null even though tvTemp, checked just before, is required.
      TextView tvTempEm = ViewBindings.findChildViewById(rootView, R.id.tvTempEm);

      // Last required check; the holder is built only after all 21 required views were found.
      id = R.id.tvUpdated;
      TextView tvUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdated == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a row whose root is another type throws
      // ClassCastException even when every view is present.
      return new RowSearchResultsBinding((RelativeLayout) rootView, dataContainer,
          emContainerSmallScreens, extraDetailsContainer, humidityContainer, imageContainer,
          ivArrow, ivAssetImage, ivBattery, ivCenterMap, ivClock, ivMain, ivNearMe, ivStatus,
          mapContainer, mapView, progressBar, rightSideContainer, statusContainer, tvAssetId,
          tvAssetName, tvBattery, tvCategory, tvDescription, tvDrop, tvDropEm, tvHumidity,
          tvLocation2, tvLocationOrTemperature, tvMoreDetails, tvSerialNumber, tvStatus, tvTagId,
          tvTemp, tvTempEm, tvUpdated);
    }
    // getResourceName resolves the kept id to its name; the exception takes the place of a holder
    // that would carry a null in a @NonNull field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
