/*
 * Keeps the radio station list fetched through a repository backed by FireBase, and on each
 * station pick swaps a new RadioFragment into the container and publishes the picked position.
 * Every fourth pick also tries to show an interstitial ad. clickCount and mInterstitialAd are
 * shared between transfer and the ad methods, and loadAds must have succeeded once before showAd
 * can show anything.
 */
package com.soltazo.musicradioonline.presentation.viewmodels;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.soltazo.musicradioonline.R;
import com.soltazo.musicradioonline.data.repositories.Repository;
import com.soltazo.musicradioonline.data.server.FireBase;
import com.soltazo.musicradioonline.domain.entities.FireBaseModel;
import com.soltazo.musicradioonline.presentation.activities.MainActivity;
import com.soltazo.musicradioonline.presentation.fragments.RadioFragment;

import java.util.ArrayList;

public class MainViewModel extends ViewModel {

    /**
     * Picks since the last ad attempt; it is reset on reaching 4, so it sits between 0 and 3
     * between calls.
     */
    private int clickCount = 0;
    public static final String AD_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Null until the first load succeeds; after a show it keeps the old ad until a new load
     * replaces it.
     */
    private InterstitialAd mInterstitialAd;
    private MutableLiveData<Integer> mColorizeFrame = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FireBaseModel>> mRadioStations;

    public MutableLiveData<Integer> getColorizeFrame(){
        return mColorizeFrame;
    }

    public MainViewModel(){
        // Fetched once per ViewModel, so getRadioStations hands every caller this same LiveData.
        mRadioStations = new Repository(new FireBase()).getRadioStations();
    }

    public MutableLiveData<ArrayList<FireBaseModel>> getRadioStations() {
        return mRadioStations;
    }

    public void transfer(FragmentManager manager, String fragData, Activity activity, ArrayList<FireBaseModel> radioStations, int clickedPos){
        Fragment fragment = new RadioFragment(radioStations, clickedPos);
        Bundle bundle = new Bundle();
        bundle.putStringArray(MainActivity.FRAGMENT_DATA, new String[]{fragData});
        fragment.setArguments(bundle);

        // Show an interstitial on every fourth station switch
        if(++clickCount == 4) {
            clickCount = 0;
            showAd(activity);
        }

        // LiveData.setValue must run on the main thread; observers get clickedPos, e.g. 2 for the
        // third station.
        mColorizeFrame.setValue(clickedPos);

        manager.beginTransaction().
                replace(R.id.container,
                        fragment)
                .commit();

    }

    public void loadAds(Activity activity){
        // Only success is handled, so a failed load leaves mInterstitialAd unchanged.
        InterstitialAd.load(activity, AD_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
            }
        });
    }

    public void showAd(Activity activity){
        // With no ad loaded, a fourth pick shows nothing, yet transfer has already reset the
        // count.
        if(mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            loadAds(activity);
        }
    }
}
