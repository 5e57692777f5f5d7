package io.presage;

// Stand-in for the Ogury Presage SDK type io.presage.Presage: only the members that the ad-quality code uses.

public class Presage {
}
