/*
 * Key-value preference contract for boolean, int and string values: each getter takes a key and a
 * default and returns a Flow, and each setter writes one key.
 */
package com.solnerex.db.pref.datastore;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AppPreference {
    public Flow<Boolean> getBoolean(String key,boolean defValue);
    /**
     * Returning Object with a trailing Continuation is the Java form of a Kotlin suspend function;
     * Java callers must pass the continuation, and the int and string setters have the same shape.
     */
    public Object setBoolean(String key, boolean value, Continuation<? super Unit>  continuation);

    public Flow<Integer> getInt(String key,int defValue);
    public Object setInt(String key, int value, Continuation<? super Unit>  continuation);


    public Flow<String> getString(String key, String defValue);
    public Object setString(String key, String value, Continuation<? super Unit> continuation);

}
