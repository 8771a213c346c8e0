/*
 * Tests the status picker for one asset under Robolectric with a signed-in user. The intent is
 * built by GuiManager, as the results list builds it. The screen fetches the statuses the category
 * allows and fills its RecyclerView. A row tap moves the single tick; done saves and then
 * finishes, while back finishes without saving. Each saved result is checked by opening a fresh
 * screen and reading its tick back. Helpers lay out the window at a fixed size so a view holder
 * exists for every position.
 */
package com.jalriza.locator.activities;

import static com.jalriza.locator.AppTestSupport.start;
import static com.jalriza.locator.AppTestSupport.texts;
import static com.jalriza.locator.AppTestSupport.waitFor;
import static com.jalriza.locator.activities.MoreDetailsActivityTest.iconColour;
import static com.jalriza.locator.activities.MoreDetailsActivityTest.shownColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriza.locator.AppTestSupport;
import com.jalriza.locator.R;
import com.jalriza.locator.adapters.ChangeStatusAdapter;
import com.jalriza.locator.managers.GuiManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Change status (jobs C1-C4), behind the licence check, for Infusion Pump 101 (category Infusion Pumps, which allows
 * In Service, Needs Cleaning and Out of Service; the pump is In Service).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeStatusActivityTest {

    @Rule
    public final ExternalResource standIn = AppTestSupport.standIn();

    @Before
    public void setUp() throws Exception {
        // A signed-in state lets the screen reach the server with stored credentials.
        AppTestSupport.signInAnn();
    }

    @Test
    public void aPickedStatusIsSavedAndReadBack() throws Exception {
        ChangeStatusActivity screen = loaded(start(ChangeStatusActivity.class, intent()));
        assertEquals(Arrays.asList("In Service", "Needs Cleaning", "Out of Service"), texts(list(screen)));
        assertEquals(Arrays.asList("In Service"), ticked(screen));
        // Each row's icon colour must equal the colour read from the matching status image file,
        // row for row in list order.
        assertEquals(iconColour("images/icons/status-in-service.png"), shownColour(row(screen, 0).itemView));
        assertEquals(iconColour("images/icons/status-cleaning.png"), shownColour(row(screen, 1).itemView));
        assertEquals(iconColour("images/icons/status-out-of-service.png"), shownColour(row(screen, 2).itemView));
        // The progress overlay is gone once the list has been filled.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBarContainer).getVisibility());

        // Picking another row moves the tick rather than adding one, so only Needs Cleaning stays
        // ticked.
        row(screen, 1).mainContainer.performClick();
        assertEquals(Arrays.asList("Needs Cleaning"), ticked(screen));

        screen.findViewById(R.id.ivDone).performClick();
        // Done finishes only after the save reply is handed to the main thread, so the looper is
        // run until then.
        waitFor(screen::isFinishing);

        ChangeStatusActivity again = loaded(start(ChangeStatusActivity.class, intent()));
        assertEquals(Arrays.asList("Needs Cleaning"), ticked(again));
    }

    @Test
    public void backClosesWithoutSaving() {
        ChangeStatusActivity screen = loaded(start(ChangeStatusActivity.class, intent()));
        // Out of Service is ticked but not saved, so the fresh screen below still shows In
        // Service.
        row(screen, 2).mainContainer.performClick();
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());

        ChangeStatusActivity again = loaded(start(ChangeStatusActivity.class, intent()));
        assertEquals(Arrays.asList("In Service"), ticked(again));
    }

    @Test
    public void doneBeforeTheStatusesArriveIsIgnored() {
        // created, but no reply has been handed to the main thread yet
        ActivityController<ChangeStatusActivity> controller =
                Robolectric.buildActivity(ChangeStatusActivity.class, intent()).create();
        ChangeStatusActivity screen = controller.get();
        // With no adapter yet there is nothing to save.
        assertNull(list(screen).getAdapter());
        View done = screen.findViewById(R.id.ivDone);
        done.performClick();
        // Done is ignored at this point rather than finishing with an empty choice.
        assertFalse(screen.isFinishing());

        // The rest of the lifecycle lets the reply be handled, and loaded then waits for the list.
        controller.start().resume().visible();
        loaded(screen);
        row(screen, 2).mainContainer.performClick();
        // The same done view becomes enabled once a status has been picked.
        assertTrue(done.isEnabled());
        done.performClick();
        waitFor(screen::isFinishing);

        ChangeStatusActivity again = loaded(start(ChangeStatusActivity.class, intent()));
        assertEquals(Arrays.asList("Out of Service"), ticked(again));
    }

    /** The intent the results list builds for the pump (GuiManager takes the category before the asset). */
    private static Intent intent() {
        // A bare activity stands in for the results screen only to capture the intent GuiManager
        // starts.
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        GuiManager.showChangStatusActivity(results, 3, 101);
        return shadowOf(results).getNextStartedActivity();
    }

    private static RecyclerView list(ChangeStatusActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** Waits for the statuses and lays the list out. */
    private static ChangeStatusActivity loaded(ChangeStatusActivity screen) {
        waitFor(() -> list(screen).getAdapter() != null);
        layOut(screen);
        return screen;
    }

    private static void layOut(ChangeStatusActivity screen) {
        View decor = screen.getWindow().getDecorView();
        // The whole window is laid out at 1080 by 1920, which is enough for the three status rows
        // to get view holders.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static ChangeStatusAdapter.MyViewHolder row(ChangeStatusActivity screen, int position) {
        layOut(screen);
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the window
        // is laid out first on every call.
        return (ChangeStatusAdapter.MyViewHolder) list(screen).findViewHolderForAdapterPosition(position);
    }

    /** The names of the rows that show the tick. */
    private static List<String> ticked(ChangeStatusActivity screen) {
        List<String> names = new ArrayList<>();
        // Checks every position in the adapter, so a tick on any row is counted.
        for (int i = 0; i < list(screen).getAdapter().getItemCount(); i++) {
            ChangeStatusAdapter.MyViewHolder row = row(screen, i);
            if (row.ivSelected.getVisibility() == View.VISIBLE) {
                names.add(row.tvName.getText().toString());
            }
        }
        return names;
    }
}
