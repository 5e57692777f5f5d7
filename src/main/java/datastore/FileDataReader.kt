/*
 * Reads one value from a file through a DataSerializer and can be closed once to block further
 * reads. readData opens the file, deserializes it, and turns a missing file into the serializer's
 * default value. close only sets a flag that readData checks first.
 */
package datastore

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileDataReader(val file: File, val serializer: DataSerializer) : DataReadScope {

    /**
     * Atomic, so a close on one thread is seen by a read on another.
     */
    val closed = AtomicBoolean(false)

    final override suspend fun readData(): Any? {
        // After close, every read throws IllegalStateException.
        check(!closed.get()) { "This scope has already been closed." }
        return try {
            FileInputStream(file).use { upstream -> serializer.readFrom(upstream) }
        } catch (ex: FileNotFoundException) {
            // A missing file falls back to the default value
            if (file.exists()) {
                // The file can exist by now despite the failed open, so one more read is tried; a
                // second FileNotFoundException propagates.
                FileInputStream(file).use { input ->
                    serializer.readFrom(input)
                }
            } else {
                serializer.defaultValue
            }
        }

    }

    /**
     * Idempotent: repeated calls just keep the flag set.
     */
    final override fun close() {
        closed.set(true)
    }
}
