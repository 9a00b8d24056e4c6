/*
 * Asks the connectivity service for the active network and reports true only when one exists and
 * is connected.
 */
package selroro.tm.prime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the system reports an active, connected network.
 */
public class NetConnection {
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline here.
        return info != null && info.isConnected();
    }
}
