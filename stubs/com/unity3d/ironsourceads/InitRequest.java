/* Stand-in for the IronSource ads SDK's start-up request (IronSource mediation cannot be had here). */
package com.unity3d.ironsourceads;

public class InitRequest {
}
