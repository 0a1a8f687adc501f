/*
 * Stores per-id locked flags and a rated flag in one private SharedPreferences file, which is
 * opened through the application context rather than the context passed in.
 */
package com.TelteRen.TelteRen.utilApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.TelteRen.TelteRen.R;

public class SavedData {
    private static final String filename = "new apppp guide shared data fileeee";
    private final SharedPreferences SP;
    public SavedData(Context c){
        Context context = c.getApplicationContext();
        SP = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public void setLocked(int id, boolean b) {
        SharedPreferences.Editor editor = SP.edit();
        // The int id becomes its decimal string as the key; for example, id 7 uses key "7", and
        // apply writes asynchronously.
        editor.putBoolean(id+"", b);
        editor.apply();
    }

    public boolean getLocked(int id) {
        // An id that was never stored reads as locked (true).
        return SP.getBoolean(id+"", true);
    }

    public void setIsRated(boolean isRated, Context context) {
        SharedPreferences.Editor editor = SP.edit();
        editor.putBoolean(context.getString(R.string.saved_is_rated_key), isRated);
        editor.apply();
    }

    public boolean getIsRated(Context context) {
        // Returns false until setIsRated stores a value under the same string-resource key.
        return SP.getBoolean(context.getString(R.string.saved_is_rated_key), false);
    }
}
