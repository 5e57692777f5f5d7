package j7;

// Stand-in for the Vungle (Liftoff) SDK type j7.k_2: only the members that the ad-quality code uses.

public class k_2 {
    public String getReferenceId() { return null; }
    public boolean isRewardedVideo() { return false; }
}
