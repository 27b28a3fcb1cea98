// Stand-in for the binding class that the data binding compiler makes from stations_card_view.xml.
package com.soltazo.musicradioonline.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soltazo.musicradioonline.R;

/**
 * Implements ViewBinding directly, whereas real data binding classes extend ViewDataBinding.
 */
public class StationsCardViewBinding implements ViewBinding {

    private final View root;
    public final FrameLayout stationCard;
    public final LinearLayout frame;
    public final ImageView stationImageView;
    public final TextView stationName;

    private StationsCardViewBinding(View root) {
        this.root = root;
        stationCard = root.findViewById(R.id.station_card);
        frame = root.findViewById(R.id.frame);
        stationImageView = root.findViewById(R.id.station_image_view);
        stationName = root.findViewById(R.id.station_name);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static StationsCardViewBinding bind(View root) {
        return new StationsCardViewBinding(root);
    }
}
