/*
 * Stand-in for Room's InvalidationTracker as app.base.ui.UiTask's refresh case reads it (its database lock, cleanup
 * statement and observer map are internal to Room): the database, the pending flag, the observers.
 */
package tracking;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RoomDatabaseHolder {
    /** The tracked database: its lock, its open helper and queries on it. */
    public static class Database {
        public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
        public final SupportSQLiteOpenHelper openHelper;

        public Database(SupportSQLiteOpenHelper openHelper) {
            this.openHelper = openHelper;
        }

        public Cursor query(SupportSQLiteQuery query) {
            return openHelper.getWritableDatabase().query(query);
        }
    }

    public final Database database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Map<Object, InvalidationObserver> observerMap = new LinkedHashMap<>();
    public SupportSQLiteStatement cleanupStatement;

    public RoomDatabaseHolder(Database database) {
        this.database = database;
    }

    /** Whether the tracker has its cleanup statement, i.e. it was set up on an open database. */
    public boolean ensureInitialized() {
        return cleanupStatement != null;
    }
}
