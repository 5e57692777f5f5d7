/*
 * Holds one MessageData payload in a final field set by the constructor.
 */
package app.messaging.proto;

public final class MessageWrapper {
    public final MessageData payload;

    public MessageWrapper(final MessageData payload) {
        this.payload = payload;
    }
}
