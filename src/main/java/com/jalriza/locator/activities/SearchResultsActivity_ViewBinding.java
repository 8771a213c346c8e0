/*
 * Attaches the search-results screen's views to fields on a SearchResultsActivity and releases
 * them on unbind. Some lookups are required and fail when their id is absent. Others are optional
 * and leave the field null, so the activity can use layouts that contain only some of the list
 * header rows. unbind clears every field and may run only once.
 */
package com.jalriza.locator.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalriza.locator.R;

public class SearchResultsActivity_ViewBinding implements Unbinder {
  private SearchResultsActivity target;

  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultsActivity_ViewBinding(SearchResultsActivity target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no ivProximity view, the field becomes null, so code
    // using it must check for null first.
    target.ivProximity = Utils.findOptionalViewAsType(source, R.id.ivProximity, "field 'ivProximity'", ImageView.class);
    // Required lookups like this one fail with an exception quoting the field description if the
    // id is missing or the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.ivMap, "field 'ivMap'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    // The listTitle group and its text columns are optional, as are the environmental group and
    // its own columns below. Any of them may be null, depending on which layout is inflated.
    target.listTitle = Utils.findOptionalViewAsType(source, R.id.listTitle, "field 'listTitle'", LinearLayout.class);
    target.tvCategory = Utils.findOptionalViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findOptionalViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvUpdated = Utils.findOptionalViewAsType(source, R.id.tvUpdated, "field 'tvUpdated'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.listTitleEnvironmental = Utils.findOptionalViewAsType(source, R.id.listTitleEnvironmental, "field 'listTitleEnvironmental'", LinearLayout.class);
    target.tvECategory = Utils.findOptionalViewAsType(source, R.id.tvECategory, "field 'tvECategory'", TextView.class);
    target.tvEName = Utils.findOptionalViewAsType(source, R.id.tvEName, "field 'tvEName'", TextView.class);
    target.tvEUpdated = Utils.findOptionalViewAsType(source, R.id.tvEUpdated, "field 'tvEUpdated'", TextView.class);
    target.tvEStatus = Utils.findOptionalViewAsType(source, R.id.tvEStatus, "field 'tvEStatus'", TextView.class);
    // recyclerView and tvNoResults are required, so every layout used with this activity must
    // include both.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.tvNoResults, "field 'tvNoResults'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultsActivity target = this.target;
    // A null target means unbind already ran. The local copy lets the fields be cleared after
    // this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Optional fields are nulled unconditionally as well, which has no effect when they were never
    // found.
    target.ivProximity = null;
    target.tvTitle = null;
    target.ivMap = null;
    target.ivSort = null;
    target.swiperefresh = null;
    target.listTitle = null;
    target.tvCategory = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvUpdated = null;
    target.tvStatus = null;
    target.listTitleEnvironmental = null;
    target.tvECategory = null;
    target.tvEName = null;
    target.tvEUpdated = null;
    target.tvEStatus = null;
    target.recyclerView = null;
    target.tvNoResults = null;
  }
}
