package com.ironsource.sdk.controller;

// Stand-in for the IronSource mediation SDK type com.ironsource.sdk.controller.OpenUrlActivity: only the members that the ad-quality code uses.

public class OpenUrlActivity {
}
