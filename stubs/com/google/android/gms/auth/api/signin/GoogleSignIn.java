// Stand-in for Google Sign-In: nobody is signed in until a test calls signInForTest().
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
	static GoogleSignInAccount account = null;

	// For tests: signs an account in, as a completed sign-in would.
	public static GoogleSignInAccount signInForTest() {
		account = new GoogleSignInAccount();
		return account;
	}

	// For tests: signs the account out, as GoogleSignInClient.signOut() does.
	public static void signOutForTest() {
		account = null;
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient();
	}

	// Null when nobody is signed in.
	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		return account;
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		// Ignores the intent; the real call reads the sign-in result from it.
		return accountTask();
	}

	// Succeeds with the account when one is signed in, else fails with an ApiException.
	static Task<GoogleSignInAccount> accountTask() {
		if (account != null) return new Task<>(account, null);
		return new Task<>(null, new ApiException("Not signed in"));
	}
}
