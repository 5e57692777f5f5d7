package app.network;

import timeouts.AsyncTimeout;

public final class CancelAction extends AsyncTimeout {
	public final CipherState target;

	public CancelAction(CipherState target) {
		this.target = target;
	}

	@Override
	public final void timedOut() {
		this.target.cancel();
	}
}
