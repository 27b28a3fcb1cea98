/*
 * Shows station cards in a RecyclerView and routes taps and selection highlighting through the
 * shared MainViewModel. Each bind fills a card from a RecyclerViewModel, wires a tap to transfer
 * with that card's URL, position and the full station list, and subscribes the holder to the view
 * model's selected-index LiveData. When an index is emitted, the items are recolored and each
 * bound holder paints its frame. setData swaps the displayed list, with a full refresh the first
 * time and DiffUtil updates afterwards.
 */
package com.soltazo.musicradioonline.presentation.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.soltazo.musicradioonline.R;
import com.soltazo.musicradioonline.databinding.StationsCardViewBinding;
import com.soltazo.musicradioonline.domain.difutil.DiffUtil;
import com.soltazo.musicradioonline.domain.entities.FireBaseModel;
import com.soltazo.musicradioonline.domain.entities.RecyclerViewModel;
import com.soltazo.musicradioonline.presentation.viewmodels.MainViewModel;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

    private MainViewModel viewModel;

    /**
     * Display items, replaced by reference in setData; positions match fireBaseModels because the
     * fragment builds one item per station in order.
     */
    private ArrayList<RecyclerViewModel> arrayList = new ArrayList<>();

    private FragmentManager fragmentManager;

    private Activity activity;

    private LifecycleOwner owner;

    /**
     * Passed unchanged to transfer so the view model gets both the whole station list and the
     * tapped index.
     */
    private ArrayList<FireBaseModel> fireBaseModels;

    public RecyclerViewAdapter(MainViewModel viewModel,
                               FragmentManager supportFragmentManager,
                               Activity activity,
                               ArrayList<FireBaseModel> fireBaseModels,
                               LifecycleOwner owner) {
        this.viewModel = viewModel;
        this.fragmentManager = supportFragmentManager;
        this.activity = activity;
        this.fireBaseModels = fireBaseModels;
        this.owner = owner;
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private StationsCardViewBinding binding;
        /**
         * The holder's current subscription, kept so the next bind can remove it before adding a
         * new one.
         */
        private Observer<Integer> observer;

        public RecyclerViewHolder(StationsCardViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StationsCardViewBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.stations_card_view, parent, false);
        return new RecyclerViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {


        // The item and position are captured here and reused by the observer and click listener
        // below.
        RecyclerViewModel recyclerViewModel = arrayList.get(position);

        holder.binding.stationImageView.setImageResource(recyclerViewModel.getImage());
        holder.binding.stationName.setText(recyclerViewModel.getText());

        // Each bind replaces the holder's observer, tied to owner, the list's view. On every
        // selection each bound holder's observer recolors the whole list and repaints its own frame.
        viewModel.getColorizeFrame().removeObserver(holder.observer);
        viewModel.getColorizeFrame().observe(owner, holder.observer = new Observer<Integer>() {
            @Override
            public void onChanged(Integer selected) {

                // For example, selected 2 in five items makes item 2 black and items 0, 1, 3 and 4
                // white.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (i == selected) {
                        arrayList.get(selected).setColor(Color.BLACK);
                    } else {
                        arrayList.get(i).setColor(Color.WHITE);
                    }
                }

                // The frame is painted only here, so a card gets its color once the LiveData holds
                // a value; observe delivers the current one straight away.
                holder.binding.frame.setBackgroundColor(recyclerViewModel.getColor());
            }
        });

        holder.binding.stationCard.setOnClickListener(v -> {
            // position indexes fireBaseModels as well, since both lists share order.
            viewModel.transfer(fragmentManager, recyclerViewModel.getUrl(), activity, fireBaseModels, position);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setData(ArrayList<RecyclerViewModel> newArrayList) {

        // The first non-empty load, or any load while empty, takes the new list and refreshes
        // everything.
        if (arrayList.isEmpty()) {
            arrayList = newArrayList;
            notifyDataSetChanged();
        } else {
            DiffUtil diffCallback = new DiffUtil(arrayList, newArrayList);
            // The diff is computed while arrayList still holds the old list, and the new list is
            // assigned before dispatch, so rebinding reads new items.
            androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(diffCallback);
            arrayList = newArrayList;
            diffResult.dispatchUpdatesTo(this);
        }
    }
}
