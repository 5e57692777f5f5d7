/* Stand-in for the LevelPlay SDK's start-up request (IronSource mediation cannot be had here). */
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
