// Stand-in for the binding class that the data binding compiler makes from fragment_recycler_view.xml.
package com.soltazo.musicradioonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.soltazo.musicradioonline.R;

/**
 * Implements ViewBinding directly; the generated class would extend ViewDataBinding.
 */
public class FragmentRecyclerViewBinding implements ViewBinding {

    private final View root;
    public final RecyclerView recyclerView;
    public final AdView adView;

    private FragmentRecyclerViewBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
        adView = root.findViewById(R.id.ad_view);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, parent, attachToParent);
    }

    public static FragmentRecyclerViewBinding bind(View root) {
        return new FragmentRecyclerViewBinding(root);
    }
}
