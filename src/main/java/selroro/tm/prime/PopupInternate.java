/*
 * Screen shown by the splash when there is no connection. One button closes the app's task; the
 * other opens the system settings and then ends the process.
 */
package selroro.tm.prime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class PopupInternate extends Activity {
    Button button33,button3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_internate);
        setTitle("");

        button33 = findViewById(R.id.button33);
        button3 = findViewById(R.id.button3);
        button33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, including the splash left underneath.
                finishAffinity();
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialogIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // NEW_TASK starts the system settings screen in a task of its own.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialogIntent);
                PopupInternate.this.finish();
                // System.exit ends the whole process, not just this activity, after the settings
                // screen has been launched.
                System.exit(0);

            }
        });

    }
}
