/* Stand-in for an obfuscated internal value of the IronSource SDK (IronSource mediation cannot be had here). */
package com.ironsource;

public class vg {
}
