/* Stand-in for the IronSource ads SDK's start-up listener (IronSource mediation cannot be had here): told when the SDK has started. */
package com.unity3d.ironsourceads;

public interface InitListener {
    void onInitSuccess();
}
