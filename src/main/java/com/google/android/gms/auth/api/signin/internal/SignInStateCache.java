/*
 * Holds a single in-memory copy of the default sign-in account and options, loaded from Storage on
 * creation and written back by save and clear so memory and storage change together.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInStateCache {
	public final Storage storage;
	public GoogleSignInAccount account;
	public GoogleSignInOptions options;
	public static SignInStateCache instance;

	public SignInStateCache(Context appContext) {
		this.storage = Storage.getInstance(appContext);
		this.account = this.storage.getSavedDefaultGoogleSignInAccount();
		this.options = this.storage.getSavedDefaultGoogleSignInOptions();
	}

	public static synchronized SignInStateCache getInstance(@NonNull Context context) {
		// Only the application context is passed on, so the cached singleton holds no reference to
		// the caller's context.
		Context appContext = context.getApplicationContext();
		synchronized (SignInStateCache.class) {
			if (instance == null) {
				instance = new SignInStateCache(appContext);
			}
			return instance;
		}
	}

	public final synchronized GoogleSignInAccount getAccount() {
		return account;
	}

	public final synchronized GoogleSignInOptions getOptions() {
		return options;
	}

	/**
	 * Storage is wiped before the fields are nulled, so both getters then return null.
	 */
	public final synchronized void clear() {
		storage.clear();
		this.account = null;
		this.options = null;
	}


	public final synchronized void save(GoogleSignInOptions options,
			GoogleSignInAccount account) {

		// Storage takes the account first, the reverse of this method's parameter order.
		storage.saveDefaultGoogleSignInAccount(account, options);
		this.account = account;
		this.options = options;
	}
}
