// Stand-in for play-services-oss-licenses (not served here): an activity listing the licences of the libraries this build uses; not the real library.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    private static final String APACHE = "Apache License 2.0";
    private static final String ANDROID_SDK = "Android Software Development Kit License";

    /** Library and version, then its licence. */
    private static final String[][] LIBRARIES = {
            {"AndroidX (activity 1.9.3, appcompat 1.7.0, browser 1.8.0, constraintlayout 2.1.4, core 1.13.1, core-splashscreen 1.0.1, databinding 9.0.0, drawerlayout 1.2.0, exifinterface 1.3.7, fragment 1.8.5, lifecycle 2.9.4, navigation 2.9.5, preference 1.2.1, recyclerview 1.3.2, room 2.6.1, security-crypto 1.1.0-alpha06, swiperefreshlayout 1.1.0, transition 1.5.0, viewpager2 1.1.0, work 2.9.1)", APACHE},
            {"Jetpack Compose 1.7.6, constraintlayout-compose 1.1.1", APACHE},
            {"Material Components for Android 1.6.0", APACHE},
            {"Accompanist pager 0.36.0, themeadapter-material 0.32.0; Snapper", APACHE},
            {"Kotlin standard library, kotlin-parcelize-runtime 2.2.21", APACHE},
            {"kotlinx.coroutines 1.9.0, kotlinx.serialization 1.7.3", APACHE},
            {"Koin 3.5.3, koin-androidx-navigation 3.2.0", APACHE},
            {"Epoxy 5.1.3", APACHE},
            {"Glide 4.16.0", "BSD, part MIT and Apache License 2.0"},
            {"Lottie 6.3.0", APACHE},
            {"Retrofit 2.9.0, OkHttp 4.12.0, Okio 3.6.0", APACHE},
            {"ThreeTen backport 1.6.8", "BSD 3-Clause License"},
            {"ThreeTenABP 1.4.6", APACHE},
            {"Timber 5.0.1", APACHE},
            {"StateMachine 0.2.0", "BSD 3-Clause License"},
            {"RecyclerView Animators 4.0.2", APACHE},
            {"Android Image Cropper 4.5.0", APACHE},
            {"ExoPlayer 2.19.1", APACHE},
            {"Gson 2.8.9, Guava 31.1-android, Tink 1.8.0, ZXing core 3.3.3", APACHE},
            {"Firebase common 20.3.3, Firebase Messaging 22.0.0", APACHE},
            {"Firebase Analytics 21.3.0", ANDROID_SDK},
            {"Google Play services (auth 20.7.0, location 21.0.1, tasks 18.0.2, base 18.0.1)", ANDROID_SDK},
            {"Google Play Billing Library 5.1.0", ANDROID_SDK},
            {"Google Play In-App Updates 2.1.0", "Play Core Software Development Kit Terms of Service"},
            {"Facebook Android SDK (login, core) 16.3.0", "Facebook Platform License"},
            {"AppsFlyer Android SDK 6.12.2", "AppsFlyer SDK terms of use"},
    };

    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        // Rows come from the fixed table above, whereas the library's activity lists what its
        // Gradle plugin recorded from the build's dependencies.
        String[] items = new String[LIBRARIES.length];
        for (int i = 0; i < items.length; i++) items[i] = LIBRARIES[i][0] + "\n" + LIBRARIES[i][1];
        ListView list = new ListView(this);
        if (getActionBar() == null) {
            TextView header = new TextView(this);
            header.setText(getTitle());
            header.setTextAppearance(android.R.style.TextAppearance_Large);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding);
            list.addHeaderView(header, null, false);
        }
        // Rows here have no click listener, unlike the library's menu, where tapping an entry
        // opens that licence's text.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        setContentView(list);
    }
}
