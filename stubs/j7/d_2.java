package j7;

// Stand-in for the Vungle (Liftoff) SDK type j7.d_2: only the members that the ad-quality code uses.

public class d_2 {
    public String getAppId() { return null; }
}
