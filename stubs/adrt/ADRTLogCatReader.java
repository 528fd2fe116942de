/*
 * Stand-in for the on-device IDE's debug hook, which no registry serves. The app's activities call
 * onContext when they start; here it does nothing, so the app runs without that IDE.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

	public static void onContext(Context context, String ide) {
	}
}
