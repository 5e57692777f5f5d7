/*
 * Stand-ins for the androidx DataStore types that the datastore fragments name under other names (the library's own
 * Serializer/Storage/StorageConnection/ReadScope are generic or named differently): only the members they use.
 */
package datastore

import java.io.File
import java.io.InputStream

/** Reads the stored value from a stream; defaultValue stands when there is no file. */
interface DataSerializer {
    val defaultValue: Any?

    fun readFrom(input: InputStream): Any?
}

/** Coordinates access to one file, named by its canonical path. */
class FileCoordinator(val path: String)

/** Makes the connection to the stored file. */
interface DataStorage {
    fun create(): FileConnection
}

/** A read scope over the stored value. */
interface DataReadScope {
    suspend fun readData(): Any?

    fun close()
}

/** An open connection to the file; onClose runs once when it is closed. */
class FileConnection(
    val file: File,
    val serializer: DataSerializer,
    val coordinator: FileCoordinator,
    private val onClose: () -> Unit
) {
    private var closed = false

    fun close() {
        if (!closed) {
            closed = true
            onClose()
        }
    }
}
