/*
 * Hands every station request to the FireBase object given at construction and returns whatever
 * new live data FireBase.getRadioStations builds, without keeping it.
 */
package com.soltazo.musicradioonline.data.repositories;

import androidx.lifecycle.MutableLiveData;

import com.soltazo.musicradioonline.data.server.FireBase;
import com.soltazo.musicradioonline.domain.entities.FireBaseModel;

import java.util.ArrayList;

public class Repository {

    private FireBase fireBase;

    public Repository(FireBase fireBase) {
        this.fireBase = fireBase;
    }

    public MutableLiveData<ArrayList<FireBaseModel>> getRadioStations() {
        return fireBase.getRadioStations();
    }
}
