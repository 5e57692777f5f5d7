/* Stand-in for an obfuscated internal of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 18 runs its deferred call: the value goes to the listener. */
package com.ironsource;

public class c7_2 {
    public static void b(c7_2 self, rj listener, vg value) {
        listener.a(value);
    }
}
