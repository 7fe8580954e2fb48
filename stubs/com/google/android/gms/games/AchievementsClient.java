// Stand-in for Google Play Games: achievements; records each unlocked id in Games.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class AchievementsClient {
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	AchievementsClient() {
	}

	public void unlockImmediate(String achievementId) {
		Games.unlockedAchievements.add(achievementId);
	}

	public Task<Intent> getAchievementsIntent() {
		return new Task<>(new Intent(ACTION_SHOW_ACHIEVEMENTS), null);
	}
}
