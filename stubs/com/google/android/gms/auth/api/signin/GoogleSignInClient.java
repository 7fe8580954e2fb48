// Stand-in for Google Sign-In: the client; its sign-in intent shows nothing and signs nobody in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";

	GoogleSignInClient() {
	}

	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN);
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		return GoogleSignIn.accountTask();
	}

	public Task<Void> signOut() {
		GoogleSignIn.account = null;
		return new Task<>(null, null);
	}
}
