// Stand-in for Google Play services' Task (a pending result), named by app/dispatch/ResultDispatcher.
package com.google.android.gms.tasks;

public abstract class Task<T> {
}
