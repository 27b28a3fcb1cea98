/*
 * Shows the stations as a horizontal strip with a banner ad. onCreateView inflates the binding,
 * takes the activity's MainViewModel, builds the adapter, turns the stations into display items
 * and loads the banner; the adapter must exist before data is set. Stations come only through the
 * constructor, and the no-argument constructor gives an empty list, which leaves the strip empty.
 */
package com.soltazo.musicradioonline.presentation.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.soltazo.musicradioonline.R;
import com.soltazo.musicradioonline.databinding.FragmentRecyclerViewBinding;
import com.soltazo.musicradioonline.domain.entities.FireBaseModel;
import com.soltazo.musicradioonline.domain.entities.RecyclerViewModel;
import com.soltazo.musicradioonline.presentation.adapter.RecyclerViewAdapter;
import com.soltazo.musicradioonline.presentation.viewmodels.MainViewModel;

import java.util.ArrayList;

public class RecyclerViewFragment extends Fragment {

    private FragmentRecyclerViewBinding binding;

    private MainViewModel viewModel;

    private ArrayList<FireBaseModel> dataList;
    private RecyclerViewAdapter adapter;


    public RecyclerViewFragment(ArrayList<FireBaseModel> data) {
        this.dataList = data;
    }

    public RecyclerViewFragment() {
        this(new ArrayList<>());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false);
        // Activity-scoped, so this is the same view model MainActivity uses, and selection and
        // transfers are shared.
        viewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        setRecyclerView();
        setDataToRecyclerView();
        setBannerAds();

        return binding.getRoot();
    }

    private void setBannerAds() {
        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    private void setRecyclerView() {
        // The view's LifecycleOwner is passed, so the adapter's observers end with the view.
        adapter = new RecyclerViewAdapter(viewModel, getFragmentManager(), getActivity(), dataList, getViewLifecycleOwner());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setDataToRecyclerView() {
        // Icons are handed out in turn and wrap around; e.g. seven stations get icons 0 to 4, then
        // 0 and 1.
        int[] icons = {
                R.drawable.ic_group_12,
                R.drawable.ic_group_13,
                R.drawable.ic_group_14,
                R.drawable.ic_group_15,
                R.drawable.ic_group_16
        };

        int index = 0;
        ArrayList<RecyclerViewModel> adapterModels = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Every item starts black; the adapter's selection observer sets the colors once an
            // index is emitted.
            adapterModels.add(new RecyclerViewModel(dataList.get(i).getStationName(), icons[index], dataList.get(i).getUrl(), Color.BLACK));
            index++;
            if (index == icons.length) {
                index = 0;
            }
        }

        // Called on a fresh adapter with an empty list, so this takes the full-refresh path.
        adapter.setData(adapterModels);
    }

}
