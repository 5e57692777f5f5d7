/* Stand-in for the Room open-helper delegate of WorkManager's generated WorkDatabase_Impl (app.media.ObjectAdapter kind
 * 0 makes it): the database it opens and its schema version. */
package app.media;

public final class SchemaCallback {
    public final Object database;
    public final int version;

    public SchemaCallback(Object database, int version) {
        this.database = database;
        this.version = version;
    }
}
