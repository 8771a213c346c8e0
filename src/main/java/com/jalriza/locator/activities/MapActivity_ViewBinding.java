/*
 * Attaches the map screen's views to fields on a MapActivity and later detaches them. The
 * constructor looks up each view by id inside a source view and writes it straight into the
 * activity's field. unbind nulls those same fields so the activity no longer holds the view tree.
 * Construction must come first, and unbind may run only once, because a second call finds the
 * target cleared and throws.
 */
package com.jalriza.locator.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalriza.locator.R;
import com.jalriza.locator.customViews.MapView;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind uses null
   * here to detect that it has already run.
   */
  private MapActivity target;

  /**
   * Binds against the activity's window decor view, so every lookup searches the whole window
   * hierarchy. The activity's content must already be set, or the required lookups below cannot
   * find their views.
   */
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly. Every lookup here is required: a missing id or a view of
   * the wrong class makes binding fail with an exception that quotes the field description string.
   * So all twenty-two ids must exist under the given source.
   */
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.selectAssetContainer = Utils.findRequiredViewAsType(source, R.id.selectAssetContainer, "field 'selectAssetContainer'", LinearLayout.class);
    target.ivSelectAssetClose = Utils.findRequiredViewAsType(source, R.id.ivSelectAssetClose, "field 'ivSelectAssetClose'", ImageView.class);
    target.ivNearMe = Utils.findRequiredViewAsType(source, R.id.ivNearMe, "field 'ivNearMe'", ImageView.class);
    target.assetsContainer = Utils.findRequiredViewAsType(source, R.id.assetsContainer, "field 'assetsContainer'", LinearLayout.class);
    target.fragmentsContainer = Utils.findRequiredViewAsType(source, R.id.fragmentsContainer, "field 'fragmentsContainer'", LinearLayout.class);
    target.fabContainer = Utils.findRequiredViewAsType(source, R.id.fabContainer, "field 'fabContainer'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.areaContainer = Utils.findRequiredViewAsType(source, R.id.areaContainer, "field 'areaContainer'", RelativeLayout.class);
    target.ivNavigatorBack = Utils.findRequiredViewAsType(source, R.id.ivNavigatorBack, "field 'ivNavigatorBack'", ImageView.class);
    target.ivNavigatorUp = Utils.findRequiredViewAsType(source, R.id.ivNavigatorUp, "field 'ivNavigatorUp'", ImageView.class);
    target.ivNavigatorClose = Utils.findRequiredViewAsType(source, R.id.ivNavigatorClose, "field 'ivNavigatorClose'", ImageView.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.tvNoResults, "field 'tvNoResults'", TextView.class);
    target.fabCurrentLocation = Utils.findRequiredViewAsType(source, R.id.fabCurrentLocation, "field 'fabCurrentLocation'", FloatingActionButton.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.navigatorContainer = Utils.findRequiredViewAsType(source, R.id.navigatorContainer, "field 'navigatorContainer'", RelativeLayout.class);
    target.tvSearchResults = Utils.findRequiredViewAsType(source, R.id.tvSearchResults, "field 'tvSearchResults'", TextView.class);
    target.ivList = Utils.findRequiredViewAsType(source, R.id.ivList, "field 'ivList'", ImageView.class);
    target.ivAreas = Utils.findRequiredViewAsType(source, R.id.ivAreas, "field 'ivAreas'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field ivRefresh is filled from the fabRefresh id and typed as a FloatingActionButton, so
    // the field's declared type must accept that class.
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.fabRefresh, "field 'ivRefresh'", FloatingActionButton.class);
    target.ivNavigationProximity = Utils.findRequiredViewAsType(source, R.id.ivNavigationProximity, "field 'ivNavigationProximity'", ImageView.class);
    target.ivMapProximity = Utils.findRequiredViewAsType(source, R.id.ivMapProximity, "field 'ivMapProximity'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before the field is cleared, so its views can still be nulled
    // after this.target is reset.
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the views makes any later unbind call hit the exception above
    // instead of nulling the fields a second time.
    this.target = null;

    // Nulls exactly the fields set in the constructor. A field added there must be added here too,
    // or the activity keeps a reference to that view after unbinding.
    target.selectAssetContainer = null;
    target.ivSelectAssetClose = null;
    target.ivNearMe = null;
    target.assetsContainer = null;
    target.fragmentsContainer = null;
    target.fabContainer = null;
    target.tvArea = null;
    target.areaContainer = null;
    target.ivNavigatorBack = null;
    target.ivNavigatorUp = null;
    target.ivNavigatorClose = null;
    target.tvNoResults = null;
    target.fabCurrentLocation = null;
    target.mapView = null;
    target.navigatorContainer = null;
    target.tvSearchResults = null;
    target.ivList = null;
    target.ivAreas = null;
    target.recyclerView = null;
    target.ivRefresh = null;
    target.ivNavigationProximity = null;
    target.ivMapProximity = null;
  }
}
