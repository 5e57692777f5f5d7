/*
 * Cancels the wrapped RealCall when okio reports that this async timeout has expired, ending a
 * call that ran too long.
 */
package app.network;

import okhttp3.internal.connection.RealCall;
import okio.AsyncTimeout;

public final class CancelAction extends AsyncTimeout {
	public final RealCall target;

	public CancelAction(RealCall target) {
		this.target = target;
	}

	@Override
	public final void timedOut() {
		this.target.cancel();
	}
}
