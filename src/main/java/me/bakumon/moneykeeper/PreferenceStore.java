/*
 * Reads one SharedPreferences file, opens an editor and persists it.
 */
package me.bakumon.moneykeeper;

import android.content.SharedPreferences;

public interface PreferenceStore {
    SharedPreferences get();

    SharedPreferences.Editor edit();

    boolean save(SharedPreferences.Editor editor);
}
