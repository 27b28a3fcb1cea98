// Stand-in for Google Mobile Ads (not served here; ad services are not rebuilt): initialisation
// completes at once, with no adapters to report.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes synchronously here; the real SDK completes later.
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
