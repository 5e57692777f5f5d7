/* Stand-in for an obfuscated internal listener of the IronSource SDK (IronSource mediation cannot be had here): told of a value. */
package com.ironsource;

public interface rj {
    void a(vg value);
}
