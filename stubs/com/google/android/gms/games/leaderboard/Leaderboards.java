// Stand-in for Google Play Games: leaderboard result types.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Status;

public interface Leaderboards {
	interface SubmitScoreResult {
		Status getStatus();
	}
}
