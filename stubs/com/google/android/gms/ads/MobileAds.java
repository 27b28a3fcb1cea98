// Stand-in for Google Mobile Ads (not served here; ad services are not rebuilt): initialisation
// completes at once, with this stand-in as its one adapter.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus standIn = new AdapterStatus() {
            public String getDescription() {
                return "stand-in";
            }

            public int getLatency() {
                return 0;
            }
        };
        listener.onInitializationComplete(() -> Collections.singletonMap(MobileAds.class.getName(), standIn));
    }
}
