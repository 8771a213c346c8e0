package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.advance;
import static com.jalriza.locator.AppTestSupport.prefs;
import static com.jalriza.locator.AppTestSupport.start;
import static com.jalriza.locator.AppTestSupport.texts;
import static com.jalriza.locator.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.customViews.MapView;
import com.jalriza.locator.managers.ClusterManager;
import com.jalriza.locator.managers.GuiManager;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.Marker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.SoapServer;

/**
 * Issue 13: the map and the asset details panel, behind the licence check, for the search types.
 * On the stand-in, East Wing (map 100) and West Wing (map 101) hold assets and Storage (map 102)
 * is empty; the Wi-Fi tag A4:5E:60:C1:22:9F is on Ward Tablet 501 on map 100.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private static final String WIFI_TAG = "a4:5e:60:c1:22:9f";

    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signInAnn();
    }

    // ---- job 1: the area navigator

    @Test
    public void navigatorListsTheAreasWithAssetsAndOpensTheChosenMap() {
        MapActivity map = openMap(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, null);
        waitFor(() -> shown(map, R.id.navigatorContainer));
        // badge (event kinds of the most severe priority), name, number of assets; Storage is empty
        assertEquals(Arrays.asList("1 East Wing 5", "1 West Wing 4"), areaRows(map));
        assertEquals(View.GONE, map.findViewById(R.id.ivNavigatorUp).getVisibility());

        tapArea(map, "West Wing");
        waitForMap(map, "West Wing");
        assertEquals(View.GONE, map.findViewById(R.id.navigatorContainer).getVisibility());
        assertEquals("Search Results (9)", text(map, R.id.tvSearchResults));
        // Infusion Pump 103 reports no more (faded), so the wing shows 3
        assertEquals("North Campus/Main Building/Floor 1/West Wing (3)", text(map, R.id.tvArea));

        // The areas icon reopens it; the area on show only closes it, the other opens its map.
        map.findViewById(R.id.ivAreas).performClick();
        assertTrue(shown(map, R.id.navigatorContainer));
        tapArea(map, "West Wing");
        assertEquals(View.GONE, map.findViewById(R.id.navigatorContainer).getVisibility());
        map.findViewById(R.id.ivAreas).performClick();
        tapArea(map, "East Wing");
        waitForMap(map, "East Wing");
        assertEquals("North Campus/Main Building/Floor 1/East Wing (5)", text(map, R.id.tvArea));

        // Over a map, close hides the navigator; back leaves the screen.
        map.findViewById(R.id.ivAreas).performClick();
        map.findViewById(R.id.ivNavigatorClose).performClick();
        assertEquals(View.GONE, map.findViewById(R.id.navigatorContainer).getVisibility());
        map.findViewById(R.id.ivAreas).performClick();
        map.findViewById(R.id.ivNavigatorBack).performClick();
        assertTrue(map.isFinishing());
    }

    @Test
    public void savedSearchNavigatorClosesToTheListWithoutAMap() {
        // My Infusion Pumps: two pumps in each wing; only East Wing's have pending events
        MapActivity map = openMap(0, 1, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        waitFor(() -> shown(map, R.id.navigatorContainer));
        assertEquals(Arrays.asList("1 East Wing 2", "West Wing 2"), areaRows(map));

        map.findViewById(R.id.ivNavigatorClose).performClick();
        Intent list = shadowOf(map).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(SearchResultsActivity.SAVED_SEARCH_TYPE, list.getIntExtra(Consts.TYPE, 0));
        assertEquals(1, list.getLongExtra(Consts.SAVED_SEARCH_ID, 0));
    }

    @Test
    public void oneAreaOpensItsMapDirectlyAndNoneShowsNoResults() {
        // East Wing Equipment: all five assets lie in East Wing
        MapActivity saved = openMap(0, 2, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        waitForMap(saved, "East Wing");
        assertEquals(View.GONE, saved.findViewById(R.id.navigatorContainer).getVisibility());
        assertEquals("Search Results (5)", text(saved, R.id.tvSearchResults));
        assertEquals(5, markers(saved).size());

        // One asset, with its area view: its map and its zone
        MapActivity asset = openMap(402, 0, SearchResultsActivity.ASSET_SEARCH_TYPE, null);
        waitForMap(asset, "West Wing");
        assertEquals("Search Results (1)", text(asset, R.id.tvSearchResults));
        assertEquals("North Campus/Main Building/Floor 1/West Wing/Cold Room (1)", text(asset, R.id.tvArea));
        assertEquals(Arrays.asList("Blood Fridge 402"), new ArrayList<>(markers(asset).keySet()));

        MapActivity none = openMap(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, "no such asset");
        waitFor(() -> shown(none, R.id.tvNoResults));
        assertEquals(View.GONE, none.findViewById(R.id.navigatorContainer).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.ivAreas).getVisibility());
    }

    @Test
    public void areaOverAreasDrillsDownAndUpReturns() throws Exception {
        // Only in this test, Syringe Pump 104 is in Storage (Floor 2), so the first level has two floors.
        serveDataWith("<location map=\"101\" x=\"480\" y=\"120\"", "<location map=\"102\" x=\"300\" y=\"120\"");
        MapActivity map = openMap(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, null);
        waitFor(() -> shown(map, R.id.navigatorContainer));
        assertEquals(Arrays.asList("1 Floor 1 8", "Floor 2 1"), areaRows(map));

        tapArea(map, "Floor 1");
        assertEquals(Arrays.asList("1 East Wing 5", "1 West Wing 3"), areaRows(map));
        assertTrue(shown(map, R.id.ivNavigatorUp));
        map.findViewById(R.id.ivNavigatorUp).performClick();
        assertEquals(Arrays.asList("1 Floor 1 8", "Floor 2 1"), areaRows(map));
        assertEquals(View.GONE, map.findViewById(R.id.ivNavigatorUp).getVisibility());

        // Floor 2 holds one area with a map: that map opens
        tapArea(map, "Floor 2");
        waitForMap(map, "Storage");
        assertEquals("North Campus/Main Building/Floor 2/Storage/Loading Bay (1)", text(map, R.id.tvArea));
        assertEquals(Arrays.asList("Syringe Pump 104"), new ArrayList<>(markers(map).keySet()));
    }

    // ---- job 2: the map

    @Test
    public void mapShowsZonesAMarkerPerAssetAndNearMe() {
        setWifi(WIFI_TAG);
        MapActivity map = openMap(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, null);
        waitFor(() -> shown(map, R.id.navigatorContainer));
        tapArea(map, "East Wing");
        waitForMap(map, "East Wing");
        // the server's 800 x 600 image, its four zones drawn on it (as the drawing records them), their names over it
        MapView mapView = map.findViewById(R.id.mapView);
        assertEquals(800, mapView.getSWidth());
        assertEquals(600, mapView.getSHeight());
        assertEquals(4, shadowOf(mapImage(mapView)).getDescription().split("Path \\[").length - 1);
        ShadowCanvas drawn = drawMap(map);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            labels.add(drawn.getDrawnTextEvent(i).text);
        }
        assertEquals(Arrays.asList("Ward A", "Ward B", "Lab", "Clean Room"), labels);

        // one marker per asset at its point (map units, y up from the foot of the 600-high image)
        Map<String, PointF> markers = markers(map);
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102", "Patient Monitor 301",
                "Patient Monitor 302", "Ward Tablet 501"), new ArrayList<>(markers.keySet()));
        assertEquals(mapView.sourceToViewCoord(120, 600 - 450), markers.get("Infusion Pump 101"));
        assertEquals(mapView.sourceToViewCoord(700, 600 - 500), markers.get("Patient Monitor 302"));

        // the near-me marker sits over the tag's point (its icon's tip 28 px right, 40 px down)
        View nearMe = map.findViewById(R.id.ivNearMe);
        waitFor(() -> nearMe.getVisibility() == View.VISIBLE);
        drawMap(map);
        PointF tag = mapView.sourceToViewCoord(250, 600 - 300);
        assertEquals(tag.x - 28, nearMe.getX(), 0.5);
        assertEquals(tag.y - 40, nearMe.getY(), 0.5);
        // the near-me filter is a tablet's
        assertEquals(View.GONE, map.findViewById(R.id.ivMapProximity).getVisibility());

        // West Wing: no tag there, and Infusion Pump 103 (faded) gets no marker
        map.findViewById(R.id.ivAreas).performClick();
        tapArea(map, "West Wing");
        waitForMap(map, "West Wing");
        assertEquals(Arrays.asList("Syringe Pump 104", "Vaccine Fridge 401", "Blood Fridge 402"),
                new ArrayList<>(markers(map).keySet()));
        waitFor(() -> nearMe.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void mapButtonsRefreshRecentreAndOpenTheList() {
        MapActivity map = openMap(0, 2, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        waitForMap(map, "East Wing");
        MapView mapView = map.findViewById(R.id.mapView);
        drawMap(map);

        map.findViewById(R.id.fabRefresh).performClick();
        assertTrue(shown(map, R.id.progressBarContainer));
        waitFor(() -> !shown(map, R.id.progressBarContainer));
        assertEquals(5, markers(map).size());

        // a touch on the map greys the location button; it then brings the first asset back to the centre
        FloatingActionButton location = map.findViewById(R.id.fabCurrentLocation);
        tap(map, new PointF(5, 5));
        assertEquals(map.getColor(R.color.fab_inactive), location.getBackgroundTintList().getDefaultColor());
        mapView.setScaleAndCenter(4f, new PointF(700, 100));
        drawMap(map);
        location.performClick();
        assertEquals(map.getColor(R.color.fab_active), location.getBackgroundTintList().getDefaultColor());
        // the map glides there in 2 s
        waitFor(() -> {
            drawMap(map);
            return Math.hypot(mapView.getCenter().x - 120, mapView.getCenter().y - (600 - 450)) < 0.5;
        });

        map.findViewById(R.id.ivList).performClick();
        Intent list = shadowOf(map).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(SearchResultsActivity.SAVED_SEARCH_TYPE, list.getIntExtra(Consts.TYPE, 0));
        assertEquals(2, list.getLongExtra(Consts.SAVED_SEARCH_ID, 0));
    }

    // ---- job 3: the asset details panel

    @Test
    public void tappingAMarkerShowsTheAssetsDetails() {
        MapActivity map = openMap(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, "blood");
        waitForMap(map, "West Wing");
        tap(map, markers(map).get("Blood Fridge 402"));

        List<String> details = details(map, "Blood Fridge 402");
        assertTrue(details.get(0), details.get(0).matches("Updated: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(value(details, "Event"), value(details, "Event").matches(
                "Humidity Out Of Range \\(CRITICAL\\) @ West Wing / Cold Room on \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("ENVIRONMENTAL_MONITORING", value(details, "ID"));
        assertEquals("BF-0402", value(details, "Serial number"));
        assertEquals("Fridge Sensors", value(details, "Category"));
        assertEquals("Low Battery", value(details, "Status"));
        for (String withIcon : Arrays.asList("Event", "Category", "Status")) {
            assertEquals(withIcon, View.VISIBLE, ((View) row(map, withIcon).getParent()).findViewById(R.id.imageContainer).getVisibility());
        }
        assertEquals("/North Campus/Main Building/Floor 1/West Wing/Cold Room", value(details, "Location"));
        assertEquals("7.0℃", value(details, "Temperature"));
        assertEquals(map.getColor(R.color.medium_color), row(map, "Temperature").getCurrentTextColor());
        assertEquals("75.0%", value(details, "Humidity"));
        assertEquals(map.getColor(R.color.critical_color), row(map, "Humidity").getCurrentTextColor());
        assertEquals("00:0C:CC:00:04:02", value(details, "Tag ID"));
        assertEquals("12.0%", value(details, "Battery status"));
        ImageView battery = ((View) row(map, "Battery status").getParent()).findViewById(R.id.ivBatteryStatus);
        assertEquals(R.drawable.battery_low, shadowOf(battery.getDrawable()).getCreatedFromResId());
        assertEquals("Polar Cooling", value(details, "Manufacturer"));
        assertEquals("2-6 C", value(details, "Storage Range"));

        map.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, map.findViewById(R.id.fragmentsContainer).getVisibility());
    }

    @Test
    public void aTapOnOverlappingMarkersShowsOneAssetWithItsOwnValues() {
        MapActivity map = openMap(0, 2, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        waitForMap(map, "East Wing");
        Map<String, PointF> markers = markers(map);

        // a tap on Ward Tablet 501 falls in Patient Monitor 301's touch area too: one asset opens,
        // the tablet, without the monitor's event
        tap(map, markers.get("Ward Tablet 501"));
        List<String> tablet = details(map, "Ward Tablet 501");
        assertEquals("A4:5E:60:C1:22:9F", value(tablet, "Tag ID"));
        assertFalse(tablet.toString(), tablet.contains("Event"));

        // each asset's own service date and risk class, not the defaults (1 Jan 2025, Low)
        tap(map, markers.get("Infusion Pump 102"));
        List<String> pump = details(map, "Infusion Pump 102");
        assertEquals("01/07/2024 00:00:00", value(pump, "Last Service"));
        assertEquals("High", value(pump, "Risk Class"));
        int highIcon = iconColour(map, "Risk Class");
        tap(map, markers.get("Patient Monitor 301"));
        List<String> monitor = details(map, "Patient Monitor 301");
        assertTrue(value(monitor, "Event"), value(monitor, "Event").startsWith("Left Ward (MEDIUM) @ East Wing / Ward A on "));
        assertEquals("01/11/2024 00:00:00", value(monitor, "Last Service"));
        assertEquals("Low", value(monitor, "Risk Class"));
        assertNotEquals(highIcon, iconColour(map, "Risk Class"));
    }

    @Test
    @Config(qualifiers = "land")
    public void tappingAClusterListsItsAssetsToChooseFrom() {
        MapActivity map = openMap(0, 2, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        waitForMap(map, "East Wing");
        // on the short landscape map, Patient Monitor 301 and Ward Tablet 501 overlap
        Map<String, PointF> markers = markers(map);
        assertEquals(Arrays.asList("Infusion Pump 101", "Infusion Pump 102", "Patient Monitor 301 + Ward Tablet 501",
                "Patient Monitor 302"), new ArrayList<>(markers.keySet()));
        PointF cluster = markers.get("Patient Monitor 301 + Ward Tablet 501");

        tap(map, cluster);
        assertTrue(shown(map, R.id.selectAssetContainer));
        assertEquals(Arrays.asList("Patient Monitor 301", "Ward Tablet 501"), texts(map.findViewById(R.id.assetsContainer)));
        map.findViewById(R.id.ivSelectAssetClose).performClick();
        assertEquals(View.GONE, map.findViewById(R.id.selectAssetContainer).getVisibility());

        tap(map, cluster);
        assertTrue(shown(map, R.id.selectAssetContainer));
        ViewGroup chooser = map.findViewById(R.id.assetsContainer);
        chooser.getChildAt(1).findViewById(R.id.clickContainer).performClick();
        assertEquals(View.GONE, map.findViewById(R.id.selectAssetContainer).getVisibility());
        assertEquals("A4:5E:60:C1:22:9F", value(details(map, "Ward Tablet 501"), "Tag ID"));
    }

    // ---- job 4: near me

    @Test
    @Config(qualifiers = "sw600dp")
    public void nearMeNarrowsToTheTagsAreaAndMap() {
        setWifi(WIFI_TAG);
        MapActivity map = openMap(0, 0, SearchResultsActivity.ADVANCED_SEARCH_TYPE, null);
        waitFor(() -> shown(map, R.id.navigatorContainer));
        map.findViewById(R.id.ivNavigationProximity).performClick();
        waitForMap(map, "East Wing");
        assertEquals("Search Results Near Me (5)", text(map, R.id.tvSearchResults));
        assertEquals(View.GONE, map.findViewById(R.id.navigatorContainer).getVisibility());
        assertEquals(5, markers(map).size());

        // off again: back to the areas
        map.findViewById(R.id.ivMapProximity).performClick();
        waitFor(() -> shown(map, R.id.navigatorContainer));
        assertEquals(Arrays.asList("1 East Wing 5", "1 West Wing 4"), areaRows(map));

        // Cold Chain lies in West Wing only, where the tag is not
        MapActivity west = openMap(0, 3, SearchResultsActivity.SAVED_SEARCH_TYPE, null);
        waitForMap(west, "West Wing");
        west.findViewById(R.id.ivMapProximity).performClick();
        waitFor(() -> shown(west, R.id.tvNoResults));
        assertEquals("Search Results Near Me (0)", text(west, R.id.tvSearchResults));
        west.findViewById(R.id.ivMapProximity).performClick();
        assertEquals(View.GONE, west.findViewById(R.id.tvNoResults).getVisibility());
        assertEquals("Search Results (2)", text(west, R.id.tvSearchResults));
    }

    // ---- helpers

    /** Starts the map as GuiManager.showMapActivity asks for it (with the area view, as the list's map icon does). */
    private static MapActivity openMap(long assetId, long savedSearchId, int type, String searchKey) {
        Activity from = start(Activity.class, new Intent());
        GuiManager.showMapActivity(from, assetId, savedSearchId, type, searchKey, true);
        return start(MapActivity.class, shadowOf(from).getNextStartedActivity());
    }

    /** The Wi-Fi address as the settings screen stores it. */
    private static void setWifi(String mac) {
        prefs().save(Consts.WIFI_ADDRESS, mac);
        SettingsManager.getInstance().updateSettings();
    }

    /** A stand-in whose data differs from the shared data set by one replacement. */
    private static void serveDataWith(String from, String to) throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.xml")), StandardCharsets.UTF_8);
        assertTrue(data.contains(from));
        Path file = Files.createTempFile("map-data", ".xml");
        file.toFile().deleteOnExit();
        Files.write(file, data.replace(from, to).getBytes(StandardCharsets.UTF_8));
        AppTestSupport.stopServer();
        AppTestSupport.server = SoapServer.start(0, file);
        AppTestSupport.storeServer();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the map of the area is drawn: its path shows, the loader is gone, its assets are on it. */
    private static void waitForMap(MapActivity map, String area) {
        waitFor(() -> text(map, R.id.tvArea).contains(area) && !shown(map, R.id.progressBarContainer)
                && ((MapView) map.findViewById(R.id.mapView)).isReady() && !markers(map).isEmpty()
                && ClusterManager.getInstance().getClusters().stream().allMatch(
                        marker -> marker.getCluster().get(0).getLocationDTO().fullLocationPath.contains("/" + area + "/")));
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    private static List<View> areaRowViews(MapActivity map) {
        layout(map);
        RecyclerView areas = map.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            rows.add(areas.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> areaRows(MapActivity map) {
        List<String> rows = new ArrayList<>();
        for (View row : areaRowViews(map)) {
            rows.add(String.join(" ", texts(row)));
        }
        return rows;
    }

    private static void tapArea(MapActivity map, String name) {
        for (View row : areaRowViews(map)) {
            if (texts(row).contains(name)) {
                row.findViewById(R.id.dataContainer).performClick();
                return;
            }
        }
        fail("no area " + name + " in " + areaRows(map));
    }

    /** Draws the map as the screen does (which also places the markers) and returns what was drawn. */
    private static ShadowCanvas drawMap(MapActivity map) {
        MapView mapView = map.findViewById(R.id.mapView);
        Canvas canvas = new Canvas();
        mapView.draw(canvas);
        return shadowOf(canvas);
    }

    /** The markers on the map by the names of their assets, with their points on the screen. */
    private static Map<String, PointF> markers(MapActivity map) {
        drawMap(map);
        MapView mapView = map.findViewById(R.id.mapView);
        Map<String, PointF> markers = new LinkedHashMap<>();
        for (Marker marker : ClusterManager.getInstance().getClusters()) {
            List<String> names = new ArrayList<>();
            for (Marker one : marker.getCluster()) {
                names.add(one.getLocationDTO().asset.name);
            }
            markers.put(String.join(" + ", names), mapView.sourceToViewCoord(marker.getPointF()));
        }
        return markers;
    }

    private static Bitmap mapImage(MapView mapView) {
        try {
            java.lang.reflect.Field image = mapView.getClass().getSuperclass().getDeclaredField("bitmap");
            image.setAccessible(true);
            return (Bitmap) image.get(mapView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static long lastTap;

    /**
     * A finger's tap on the map at a point of the screen. The map ignores a tap that comes within
     * 100 ms of the last (by the wall clock, which the test clock does not move), as a person's do not.
     */
    private static void tap(MapActivity map, PointF point) {
        waitFor(() -> System.currentTimeMillis() > lastTap + 150);
        MapView mapView = map.findViewById(R.id.mapView);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
        advance(ViewConfiguration.getDoubleTapTimeout() + 100);
        lastTap = System.currentTimeMillis();
    }

    /** The details panel once it shows the named asset: its rows as title, value, title, value... */
    private static List<String> details(MapActivity map, String name) {
        View panel = map.findViewById(R.id.fragmentsContainer);
        waitFor(() -> texts(panel).contains(name));
        assertEquals(View.VISIBLE, panel.getVisibility());
        return texts(panel);
    }

    private static String value(List<String> details, String title) {
        int i = details.indexOf(title);
        assertTrue(title + " in " + details, i >= 0);
        return details.get(i + 1);
    }

    /** The value view of a row of the details panel. */
    private static TextView row(MapActivity map, String title) {
        ViewGroup rows = map.findViewById(R.id.moreDetailsContainer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().equals(title)) {
                return row.findViewById(R.id.tvValue);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The colour of the icon a row shows, once it has come from the server. */
    private static int iconColour(MapActivity map, String title) {
        ImageView icon = ((View) row(map, title).getParent()).findViewById(R.id.ivMain);
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
