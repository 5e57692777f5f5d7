/* Stand-in for an obfuscated internal of the IronSource SDK (IronSource mediation cannot be had here) as app.runner2.MultiTask's case 23 runs its deferred call: the name and its handler are kept. */
package com.ironsource;

public class q4_2$c {
    public static void b(q4_2 self, String name, q4_2.d_2 handler) {
        self.name = name;
        self.handler = handler;
    }
}
