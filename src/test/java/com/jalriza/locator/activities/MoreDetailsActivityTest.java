/*
 * Drives the more-details screen through the same launch path the results list uses, then reads
 * its rows back into a map keyed by each row's title, in screen order. Each test checks the titles
 * and their order, the values, the text colours and the icons. setUp signs in before every test,
 * and the rule from AppTestSupport wraps each test while the screen loads its data and iconColour
 * downloads icon files from AppTestSupport.server. An icon check compares only the pixel at (0, 0)
 * of the downloaded PNG with the pixel at (0, 0) of the bitmap the row shows.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.start;
import static com.jalriza.locator.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.managers.GuiManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * More details (jobs E1, E2), behind the licence check: the asset's rows as the stand-in reports them, and the
 * Location value leading to the map.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreDetailsActivityTest {

    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen opened here starts from a signed-in session.
        AppTestSupport.signInAnn();
    }

    @Test
    public void showsTheAssetAndItsLocationOpensTheMap() throws Exception {
        MoreDetailsActivity details = open(101);
        // rows is a LinkedHashMap, so keySet keeps screen order and the list comparison below
        // checks order as well as presence; two rows with the same title would leave only the
        // later one.
        Map<String, View> rows = rows(details);

        assertEquals(Arrays.asList("Name", "Event", "ID", "Serial number", "Category", "Status", "Location",
                "Last update", "Tag ID", "Battery status", "Manufacturer", "Last Service", "Risk Class"),
                new ArrayList<>(rows.keySet()));
        assertEquals("Infusion Pump 101", value(rows, "Name"));
        // Only the start is fixed: the text goes on with a date that depends on when the event was
        // raised.
        assertTrue(value(rows, "Event").startsWith("Low Tag Battery (LOW) @ East Wing / Ward A on "));
        assertEquals("IP-0101", value(rows, "Serial number"));
        assertEquals("Infusion Pumps", value(rows, "Category"));
        // The Category row must show the pump icon file itself: its top-left pixel must equal the
        // top-left pixel of the PNG served under that path.
        assertEquals(iconColour("images/icons/pump.png"), shownColour(rows.get("Category")));
        assertEquals("In Service", value(rows, "Status"));
        assertEquals(iconColour("images/icons/status-in-service.png"), shownColour(rows.get("Status")));
        assertEquals("/North Campus/Main Building/Floor 1/East Wing/Ward A", value(rows, "Location"));
        // Only the dd/MM/yyyy HH:mm:ss shape is checked, not the time.
        assertTrue(value(rows, "Last update").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("00:0C:CC:00:01:01", value(rows, "Tag ID"));
        assertEquals("87.5%", value(rows, "Battery status"));
        // The expected colour is read from resources, so the check follows the colour definition
        // rather than a fixed ARGB number.
        assertEquals(details.getColor(R.color.ok_color), valueView(rows, "Battery status").getCurrentTextColor());
        assertEquals(View.VISIBLE, rows.get("Battery status").findViewById(R.id.ivBatteryStatus).getVisibility());
        assertEquals("Acme Medical", value(rows, "Manufacturer"));
        // the asset's own date and value, not the property definition's default (01/01/2025, Low)
        assertEquals("01/10/2024 00:00:00", value(rows, "Last Service"));
        assertEquals("High", value(rows, "Risk Class"));
        assertEquals(iconColour("images/icons/risk-high.png"), shownColour(rows.get("Risk Class")));

        // Tapping the Location value must start MapActivity with the asset id, saved search id 2
        // and the type that open passed in, so the map keeps the search context it came from.
        valueView(rows, "Location").performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check, because 101 is expected.
        assertEquals(101, map.getLongExtra(Consts.ASSET_ID, 0));
        assertEquals(2, map.getLongExtra(Consts.SAVED_SEARCH_ID, 0));
        assertEquals(SearchResultsActivity.SAVED_SEARCH_TYPE, map.getIntExtra(Consts.TYPE, 0));
    }

    @Test
    public void anAssetWithoutATagStillShowsItsProperties() throws Exception {
        MoreDetailsActivity details = open(104);
        Map<String, View> rows = rows(details);

        // Without a tag, the Event, Tag ID, Battery status and Last Service rows are absent, yet
        // Manufacturer and Risk Class still appear.
        assertEquals(Arrays.asList("Name", "ID", "Serial number", "Category", "Status", "Location", "Last update",
                "Manufacturer", "Risk Class"), new ArrayList<>(rows.keySet()));
        assertEquals("Northwind Devices", value(rows, "Manufacturer"));
        assertEquals("Low", value(rows, "Risk Class"));
        assertEquals(iconColour("images/icons/risk-low.png"), shownColour(rows.get("Risk Class")));
        assertFalse(rows.containsKey("Tag ID"));
    }

    @Test
    public void showsTheMostUrgentEventAndColoursTheReadings() {
        MoreDetailsActivity details = open(402);
        Map<String, View> rows = rows(details);

        // two new events: CRITICAL 30 minutes ago and HIGH 90 minutes ago
        assertTrue(value(rows, "Event").startsWith("Humidity Out Of Range (CRITICAL) @ West Wing / Cold Room on "));
        // ℃ is U+2103, the single degree-Celsius character.
        assertEquals("7.0℃", value(rows, "Temperature"));
        assertEquals(details.getColor(R.color.medium_color), valueView(rows, "Temperature").getCurrentTextColor());
        assertEquals("75.0%", value(rows, "Humidity"));
        assertEquals(details.getColor(R.color.critical_color), valueView(rows, "Humidity").getCurrentTextColor());
        assertEquals("12.0%", value(rows, "Battery status"));
        assertEquals(details.getColor(R.color.critical_color), valueView(rows, "Battery status").getCurrentTextColor());
        assertEquals("01/09/2024 00:00:00", value(rows, "Last Service"));
        assertEquals("2-6 C", value(rows, "Storage Range"));
    }

    /** Opens the screen as the results list does (GuiManager), from saved search 2, and waits for its rows. */
    private MoreDetailsActivity open(long assetId) {
        // A plain Activity plays the caller, so GuiManager builds the real launch intent; the test
        // takes that intent from the caller's shadow and starts MoreDetailsActivity with it.
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        GuiManager.showMoreDetailsActivity(results, assetId, 2, SearchResultsActivity.SAVED_SEARCH_TYPE);
        MoreDetailsActivity details = start(MoreDetailsActivity.class, shadowOf(results).getNextStartedActivity());
        LinearLayout container = details.findViewById(R.id.moreDetailsContainer);
        // Rows are added after the screen starts, so reading before the first child appears would
        // find an empty container.
        waitFor(() -> container.getChildCount() > 0);
        return details;
    }

    /** The rows by title, in screen order. */
    private static Map<String, View> rows(MoreDetailsActivity details) {
        LinearLayout container = details.findViewById(R.id.moreDetailsContainer);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            // Each row must hold a tvTitle TextView; a row without one throws here and fails the
            // test.
            rows.put(((TextView) row.findViewById(R.id.tvTitle)).getText().toString(), row);
        }
        return rows;
    }

    private static TextView valueView(Map<String, View> rows, String title) {
        // An absent title gives null from rows.get, and the NullPointerException fails the test.
        return rows.get(title).findViewById(R.id.tvValue);
    }

    private static String value(Map<String, View> rows, String title) {
        return valueView(rows, title).getText().toString();
    }

    /** The colour of the stand-in's icon file (each file is one solid colour). */
    static int iconColour(String path) throws Exception {
        URL url = new URL("http://127.0.0.1:" + AppTestSupport.server.port() + "/asset-manager-web/" + path);
        try (InputStream in = url.openStream()) {
            // BitmapFactory.decodeStream returns null if the bytes are not an image, so a bad path
            // fails with a NullPointerException on getPixel.
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }

    /** The colour of the icon shown in a row's ivMain, once it has loaded. */
    static int shownColour(View row) {
        ImageView icon = row.findViewById(R.id.ivMain);
        // The icon is set after the row appears, so the check waits for a drawable; the cast then
        // assumes it is a BitmapDrawable.
        waitFor(() -> icon.getDrawable() != null);
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
