// Stand-in for Google Play Games: leaderboards; keeps the best score per leaderboard in Games.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

	LeaderboardsClient() {
	}

	public void submitScore(String leaderboardId, long score) {
		Games.bestScores.merge(leaderboardId, score, Math::max);
	}

	public Task<Intent> getLeaderboardIntent(String leaderboardId) {
		return new Task<>(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId), null);
	}
}
