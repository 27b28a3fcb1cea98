/*
 * Checks the main screen end to end against a JSON database written to a temporary file. start
 * writes the JSON, points the firebase.database property at the file and launches through Start.
 * Each test then advances the clock and compares Start.screen text. The checks cover splash
 * timing, row order and icons, which player runs, the permission flow, interstitial counts and how
 * RecyclerViewAdapter diffs a later list.
 */
package com.soltazo.musicradioonline.presentation.activities;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.soltazo.musicradioonline.R;
import com.soltazo.musicradioonline.Start;
import com.soltazo.musicradioonline.domain.entities.RecyclerViewModel;
import com.soltazo.musicradioonline.presentation.adapter.RecyclerViewAdapter;
import com.soltazo.musicradioonline.presentation.viewmodels.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by start, which each test must call first.
     */
    private MainActivity activity;

    private static String stations(int count) {
        StringBuilder json = new StringBuilder("{\"stations\": [");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{\"stationName\": \"Station ").append(i).append("\", \"url\": \"http://s/").append(i).append("\"}");
        }
        return json.append("]}").toString();
    }

    private void start(String database, boolean granted) throws Exception {
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), database.getBytes());
        // The database is read from this property each time a listener is added, so it must be set
        // before launch. It stays set for later tests until another start overwrites it.
        System.setProperty("firebase.database", file.getPath());
        activity = Start.launch(granted);
    }

    // As the system does, the pending request is cleared before the answer.
    private void answer(int result) {
        // If the flag stayed set, Activity would refuse the next requestPermissions call, and the
        // re-ask checked below could not be seen.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(0, new String[]{RECORD_AUDIO}, new int[]{result});
        // Lets work posted by the answer run before the caller inspects the screen.
        Start.pass(0);
    }

    @Test
    public void afterFiveSecondsOfSplashTheDatabaseStationsFillTheListInOrderAndTheFirstPlays() throws Exception {
        start(stations(6), true);
        // At 4999 ms only the splash is up and no interstitial has been logged. The rows and the
        // first interstitial appear at exactly 5000 ms.
        Start.pass(4999);
        assertEquals("Splash\nInterstitials: 0\n", Start.screen(activity));
        Start.pass(1);
        // Six stations cycle through five icons, ic_group_12 to ic_group_16, so Station 5 wraps
        // back to ic_group_12. Only the first row is framed black, and its stream is started.
        assertEquals(" * Station 0 (ic_group_12)\n   Station 1 (ic_group_13)\n   Station 2 (ic_group_14)\n   Station 3 (ic_group_15)\n"
                + "   Station 4 (ic_group_16)\n   Station 5 (ic_group_12)\nPlaying Station 0: http://s/0 STARTED \nInterstitials: 1\n",
                Start.screen(activity));
        // There is no assertion after this, so recreating and passing the splash again only has to
        // complete without throwing.
        activity.recreate();
        Start.pass(5000);
    }

    @Test
    public void stationsWaitUntilTheMicrophoneIsAllowed() throws Exception {
        start(stations(1), false);
        Start.pass(5000);
        // Without the grant, the activity asks for RECORD_AUDIO instead of showing stations.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(RECORD_AUDIO, request.requestedPermissions[0]);
        answer(PackageManager.PERMISSION_DENIED);
        // A denial with no rationale to show leaves the same last request, so the activity did not
        // ask again.
        assertEquals(request, shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        answer(PackageManager.PERMISSION_DENIED);
        // Once a rationale should be shown, a denial makes the activity ask again, which records a
        // new request object.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        // No rows are shown yet, although the startup interstitial has already been logged.
        assertEquals("Interstitials: 1\n", Start.screen(activity));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        // The permission is granted both in the package manager and in the answer before the list
        // fills and the first stream starts.
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(" * Station 0 (ic_group_12)\nPlaying Station 0: http://s/0 STARTED \nInterstitials: 1\n", Start.screen(activity));
    }

    @Test
    public void noStationsOrAnUnreadableDatabaseLeaveTheScreenAsItWas() throws Exception {
        // Both an empty stations array and text that is not JSON leave neither splash, rows nor a
        // playing station. start runs again on each pass, and launch clears the recorded players.
        for (String database : new String[]{stations(0), "not json"}) {
            start(database, true);
            Start.pass(5000);
            assertTrue(Start.screen(activity).startsWith("Interstitials"));
        }
    }

    @Test
    public void tapsSwitchThePlayerAndTheBlackFrameAndEveryFourthSwitchShowsAnInterstitial() throws Exception {
        start(stations(3), true);
        Start.pass(5000);
        Start.tap(activity, 1);
        Start.tap(activity, 2);
        // Tapping row 1 and then row 2 releases two players, shown as END END, and starts a third,
        // and the black frame moves to row 2. The log count stays at 1 until the next tap.
        assertEquals("   Station 0 (ic_group_12)\n   Station 1 (ic_group_13)\n * Station 2 (ic_group_14)\n"
                + "Playing Station 2: http://s/2 END END STARTED \nInterstitials: 1\n", Start.screen(activity));
        Start.tap(activity, 0);
        assertTrue(Start.screen(activity).endsWith("Interstitials: 2\n"));
    }

    @Test
    public void laterListsAreDiffedAgainstTheRowsShown() throws Exception {
        start(stations(3), true);
        Start.pass(5000);
        MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        // Re-setting the same list delivers it to observers again, and notifyDataSetChanged
        // rebinds every row.
        viewModel.getRadioStations().setValue(viewModel.getRadioStations().getValue());
        Start.pass(0);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.getAdapter().notifyDataSetChanged();
        Start.pass(0);
        // mActiveCount is LiveData's private count of active observers. After the repeated
        // delivery and the full rebind, it must still be 3 for the three rows.
        assertEquals(3, (int) ReflectionHelpers.getField(viewModel.getColorizeFrame(), "mActiveCount"));
        StringBuilder events = new StringBuilder();
        // Only insertions are recorded, so changed or removed rows do not appear in events.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.append("inserted ").append(start);
            }
        });
        ((RecyclerViewAdapter) list.getAdapter()).setData(new ArrayList<>(Arrays.asList(
                new RecyclerViewModel("Renamed", R.drawable.ic_group_12, "http://s/0", Color.BLACK),
                new RecyclerViewModel("Station 1", R.drawable.ic_group_13, "http://s/1", Color.WHITE),
                new RecyclerViewModel("Station 3", R.drawable.ic_group_15, "http://s/3", Color.WHITE))));
        Start.pass(0);
        // The old rows have URLs s/0, s/1 and s/2 and the new rows s/0, s/1 and s/3. s/0 is
        // renamed and changed in place, s/1 is kept, s/2 is removed and s/3 is added, which the
        // diff reports as one insertion at position 2.
        assertEquals("inserted 2", events.toString());
        // The new first item carries Color.BLACK and shows framed with its new name.
        assertTrue(Start.screen(activity).startsWith(" * Renamed (ic_group_12)\n   Station 1 (ic_group_13)\n   Station 3 (ic_group_15)\n"));
    }
}
