/* Stand-in for an obfuscated internal of the IronSource SDK (IronSource mediation cannot be had here): a named value and its handler. */
package com.ironsource;

public class q4_2 {
    public String name;
    public d_2 handler;

    public static class d_2 {
    }
}
