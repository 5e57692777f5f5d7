/*
 * Base class giving each subclass its own DataSetObservable for registering data-set observers.
 */
package app.slidingpanel;

import android.database.DataSetObservable;

public abstract class DataSetObservableBase {
    public final DataSetObservable observable = new DataSetObservable();
}
