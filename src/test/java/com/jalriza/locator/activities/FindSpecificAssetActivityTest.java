/*
 * Tests for the find-an-asset screen, which setUp opens from the home screen's button for a
 * signed-in user. Each test types into the search box through type(), which advances the clock one
 * second, then polls the list through rows(), which lays the RecyclerView out tall enough to bind
 * every row. pageSize() shrinks the activity's private query page by reflection so that four
 * matches split into two pages, and scrollToEnd() scrolls the list to reach the second page. Taps
 * and the keyboard's search action are checked through the intents they start, which follow the
 * result type held in SettingsManager.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.advance;
import static com.jalriza.locator.AppTestSupport.next;
import static com.jalriza.locator.AppTestSupport.pullDown;
import static com.jalriza.locator.AppTestSupport.start;
import static com.jalriza.locator.AppTestSupport.texts;
import static com.jalriza.locator.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.Consts;
import com.jalriza.locator.R;
import com.jalriza.locator.databinding.ActivityFindSpesificAssetBinding;
import com.jalriza.locator.managers.SettingsManager;
import com.jalriza.locator.models.soap.QueryDTO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Issue 9, find a specific asset: from the home screen's button, type-ahead search over the
 * stand-in's assets, paging, pull to refresh, clear, the keyboard's search and a tap on a row.
 */
@RunWith(RobolectricTestRunner.class)
public class FindSpecificAssetActivityTest {

