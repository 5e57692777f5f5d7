package app.webview;

import t8.v_2;

public interface MraidCommandProcessor {
    boolean processCommand(String command, v_2 details);
}
