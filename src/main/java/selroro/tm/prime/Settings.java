/*
 * Settings screen over the shared "MyPrefs" store. It shows the saved download path, opens
 * PopupActivity to edit it, and binds a switch to the NOTIFICATION key that
 * DownloadBroadcastReceiver checks. The switch writes "1" or "0" on each change and commits at
 * once. The path label is exposed through static fields so PopupActivity can refresh it while this
 * screen sits beneath the popup; onDestroy clears them. Tapping the image opens a web page through
 * ACTION_VIEW, and a toast appears when no app can handle it.
 */
package selroro.tm.prime;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

public class Settings extends AppCompatActivity {
    ImageView imageView2;
    /**
     * These key and store names must match the copies in DownloadBroadcastReceiver and
     * PopupActivity, or the screens would read and write different values.
     */
    public static final String NOTIFICATION = "notificationKey";
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    RelativeLayout rlrl;
    public static final String PATH = "PATHidKey";
    String savedPath;
    String notificationSetting;
    Switch mySwitch;
    /**
     * These views are static so PopupActivity can update the path label directly. They refer to
     * the views of the most recently created Settings, and are null once it is destroyed.
     */
    public static TextView textView4,textView8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        savedPath = sharedpreferences.getString(PATH, "");
        notificationSetting = sharedpreferences.getString(NOTIFICATION, "");

        // With no saved path this gives "Device Storage/"; with a saved "Movies" it gives "Device
        // Storage/Movies".
        String path = "Device Storage" + "/" + savedPath;

        // Assigning the statics here points them at this instance's views, replacing those of any
        // earlier Settings.
        textView4 = findViewById(R.id.textView4);
        textView8 = findViewById(R.id.textView8);
        imageView2 = findViewById(R.id.imageView2);
        rlrl = findViewById(R.id.rlrl);

        textView4.setText(path);
        rlrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent popupIntent = new Intent(Settings.this, PopupActivity.class);
                startActivity(popupIntent);

            }
        });
        mySwitch = findViewById(R.id.switch1);

        // Only the exact string "1" counts as on; an unset "" or "0" shows the switch off. The
        // state is set before the listener is attached, so loading it triggers no write or toast.
        if (notificationSetting.equals("1")) {
            mySwitch.setChecked(true);
        } else {
            mySwitch.setChecked(false);
        }
        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the switch's new checked state.
                if (b == true) {
                    Toast.makeText(Settings.this, "checked", Toast.LENGTH_LONG).show();
                    sharedpreferences = getSharedPreferences(MyPREFERENCES,
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString(NOTIFICATION, "1");
                    // Each change is stored immediately, not when the screen is left.
                    editor.commit();
                } else {
                    Toast.makeText(Settings.this, "unchecked", Toast.LENGTH_LONG).show();
                    sharedpreferences = getSharedPreferences(MyPREFERENCES,
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString(NOTIFICATION, "0");
                    editor.commit();
                }
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intentfb = new Intent(Intent.ACTION_VIEW);
                    intentfb.setData(Uri.parse("https://social.example/sample-page/"));
                    startActivity(intentfb);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            Settings.this,
                            "No application can handle this request."
                                    + " Please install a webbrowser",
                            Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Release the static views only if they are still this screen's, so they do not keep it alive.
        if (textView4 == findViewById(R.id.textView4)) {
            textView4 = null;
            textView8 = null;
        }
        super.onDestroy();
    }
}
