package model;

/**
 * One placement's ad settings: the networks to try, in order ("ADMOB", "UNITY", "LIFTOFF", "PANGLE",
 * "IRON", "FACEBOOK"), and each network's switch and placement id.
 */
public final class AdNetworkConfig {
    public String[] adNetworks;
    public final Network admob = new Network();
    public final Network unity = new Network();
    public final Network pangle = new Network();
    public final Network facebook = new Network();
    public final Liftoff liftoff = new Liftoff();
    public final Iron iron = new Iron();

    public static final class Network {
        public boolean enabled;
        public String placementId;
    }

    public static final class Liftoff {
        public Boolean enabled;
        public String referenceId;
    }

    public static final class Iron {
        public Boolean enabled;
        public String placementId;
    }
}
