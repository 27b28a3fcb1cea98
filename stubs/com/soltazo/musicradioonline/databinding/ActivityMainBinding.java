// Stand-in for the binding class that the data binding compiler makes from activity_main.xml.
package com.soltazo.musicradioonline.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soltazo.musicradioonline.R;

/**
 * Implements ViewBinding only, whereas generated data binding classes extend ViewDataBinding.
 */
public class ActivityMainBinding implements ViewBinding {

    private final View root;
    public final TextView splash;
    public final FrameLayout recyclerViewContainer;
    public final FrameLayout container;

    private ActivityMainBinding(View root) {
        this.root = root;
        splash = root.findViewById(R.id.splash);
        recyclerViewContainer = root.findViewById(R.id.recycler_view_container);
        container = root.findViewById(R.id.container);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
