/*
 * Gives callers the preferences, a fresh editor on them, and a synchronous save.
 */
package me.bakumon.moneykeeper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The private SharedPreferences file of the given name.
 */
public class PreferenceStoreImpl implements PreferenceStore {
    private final SharedPreferences sharedPreferences;

    public PreferenceStoreImpl(Context context, String name) {
        this.sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences get() {
        return sharedPreferences;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    @Override
    public boolean save(SharedPreferences.Editor editor) {
        // commit writes synchronously and returns whether it succeeded, so a caller blocks until
        // the value is stored.
        return editor.commit();
    }
}
