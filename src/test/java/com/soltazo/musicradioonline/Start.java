/*
 * Drives the app under Robolectric and renders its state as text. launch installs MediaPlayer
 * shadows that treat every stream as playable and records each player created. pass advances the
 * main looper's clock, tap clicks a list row, and screen prints the visible state.
 * MainActivityTest reuses these helpers, so launch must run before each activity to reset the
 * recorded players.
 */
package com.soltazo.musicradioonline;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltazo.musicradioonline.presentation.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: as the host, starts MainActivity, lets the splash pass, taps the rows listed in the
 * property taps and prints the screen each time.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Shadows of every MediaPlayer created since the last launch, in creation order. It is static
     * and shared, and screen treats the last entry as the current player.
     */
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Test
    public void start() {
        MainActivity activity = launch(true);
        // The splash lasts 5000 ms; MainActivityTest checks that it still shows at 4999 ms.
        pass(5000);
        System.out.print(screen(activity));
        // taps is a comma-separated list of row indices, so -Dtaps=1,2 taps row 1 and then row 2.
        // An absent property splits into one empty entry, which is skipped, and a non-number
        // throws.
        for (String row : System.getProperty("taps", "").split(",")) {
            if (!row.isEmpty()) {
                tap(activity, Integer.parseInt(row));
                System.out.print("Tapped row " + row + ":\n" + screen(activity));
            }
        }
    }

    /** Plays every stream, grants RECORD_AUDIO or not and starts MainActivity. */
    public static MainActivity launch(boolean granted) {
        players.clear();
        // MediaInfo(1000, 0) gives every source a 1000 ms duration and no preparation delay, so
        // prepareAsync completes as soon as the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // This listener must be set before the activity starts so that players made during setup
        // are recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        if (granted) {
            // Without the grant, the activity is left to ask for RECORD_AUDIO, which
            // MainActivityTest.stationsWaitUntilTheMicrophoneIsAllowed exercises.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // setup drives the activity through create, start, postCreate, resume and visible before
        // returning.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void pass(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task due within that
        // time; pass(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void tap(MainActivity activity, int row) {
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(row).performClick();
        // Runs the work the click posted before the caller reads the screen.
        pass(0);
    }

    /** The screen: splash, cards (* on a black frame), the station playing, its stream, each player's state. */
    public static String screen(MainActivity activity) {
        StringBuilder screen = new StringBuilder(activity.findViewById(R.id.splash).isShown() ? "Splash\n" : "");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list can be absent or hidden, as during the splash. Only the attached child views
        // are printed, not every adapter item.
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The frame background is cast to ColorDrawable, and a black frame marks the selected
            // row with an asterisk.
            int frame = ((ColorDrawable) row.findViewById(R.id.frame).getBackground()).getColor();
            // The icon's resource id is read back from the drawable's shadow and printed by entry
            // name, such as ic_group_12.
            int icon = shadowOf(((ImageView) row.findViewById(R.id.station_image_view)).getDrawable()).getCreatedFromResId();
            screen.append(frame == Color.BLACK ? " * " : "   ")
                    .append(((TextView) row.findViewById(R.id.station_name)).getText())
                    .append(" (").append(activity.getResources().getResourceEntryName(icon)).append(")\n");
        }
        TextView playing = activity.findViewById(R.id.radio_station_name);
        if (playing != null && playing.isShown()) {
            // The stream is read from the private dataSource field of the last player created;
            // players.get throws if no player exists yet.
            screen.append("Playing ").append(playing.getText()).append(": ").append((Object) ReflectionHelpers
                    .getField(players.get(players.size() - 1).getDataSource(), "dataSource")).append(" ");
            // Every recorded player's state is printed, oldest first, so two switches print as END
            // END STARTED.
            players.forEach(player -> screen.append(player.getState()).append(" "));
            screen.append("\n");
        }
        // Counts the log lines under the InterstitialAd tag, which the InterstitialAd.show used
        // here writes.
        return screen.append("Interstitials: ").append(ShadowLog.getLogsForTag("InterstitialAd").size()).append("\n").toString();
    }
}
