// Stand-in for Google Play services Tasks: a task that is already complete, with a result or an exception.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
	private final T result;
	private final Exception exception;

	// Successful when exception is null.
	public Task(T result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public boolean isSuccessful() {
		return exception == null;
	}

	public T getResult() {
		// A failed task throws IllegalStateException here; the real Task throws
		// RuntimeExecutionException.
		if (exception != null) throw new IllegalStateException(exception);
		return result;
	}

	public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
		if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
		return getResult();
	}

	// The task is complete, so listeners are called at once.
	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		listener.onComplete(this);
		return this;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		if (isSuccessful()) listener.onSuccess(result);
		return this;
	}
}
