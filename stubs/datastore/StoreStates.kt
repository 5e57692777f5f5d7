/*
 * Stand-ins for androidx DataStore's internal states (the library keeps them internal) that datastore.DialogHolder's
 * in-memory cache tells apart; datastore.State is the state that holds data.
 */
package datastore

/** No value read yet. */
object Uninitialized : StoreState(-1)

/** The last read failed. */
class ReadFailed(val readException: Throwable) : StoreState(-1)

/** The store is closed; the state stays. */
class FinalState(val finalException: Throwable) : StoreState(Int.MAX_VALUE)
