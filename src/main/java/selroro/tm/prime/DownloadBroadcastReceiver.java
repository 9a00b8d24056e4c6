/*
 * Turns the system's download-complete broadcast into a notification that opens the system
 * downloads list. It is posted only when the NOTIFICATION value in the "MyPrefs" store reads "1".
 * Settings writes that value to the same store and key. The receiver rereads it on each broadcast,
 * so a change to the switch applies to the next completed download.
 */
package selroro.tm.prime;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    int count =0;
    public static final String NOTIFICATION = "notificationKey";
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    String notificationSetting;
    public static final String PATH = "PATHidKey";
    String savedPath;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Broadcasts with any other action fall through and do nothing.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            System.out.println("Download Completed");
            Log.e("Download Completed","red");
            sharedpreferences = context.getSharedPreferences(MyPREFERENCES,
                    Context.MODE_PRIVATE);
            // A missing key yields "", which is not "1", so nothing is shown until the Settings
            // switch has been turned on at least once.
            notificationSetting = sharedpreferences.getString(NOTIFICATION,"");

            Intent intent1 = new Intent();
            intent1.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every download
            // rather than creating a new one each time.
            PendingIntent pi = PendingIntent.getActivity(context,
                    0, intent1,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Tapping the notification and tapping its action button both fire the same pending
            // intent, and auto-cancel removes the notification after a tap.
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.tubematelogo)
                            .setTicker("Download Completed")
                            .setContentTitle(context.getString(R.string.app_name))
                            .setContentText("Download Completed")
                            .addAction(R.drawable.tubematelogo, "Action Button", pi)
                            .setContentIntent(pi)
                            .setAutoCancel(true);


            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setSound(soundUri);

            NotificationManager notificationmanager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Only notify when notifications are enabled in the settings screen
            if(notificationSetting.equals("1")) {
                // Because the id is fixed at 0, a later completed download replaces the earlier
                // notification instead of adding a second one.
                notificationmanager.notify(0, builder.build());
            }

        }
    }
}
