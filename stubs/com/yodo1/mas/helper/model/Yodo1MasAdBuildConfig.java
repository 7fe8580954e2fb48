// Stand-in for the Yodo1 MAS ad SDK: the ad build configuration and its builder.
package com.yodo1.mas.helper.model;

public class Yodo1MasAdBuildConfig {
	public static class Builder {
		public Builder enableAdaptiveBanner(boolean enable) {
			return this;
		}

		public Builder enableUserPrivacyDialog(boolean enable) {
			return this;
		}

		public Yodo1MasAdBuildConfig build() {
			return new Yodo1MasAdBuildConfig();
		}
	}
}
