package j7;

// Stand-in for the Vungle (Liftoff) SDK type j7.a_2: only the members that the ad-quality code uses.

public class a_2 {
}
