package j7;

// Stand-in for the Vungle (Liftoff) SDK type j7.b: only the members that the ad-quality code uses.

public class b {
    public j7.b.c_2 adUnit() { return null; }
    public static class c_2 {
        public String getCampaign() { return null; }
        public j7.b.g_2 getTemplateSettings() { return null; }
    }
    public static class d_2 {
        public String getUrl() { return null; }
    }
    public static class g_2 {
    }
}
