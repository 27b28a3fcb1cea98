/*
 * Loads the stations node of the realtime database into live data. Each getRadioStations call
 * makes a new MutableLiveData, registers a listener on the node and returns the live data still
 * empty. The list arrives later, when the listener fires, and every later change of the node sets
 * a whole new list rather than editing the old one.
 */
package com.soltazo.musicradioonline.data.server;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.soltazo.musicradioonline.domain.entities.FireBaseModel;

import java.util.ArrayList;

public class FireBase {

    public MutableLiveData<ArrayList<FireBaseModel>> getRadioStations() {
        MutableLiveData<ArrayList<FireBaseModel>> radioStations = new MutableLiveData<>();
        FirebaseDatabase.getInstance().getReference("stations").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ArrayList<FireBaseModel> stations = new ArrayList<>();
                for (DataSnapshot station : snapshot.getChildren()) {
                    // Children keep the database's order, and each is mapped onto FireBaseModel by
                    // field name.
                    stations.add(station.getValue(FireBaseModel.class));
                }
                radioStations.setValue(stations);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a cancelled read the live data is never set, so its observers receive
                // nothing.
                Log.e("FireBase", error.getMessage());
            }
        });
        return radioStations;
    }
}
