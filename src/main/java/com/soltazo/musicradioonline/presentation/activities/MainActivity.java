/*
 * Runs the app's main screen, a splash phase followed by the station list. onCreate fixes the
 * light theme, binds the layout, gets the activity-scoped MainViewModel and starts Mobile Ads
 * initialization; when that finishes it logs each adapter and asks the view model to load ads.
 * Separately, 5 seconds later, the splash is hidden, the view model is asked to show an ad and
 * RECORD_AUDIO is checked. Once the permission is held, either at once or after
 * onRequestPermissionsResult, transferRadioFragment waits for stations, starts the first one and
 * places RecyclerViewFragment in the list container.
 */
package com.soltazo.musicradioonline.presentation.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.soltazo.musicradioonline.R;
import com.soltazo.musicradioonline.databinding.ActivityMainBinding;
import com.soltazo.musicradioonline.domain.entities.FireBaseModel;
import com.soltazo.musicradioonline.presentation.fragments.RecyclerViewFragment;
import com.soltazo.musicradioonline.presentation.viewmodels.MainViewModel;

import java.util.ArrayList;
import java.util.Map;

public class MainActivity extends AppCompatActivity {


    public static String FRAGMENT_CLASS = "transation_target";
    public static String FRAGMENT_DATA = "transaction_data";
    public static String FRAGMENT_PROVIDER = "transation_provider";


    ActivityMainBinding binding;

    private MainViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so this layout inflates with day resources; the mode is
        // app-wide, not just for this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Scoped to this activity, so RecyclerViewFragment, which asks with getActivity(), gets
        // this same instance and shares its state.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // One entry per mediation adapter; each is logged under tag MyApp with its
                // description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs only after the SDK reports initialization complete, which is not ordered
                // against the 5-second splash callback below.
                viewModel.loadAds(MainActivity.this);
            }
        });

        // Posted on the root view, so it runs on the main thread after 5000 ms; this delay is the
        // splash length.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.splash.setVisibility(View.GONE);
                binding.recyclerViewContainer.setVisibility(View.VISIBLE);
                binding.container.setVisibility(View.VISIBLE);

                viewModel.showAd(MainActivity.this);

                // Request code 0 is not checked when the result arrives, since
                // onRequestPermissionsResult re-checks the permission itself.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Если разрешение не предоставлено, запросить его
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                } else {
                    // Если разрешение уже предоставлено, выполнить действия здесь
                    transferRadioFragment();
                }
            }
        }, 5000);

    }


    private void transferRadioFragment() {
        // The activity is the owner, so the observer stays for the activity's life and runs again
        // for every later emission.
        viewModel.getRadioStations().observe(this, new Observer<ArrayList<FireBaseModel>>() {
            @Override
            public void onChanged(ArrayList<FireBaseModel> fireBaseModels) {

                // An empty list does nothing, so the player and list wait until a nonempty list is
                // emitted.
                if (!fireBaseModels.isEmpty()) {
                    int index = 0;
                    // Always starts with the first station; e.g. for three stations the URL of
                    // index 0 and index 0 itself go to transfer along with the whole list.
                    viewModel.transfer(getSupportFragmentManager(), fireBaseModels.get(index).getUrl(), MainActivity.this, fireBaseModels, index);
                    // replace drops any fragment already in the container, so a repeated emission
                    // rebuilds the list from the new data.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(binding.recyclerViewContainer.getId(), new RecyclerViewFragment(fireBaseModels))
                            .commit();
                }
            }
        });
    }


    /**
     * Request code and grantResults are ignored and the permission is re-checked directly. While
     * it stays denied but can be asked again, the request is repeated, and
     * transferRadioFragment runs only after a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Если разрешение не предоставлено, запросить его
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.RECORD_AUDIO)) {
                // When no rationale is due, as after a permanent denial, nothing more happens and
                // the station list never loads.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
        } else {
            transferRadioFragment();
        }
    }
}
