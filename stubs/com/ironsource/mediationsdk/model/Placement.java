/* Stand-in for the IronSource (LevelPlay) mediation SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.ironsource.mediationsdk.model;

public class Placement {

    private String placementName;

    public String getPlacementName() {
        return placementName;
    }
}
