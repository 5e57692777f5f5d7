/*
 * Handles one named MRAID command with its JSON details and returns a boolean.
 */
package app.webview;

import kotlinx.serialization.json.JsonObject;

public interface MraidCommandProcessor {
    boolean processCommand(String command, JsonObject details);
}
