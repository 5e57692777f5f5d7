/*
 * Hands out FileConnections for a file while allowing at most one active store per canonical path
 * across every factory instance. create() resolves the file, then registers its path in the shared
 * companion set under the shared lock, and only then builds the connection. A second create() for
 * the same path fails fast with IllegalStateException before any connection is built.
 */
package datastore

import pool.CloseAction
import java.io.File

class DataStoreFactory(val serializer: DataSerializer, val fileProvider: () -> File) : DataStorage {

    val pathMapper: (File) -> FileCoordinator = CanonicalPathMapper


    override fun create(): FileConnection {
        // Canonicalising first makes different spellings of one file, such as "a/../b.db" and
        // "b.db", collide in the set.
        val file = fileProvider().canonicalFile
        synchronized(lock) {
            val absolutePath = file.absolutePath
            // check throws IllegalStateException while the path is still in the set.
            check(!activePaths.contains(absolutePath)) {
                "There are multiple DataStores active for the same file: $absolutePath. " +
                        "You should either maintain your DataStore as a singleton or confirm that " +
                        "there is no two DataStore's active on the same file (by confirming that " +
                        "the scope is cancelled)."
            }
            activePaths.add(absolutePath)
        }

        // The coordinator comes from pathMapper, so it uses the same canonical path that was
        // registered above.
        return FileConnection(
            file,
            serializer,
            pathMapper(file),
            CloseAction(file, 6)
        )
    }

    companion object {
        /**
         * Lock and set live in the companion, so the duplicate check spans all factory instances
         * in the process.
         */
        val lock = Any()

        val activePaths = mutableSetOf<String>()
    }
}