    /**
     * Both fields are set afresh in setUp for every test. The binding wraps the activity's root
     * view so the tests can reach its views as fields.
     */
    private FindSpecificAssetActivity find;
    private ActivityFindSpesificAssetBinding screen;

    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signInAnn();
        MainActivity home = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        home.findViewById(R.id.fabSpecificAsset).performClick();
        find = next(home, FindSpecificAssetActivity.class);
        screen = ActivityFindSpesificAssetBinding.bind(find.findViewById(R.id.relativeLayoutBaseActivity));
    }

    @Test
    public void typingListsMatchingAssetsPageByPageAndATapOpensOne() throws Exception {
        // Runs after setUp has created the activity and before any typing, because it changes the
        // query object the search will send.
        pageSize(3); // "pump" matches four assets: two pages

        type("pump");
        // With a page of three, the first load shows three rows. Each row lists its texts in the
        // order they are displayed.
        waitFor(() -> rows().size() == 3);
        assertEquals(Arrays.asList(
                Arrays.asList("Infusion Pump 101", "ASSET_MANAGEMENT", "IP-0101", "00:0C:CC:00:01:01"),
                Arrays.asList("Infusion Pump 102", "ASSET_MANAGEMENT", "IP-0102", "00:0C:CC:00:01:02"),
                Arrays.asList("Infusion Pump 103", "ASSET_MANAGEMENT", "IP-0103", "00:0C:CC:00:01:03")), rows());
        assertEquals(View.VISIBLE, screen.listTitle.getVisibility());
        assertEquals(View.VISIBLE, screen.ivXbutton.getVisibility());
        assertEquals(View.GONE, screen.tvNoResults.getVisibility());
        assertEquals(View.GONE, find.findViewById(R.id.progressBarContainer).getVisibility());

        // Scrolling to the end loads the second page, which appends the fourth match; that row has
        // only three texts.
        scrollToEnd();
        waitFor(() -> rows().size() == 4);
        assertEquals(Arrays.asList("Syringe Pump 104", "ASSET_MANAGEMENT", "SP-0104"), rows().get(3));

        // Under the default result type, tapping a row opens the list screen with that row's asset
        // id, 102.
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dataContainer).performClick();
        Intent opened = shadowOf(find).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(102L, opened.getLongExtra(Consts.ASSET_ID, -1));
        assertEquals(SearchResultsActivity.ASSET_SEARCH_TYPE, opened.getIntExtra(Consts.TYPE, -1));

        // Text that matches nothing empties the list and swaps the title for the no-results text.
        type("no such asset");
        waitFor(() -> screen.tvNoResults.getVisibility() == View.VISIBLE);
        assertEquals(0, rows().size());
        assertEquals(View.GONE, screen.listTitle.getVisibility());
        assertTrue(texts(find.getWindow().getDecorView()).contains("No results found."));
    }

    @Test
    public void pullingDownReloadsTheFirstPageAndTheXClearsTextAndList() throws Exception {
        pageSize(3);
        type("pump");
        waitFor(() -> rows().size() == 3);
        scrollToEnd();
        waitFor(() -> rows().size() == 4);

        // Pulling down reloads only the first page, so the list drops from four rows to three and
        // starts again at the first match.
        pullDown(screen.swiperefresh);
        waitFor(() -> rows().size() == 3);
        assertEquals("Infusion Pump 101", rows().get(0).get(0));

        // The X clears both the text and the list and hides the title, itself and the no-results
        // text. The advance lets any work the clear scheduled run before the checks.
        screen.ivXbutton.performClick();
        advance(1000);
        assertEquals("", screen.etSearch.getText().toString());
        assertEquals(0, rows().size());
        assertEquals(View.GONE, screen.ivXbutton.getVisibility());
        assertEquals(View.GONE, screen.listTitle.getVisibility());
        assertEquals(View.GONE, screen.tvNoResults.getVisibility());
    }

    @Test
    public void theKeyboardsSearchAndARowOpenTheListOrTheMapByTheResultView() {
        type("pump");
        // Without pageSize, the activity's page of 100 holds all four matches at once.
        waitFor(() -> rows().size() == 4);

        // The keyboard's search action sends the typed text as the search key with the
        // advanced-search type, rather than opening a single asset.
        screen.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = shadowOf(find).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(SearchResultsActivity.ADVANCED_SEARCH_TYPE, list.getIntExtra(Consts.TYPE, -1));
        assertEquals("pump", list.getStringExtra(Consts.SEARCH_KEY));

        SettingsManager.getInstance().setResultType(1); // the map, as the settings screen stores it
        screen.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent map = shadowOf(find).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(SearchResultsActivity.ADVANCED_SEARCH_TYPE, map.getIntExtra(Consts.TYPE, -1));
        assertEquals("pump", map.getStringExtra(Consts.SEARCH_KEY));

        // With result type 1 still set, a tapped row also opens MapActivity, with that row's asset
        // id 104 and the single-asset type.
        screen.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.dataContainer).performClick();
        Intent row = shadowOf(find).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(104L, row.getLongExtra(Consts.ASSET_ID, -1));
        assertEquals(SearchResultsActivity.ASSET_SEARCH_TYPE, row.getIntExtra(Consts.TYPE, -1));
    }

    private void type(String text) {
        // setText fires the box's text listeners. advance(1000) then moves the clock one second so
        // that whatever the change scheduled can run before the caller waits on rows.
        screen.etSearch.setText(text);
        advance(1000);
    }

    /** The activity's own query asks for 100 rows a page; a smaller page makes the stand-in's four pumps two pages. */
    private void pageSize(int size) throws Exception {
        // getDeclaredField ties this helper to the private field's name, queryDTO, and a rename
        // makes it fail with NoSuchFieldException.
        Field field = FindSpecificAssetActivity.class.getDeclaredField("queryDTO");
        field.setAccessible(true);
        ((QueryDTO) field.get(find)).pageSize = size;
    }

    /** Scrolls the list, shown two rows high, down to its last row. */
    private void scrollToEnd() {
        RecyclerView list = screen.recyclerView;
        // Needs a laid-out first row, which an earlier rows() call provides. Without one,
        // getChildAt(0) returns null and this line throws.
        int rowHeight = list.getChildAt(0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2 * rowHeight, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2 * rowHeight);
        // Asking for ten rows of scroll inside a two-row window reaches the end of a short list,
        // because scrollBy stops at the last row. With rows 100 px high, for example, a three-row
        // list can move only 100 of the 1000 px asked for.
        list.scrollBy(0, 10 * rowHeight);
    }

    /** The texts of each row the list shows, after a layout pass. */
    private List<List<String>> rows() {
        RecyclerView list = screen.recyclerView;
        // The exact 480 by 2000 layout also undoes scrollToEnd's short window. It lets the list
        // bind a holder for each of these few positions, so findViewHolderForAdapterPosition
        // returns a holder rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }
}
