// Stand-in for the Yodo1 MAS ad SDK: a banner view that fetches and draws no ad; loadAd() only marks it loaded.
package com.yodo1.mas.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Yodo1MasBannerAdView extends FrameLayout {
	private boolean loaded = false;

	public Yodo1MasBannerAdView(Context context) {
		super(context);
	}

	public void setAdSize(Yodo1MasBannerAdSize size) {
	}

	public void loadAd() {
		loaded = true;
	}

	// For tests: whether loadAd() has been called.
	public boolean isLoaded() {
		return loaded;
	}
}
