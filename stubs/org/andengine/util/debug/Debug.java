// Stand-in for AndEngine: logs errors.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(Throwable pThrowable) {
		Log.e("AndEngine", "Exception", pThrowable);
	}
}
