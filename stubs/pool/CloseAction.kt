/*
 * Stand-in for the DataStore close lambda that datastore.DataStoreFactory hands each connection (a library lambda):
 * kind 6 releases the file's path so that a new store may open it.
 */
package pool

import datastore.DataStoreFactory
import java.io.File

class CloseAction(private val file: File, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 6) {
            synchronized(DataStoreFactory.lock) {
                DataStoreFactory.activePaths.remove(file.absolutePath)
            }
        }
    }
}
