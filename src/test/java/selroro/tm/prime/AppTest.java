/*
 * Drives the app's screens under Robolectric without a device: each test builds activities, clicks
 * views, moves the main looper's clock forward and then reads back what the shadows recorded, such
 * as started intents, toasts, permission requests, notifications and stored preferences. The
 * helpers share one queue of started intents, so tests pop them in the order the app fired them,
 * and open checks the target class before building the next screen from that same intent. The
 * splash helper fixes the splash delay between 2500 and 3000 milliseconds.
 */
package selroro.tm.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import selroro.tm.prime.navigationp.NavigationActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests both seed and check keys in this file, so seeded values reach the screens only if the
     * app reads the same file name.
     */
    SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    /**
     * Pops the oldest started intent not yet taken; null means nothing more was started, which
     * several tests assert.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once when the app started a different screen than expected; building from the
        // same intent then hands the new screen whatever the app put into it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * When false the storage permission stays ungranted, so the splash has to ask for it instead
     * of moving on.
     */
    private PermissionActivity splash(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionActivity splash = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Nothing may start by 2500 ms, while the success test finds the main screen by 3000 ms,
        // so the splash delay lies in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return splash;
    }

    @Test
    public void splashOpensMainScreenWhichOpensSettingsAndAds() {
        // Granted storage plus Robolectric's default connected network lets the splash hand over
        // and finish.
        PermissionActivity splash = splash(true);
        assertTrue(splash.isFinishing());
        // Each click pushes one intent that is popped and checked right away, so an extra start
        // would misalign the next open.
        NavigationActivity main = open(NavigationActivity.class, nextStarted());
        main.findViewById(R.id.settings).performClick();
        open(Settings.class, nextStarted());
        main.findViewById(R.id.ads).performClick();
        open(FirebaseActivity.class, nextStarted());
    }

    @Test
    public void splashLeftOrRotatedBeforeTheDelayOpensTheMainScreenOnce() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This splash is paused, stopped and destroyed before its delay ends, so any start it had
        // pending must never fire.
        Robolectric.buildActivity(PermissionActivity.class).setup().pause().stop().destroy();
        ActivityController<PermissionActivity> rotated = Robolectric.buildActivity(PermissionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Recreate destroys and rebuilds the splash at 1000 ms, as a rotation does; the clock then
        // runs to 4000 ms, past every scheduled start, and exactly one main-screen intent may
        // appear.
        rotated.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(NavigationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void adPageLoadsARequestWithBothTestDevices() {
        // The stub AdView keeps the request passed to loadAd, so the test can read which test
        // device ids the page added, in order.
        AdView adView = Robolectric.buildActivity(FirebaseActivity.class).setup().get().findViewById(R.id.adMob);
        assertEquals(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "2E099ED4DAFE5C36273EA1A2EDCB7D03"),
                adView.request.testDevices);
    }

    @Test
    public void splashAsksForStorageThenRoutesOnTheAnswer() {
        PermissionActivity splash = splash(false);
        // Robolectric records the last permission request instead of showing a system dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_WIFI_STATE), Arrays.asList(request.requestedPermissions));
        // Drops any intents queued while the splash ran, so the null check below sees only starts
        // caused by the answers.
        shadowOf(app).clearNextStartedActivities();

        // An empty results array, as Android delivers when the request is interrupted, must still
        // count as a refusal.
        splash.onRequestPermissionsResult(100, request.requestedPermissions, new int[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Until you grant"));
        // Clears the recorded toast so the next check proves the partial answer raised its own.
        ShadowToast.reset();
        // One refusal is enough to block: storage denied with Wi-Fi state granted still toasts and
        // starts nothing.
        splash.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Until you grant"));
        assertNull(nextStarted());

        // With both granted the main screen starts inside the callback itself, with no further
        // wait, and the splash finishes.
        splash.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(NavigationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashShowsPopupWhoseExitClosesTheApp() {
        // A null active network makes the app see no connection, so the splash stays open and
        // starts the offline popup instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PermissionActivity splash = splash(true);
        assertFalse(splash.isFinishing());
        PopupInternate popup = open(PopupInternate.class, nextStarted());
        // Only the popup finishing is checked after its exit button is clicked.
        popup.findViewById(R.id.button33).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void settingsSwitchStoresTheSettingAndTheRowOpensThePathDialog() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        Switch notify = settings.findViewById(R.id.switch1);
        // No notificationKey is stored yet, so the switch starts off.
        assertFalse(notify.isChecked());
        // Each toggle stores the setting as the string "1" or "0" and toasts the new state.
        notify.performClick();
        assertEquals("1", prefs.getString("notificationKey", null));
        assertEquals("checked", ShadowToast.getTextOfLatestToast());
        notify.performClick();
        assertEquals("0", prefs.getString("notificationKey", null));
        assertEquals("unchecked", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.rlrl).performClick();
        open(PopupActivity.class, nextStarted());

        // commit writes synchronously, so the fresh Settings below must read the stored "1" back
        // into its switch.
        prefs.edit().putString("notificationKey", "1").commit();
        notify = Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.switch1);
        assertTrue(notify.isChecked());
    }

    @Test
    public void pathDialogSavesTrimmedPathOrCancels() {
        prefs.edit().putString("PATHidKey", "Movies").commit();
        Robolectric.buildActivity(Settings.class).setup();
        // textView4 is static and read here without the Settings instance; the dialog below
        // updates it after saving.
        assertEquals("Device Storage/Movies", Settings.textView4.getText().toString());

        PopupActivity dialog = Robolectric.buildActivity(PopupActivity.class).setup().get();
        EditText path = dialog.findViewById(R.id.editText);
        assertEquals("Movies", path.getText().toString());
        // Surrounding spaces are trimmed before storing, so "  Films  " is saved as "Films" and
        // shown as "Device Storage/Films".
        path.setText("  Films  ");
        dialog.findViewById(R.id.button).performClick();
        assertEquals("Films", prefs.getString("PATHidKey", null));
        assertEquals("Device Storage/Films", Settings.textView4.getText().toString());
        assertTrue(dialog.isFinishing());

        dialog = Robolectric.buildActivity(PopupActivity.class).setup().get();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Other");
        // This button cancels: the typed text is dropped and the stored path stays Films.
        dialog.findViewById(R.id.button2).performClick();
        assertEquals("Films", prefs.getString("PATHidKey", null));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void linkWithNoAppToTakeItToasts() {
        // Makes startActivity throw when no activity resolves the intent, as on a device, so the
        // app's fallback toast is reached.
        shadowOf(app).checkActivities(true);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.imageView2).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No application can handle this request."));
    }

    @Test
    public void downloadCompleteNotifiesOnlyWhenTheSettingIsOn() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        prefs.edit().putString("notificationKey", "1").commit();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The broadcast reaches the app's receiver only after the main looper runs, hence the idle
        // after each send.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Prime", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS,
                shadowOf(notification.contentIntent).getSavedIntent().getAction());
        // Cleared so the final count covers only what follows.
        manager.cancelAll();

        // Called directly with the click action; the final count of zero shows it posts no
        // notification either.
        new DownloadBroadcastReceiver().onReceive(app, new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        // Both "0" and a missing key must suppress the notification.
        prefs.edit().putString("notificationKey", "0").commit();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        prefs.edit().remove("notificationKey").commit();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());
    }
}
