package storage;

import android.content.Context;
import android.content.SharedPreferences;

// Keeps the install referrer's name and code in the app's preferences.
public class ReferrerStore {

    static final String PREFS = "referrer";

    private final SharedPreferences prefs;

    public ReferrerStore(Context ctx) {
        prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setName(String name) {
        prefs.edit().putString("name", name).apply();
    }

    public void setCode(String code) {
        prefs.edit().putString("code", code).apply();
    }

}
