/* Stand-in for the IronSource (LevelPlay) mediation SDK, which cannot be had here: only the members the app calls. Every ad load answers with no fill. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
