/*
 * Carries an IOException as an unchecked exception. Both fields start as the same instance, and
 * only exception can be reassigned later.
 */
package app.network;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {
    public final IOException ioCause;
    public IOException exception;

    public IoRuntimeException(IOException ioCause) {
        super(ioCause);
        this.ioCause = ioCause;
        this.exception = ioCause;
    }

}
