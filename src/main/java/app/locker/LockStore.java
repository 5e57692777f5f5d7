package app.locker;

import android.content.SharedPreferences;

import java.util.HashSet;

// The app locker's state, made once by AppClass: the locked items, where they are kept, and the entry position.
public final class LockStore {
    public HashSet<String> items;
    public SharedPreferences preferences;
    public int count;
    public int position;
}
