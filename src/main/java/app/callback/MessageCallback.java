/*
 * Callback interface whose implementers receive each m object through onMessage.
 */
package app.callback;

import q5.m;

public interface MessageCallback {
    void onMessage(m message);
}
