package app.ads;

/**
 * Arrays of attribute resource IDs. Code that reads values by index depends on each entry's
 * position, so add entries at the end instead of reordering or removing them.
 */
public abstract class AttrIds {
    public static final int[] attrIdsA = {2130968622, 2130968708, 2130968709, 2130968733,
            2130969192, 2130969811, 2130969837, 2130969941, 2130969942, 2130969943,
            2130969944, 2130969945};

    public static final int[] attrIdsB = {2130969774, 2130969775, 2130969776, 2130969777,
            2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969785, 2130969786};

    public static final int[] attrIdsC = {2130968655, 2130968656, 2130968657, 2130968658,
            2130968659, 2130968660};

    public static final int[] attrIdsD = {2130969081, 2130969576, 2130969787, 2130969791,
            2130969800};

    public static final int[] attrIdsE = {2130969916, 2130969928, 2130969933, 2130969935};

    public static final int[] attrIdsF = {16843037, 2130969660, 2130969661, 2130969662,
            2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668,
            2130969669, 2130969670, 2130969671};

    public static final int[] attrIdsG = {2130968997, 2130969011, 2130969486, 2130969631,
            2130969632, 2130970043};

    public static final int[] attrIdsH = {2130969690};
}
