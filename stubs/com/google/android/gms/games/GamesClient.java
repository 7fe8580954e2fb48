// Stand-in for Google Play Games: the games client; the stand-in shows no popups, it only keeps their view in Games.
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {
	GamesClient() {
	}

	public void setViewForPopups(View view) {
		Games.viewForPopups = view;
	}
}
