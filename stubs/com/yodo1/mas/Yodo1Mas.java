// Stand-in for the Yodo1 MAS ad SDK: init always reports success on the main looper; no ad network is contacted.
package com.yodo1.mas;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;

public class Yodo1Mas {
	public interface InitListener {
		void onMasInitSuccessful();
		void onMasInitFailed(Yodo1MasError error);
	}

	private static final Yodo1Mas instance = new Yodo1Mas();

	public static Yodo1Mas getInstance() {
		return instance;
	}

	// The stand-in shows no privacy dialog and builds no banner, so the configuration is not kept.
	public void setAdBuildConfig(Yodo1MasAdBuildConfig config) {
	}

	public void init(Activity activity, String appKey, InitListener listener) {
		new Handler(Looper.getMainLooper()).post(listener::onMasInitSuccessful);
	}
}
