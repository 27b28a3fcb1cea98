/*
 * Shows the chosen station's name and plays a stream for as long as its view exists. The name
 * comes from the constructor's list and position. The stream URL comes from the first element of
 * the string array stored in the arguments under MainActivity.FRAGMENT_DATA, so callers must
 * supply both. A MediaPlayer is made in onCreateView, prepared asynchronously, started once ready
 * and released in onDestroyView.
 */
package com.soltazo.musicradioonline.presentation.fragments;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soltazo.musicradioonline.R;
import com.soltazo.musicradioonline.domain.entities.FireBaseModel;
import com.soltazo.musicradioonline.presentation.activities.MainActivity;

import java.io.IOException;
import java.util.ArrayList;

public class RadioFragment extends Fragment {

    private String stationName;
    private MediaPlayer mediaPlayer;

    public RadioFragment(ArrayList<FireBaseModel> radioStations, int clickedPos) {
        // clickedPos must be a valid index into radioStations, otherwise get throws.
        this.stationName = radioStations.get(clickedPos).getStationName();
    }

    /**
     * This constructor leaves stationName null, so the view then shows no text.
     */
    public RadioFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_radio, container, false);
        view.setText(stationName);

        mediaPlayer = new MediaPlayer();
        // start runs only from the prepared callback after prepareAsync finishes, so onCreateView
        // returns without waiting for the stream.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            // Null arguments or a missing array throw here rather than reaching the IOException
            // handler.
            mediaPlayer.setDataSource(getArguments().getStringArray(MainActivity.FRAGMENT_DATA)[0]);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On a bad source only a log is written; the player stays unprepared while the name
            // still shows.
            Log.e("RadioFragment", "No stream", e);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view gets its own player, and that player is freed here whenever the view goes.
        mediaPlayer.release();
    }
}
