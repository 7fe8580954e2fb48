// Stand-in for Google Play services: a callback that receives a result.
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
	void onResult(R result);
}
