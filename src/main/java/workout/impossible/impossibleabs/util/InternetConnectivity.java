/*
 * Tells whether a network connection is up and opens the system wireless settings for the user to
 * turn one on.
 */
package workout.impossible.impossibleabs.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class InternetConnectivity {

	/**
	 * @return whether the active network is connected
	 */
	public static boolean isConnectedToInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A null active network means there is no default network, which is treated as offline.
		return activeNetwork != null && activeNetwork.isConnected();
	}

	/**
	 * Opens the system's network settings.
	 */
	public static void openInternetSettingsActivity(Context context) {
		context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
