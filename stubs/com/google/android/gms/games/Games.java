// Stand-in for Google Play Games: hands out the clients and keeps what they submitted and unlocked, for tests to read.
package com.google.android.gms.games;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Games {
	static final Map<String, Long> bestScores = new HashMap<>();
	static final Set<String> unlockedAchievements = new LinkedHashSet<>();
	static View viewForPopups = null;

	// For tests: the best score submitted to each leaderboard id (a test may clear it).
	public static Map<String, Long> getSubmittedScores() {
		return bestScores;
	}

	// For tests: the achievement ids unlocked, in order (a test may clear it).
	public static Set<String> getUnlockedAchievements() {
		return unlockedAchievements;
	}

	// For tests: the view last handed to GamesClient.setViewForPopups (null until then).
	public static View getViewForPopups() {
		return viewForPopups;
	}

	public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
		return new GamesClient();
	}

	public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
		return new LeaderboardsClient();
	}

	public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
		return new AchievementsClient();
	}
}
