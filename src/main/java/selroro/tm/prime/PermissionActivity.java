/*
 * Splash screen that waits three seconds, then checks storage permission and network before
 * opening NavigationActivity. If the permission is missing on API 23 and later, it asks for it and
 * continues in onRequestPermissionsResult; otherwise it decides at once. Without a connection it
 * opens PopupInternate over itself instead of finishing. A Handler posts the delayed check, and
 * onDestroy removes it.
 */
package selroro.tm.prime;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import selroro.tm.prime.navigationp.NavigationActivity;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Request code that routes the permission dialog's answer to the matching case in
     * onRequestPermissionsResult.
     */
    private final static int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 100;
    private static final int PERMISSIONS_CALL_PHONE = 200;
    String sid;
    ImageView logo;
    /**
     * Delay before the check runs, in milliseconds: 3000 ms is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    String name = "ram";
    /**
     * Created while the activity is constructed on the main thread, so the posted Runnable runs on
     * the UI thread and can start activities.
     */
    Handler handler = new Handler();
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_splash);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Below API 23 (M), permissions are granted at install time, so the check is
                // skipped and the flow goes straight to the connection test. ACCESS_WIFI_STATE is
                // requested as well, but the result handler reads only the first answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_WIFI_STATE}, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    if (NetConnection.isConnected(PermissionActivity.this)) {
                        Intent i = new Intent(PermissionActivity.this, NavigationActivity.class);
                        startActivity(i);

                        // The splash finishes only on this path, which removes it from the back
                        // stack; on the no-connection path it stays under the popup.
                        finish();
                    }else{
                        Intent i = new Intent(PermissionActivity.this,PopupInternate.class);
                        startActivity(i);
                    }

                }


            }

        }, SPLASH_TIME_OUT);



    }

    @Override
    protected void onDestroy() {
        // Drop the pending check, so a splash that was left or rotated opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                // The result arrays are empty when the request is cancelled. grantResults[0] is
                // the write-storage answer because that permission was listed first.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (NetConnection.isConnected(PermissionActivity.this)) {
                        Intent i = new Intent(this, NavigationActivity.class);
                        startActivity(i);

                        finish();
                    }else{
                        Intent i = new Intent(this,PopupInternate.class);
                        startActivity(i);
                    }

                } else {
                    // After a denial nothing else is scheduled, so the splash stays on screen.
                    Toast.makeText(this, "Until you grant the permission, we canot display the names", Toast.LENGTH_SHORT).show();
                }
                break;


            default:
                break;
        }
    }
}
