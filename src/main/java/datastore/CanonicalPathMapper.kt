/*
 * Maps a file to a FileCoordinator keyed by its canonical absolute path.
 */
package datastore

import java.io.File

object CanonicalPathMapper : (File) -> FileCoordinator {
    override fun invoke(file: File): FileCoordinator {
        return FileCoordinator(file.canonicalFile.absolutePath)
    }
}
