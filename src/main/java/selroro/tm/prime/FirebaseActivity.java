/*
 * Shows a layout holding a banner ad: it initializes the mobile ads SDK, then builds a request and
 * loads it into the adMob view.
 */
package selroro.tm.prime;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FirebaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase);
        MobileAds.initialize(getApplicationContext(),"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adMob);
        // Devices listed with addTestDevice receive test ads instead of live ones.
        AdRequest aRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("2E099ED4DAFE5C36273EA1A2EDCB7D03")
                .build();
        adView.loadAd(aRequest);

    }
}
