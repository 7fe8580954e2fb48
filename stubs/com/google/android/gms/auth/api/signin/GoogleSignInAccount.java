// Stand-in for Google Sign-In: a signed-in account (only GoogleSignIn.signInForTest() creates one).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	GoogleSignInAccount() {
	}
}
