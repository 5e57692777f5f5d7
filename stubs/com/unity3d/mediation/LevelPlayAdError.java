/* Stand-in for the LevelPlay SDK's ad error (IronSource mediation cannot be had here). */
package com.unity3d.mediation;

public class LevelPlayAdError {
}
