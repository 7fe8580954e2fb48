// Stand-in for the Yodo1 MAS ad SDK: banner sizes.
package com.yodo1.mas.banner;

public enum Yodo1MasBannerAdSize {
	AdaptiveBanner
}
