/* Stand-in for the LevelPlay SDK's start-up listener (IronSource mediation cannot be had here): told when the SDK has started. */
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess();
}
