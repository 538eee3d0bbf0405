/*
 * Returns true when the system connectivity service reports any active network, treating non-null
 * network info as connected without testing whether the internet is actually reachable.
 */
package mobi.zentalia.dataplan.activity.Adaptor;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectionCheck {
    static public boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
}
