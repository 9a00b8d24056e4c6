/*
 * Inflates activity_navigation and attaches click listeners to its settings and ads views; each
 * click starts its target by explicit class and never finishes this screen, so it stays
 * underneath.
 */
package selroro.tm.prime.navigationp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import selroro.tm.prime.FirebaseActivity;
import selroro.tm.prime.R;
import selroro.tm.prime.Settings;

/**
 * Main screen opened by the splash. Its buttons open Settings and the ad page.
 */
public class NavigationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NavigationActivity.this is needed because a plain this inside the listener is
                // the anonymous listener, not a Context.
                startActivity(new Intent(NavigationActivity.this, Settings.class));
            }
        });
        findViewById(R.id.ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NavigationActivity.this, FirebaseActivity.class));
            }
        });
    }
}
