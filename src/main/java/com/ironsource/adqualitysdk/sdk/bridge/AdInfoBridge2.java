/*
 * Holds ad-related string lists, two InfoHolder values and a JSON object of single-value extras,
 * and exposes them through one name-based invoke entry point. invoke matches the requested method
 * name against strings decoded at call time and maps a match to a dispatch index. A second switch
 * runs the private getter, setter or adder for that index, reading arguments from args by position
 * and expected type. Adders keep each list free of empty and duplicate strings, while the singular
 * setters store one string under a key inside extras instead. buildJson gathers the held values
 * into a fresh JSONObject, and two static counters shared by every instance are stepped modulo 128
 * along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach the fields only through invoke, passing a method name and positional arguments
 * rather than calling the private members directly.
 */
public class AdInfoBridge2 extends BaseBridge implements Invocable {
    @Override
    public final Object invoke(String method, List<Object> args, InvokeContext ctx) {
        // Dispatch index, seeded with 12 because one case below confirms its name without
        // assigning i and therefore relies on this starting value to select addTokens.
        int i = 12;
        // Resolves the method name to a dispatch index by comparing against encrypted names.
        matched: {
            // The hash only narrows the candidate; each case still calls equals against the
            // decoded name, because distinct strings can share a hashCode and a hash hit alone
            // would dispatch wrongly.
            switch (method.hashCode()) {
                case -1836320845:
                    // The second argument is a fixed base plus the result of a platform call on
                    // zero inputs, so the decoded length or key is computed when the call runs
                    // rather than written as one literal.
                    if (method.equals(decryptBlocks(new int[]{}, Color.green(0) + 12).intern())) {
                        i = 7;
                        break matched;
                    }
                    break;
                case -1833890347: {
                    // The thread time is reduced to a sign of -1, 0 or 1 by the comparison chain,
                    // and that sign is added to the base key passed to decryptString.
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    if (method.equals(decryptString("",
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 43116).intern())) {
                        // On a confirmed match the shared counters are stepped before leaving the
                        // block; this has no effect on which index is chosen.
                        lastSlot = (nextSlot + 51) % 128;
                        i = 9;
                        break matched;
                    }
                    break;
                }
                case -1803337567:
                    if (method.equals(decryptString("", Drawable.resolveOpacity(0, 0) + 43867).intern())) {
                        i = 27;
                        break matched;
                    }
                    break;
                case -1712168770: {
                    // The same sign-reduction pattern as above, applied to a float from TypedValue
                    // before it is subtracted from the base key.
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (method.equals(decryptString("",
                            11743 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern())) {
                        i = 14;
                        break matched;
                    }
                    break;
                }
                case -1409157227:
                    // Shifting the platform value right reduces it before it is combined with the
                    // base key.
                    if (method.equals(decryptString("",
                            35671 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        i = 0;
                        break matched;
                    }
                    break;
                case -1362450249:
                    if (method.equals(decryptString("",
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 41507).intern())) {
                        i = 33;
                        break matched;
                    }
                    break;
                case -1273813711: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (method.equals(decryptBlocks(new int[]{},
                            18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        i = 23;
                        break matched;
                    }
                    break;
                }
                case -1249364341:
                    if (method.equals(decryptString("", ImageFormat.getBitsPerPixel(0) + 224).intern())) {
                        lastSlot = (nextSlot + 21) % 128;
                        i = 31;
                        break matched;
                    }
                    break;
                case -1245993915:
                    if (method.equals(decryptString("", View.resolveSizeAndState(0, 0, 0) + 11131).intern())) {
                        i = 22;
                        break matched;
                    }
                    break;
                case -1190960472: {
                    float complexFloat = TypedValue.complexToFloat(0);
                    if (!method.equals(decryptString("",
                            28901 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1)).intern())) {
                        break;
                    }
                    i = 29;
                    break matched;
                }
                case -1099149698:
                    if (method.equals(decryptBlocks(new int[]{},
                            22 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        // Both parity branches assign 6, so the counter step is the only effect of
                        // the parity test; the chosen index does not depend on it.
                        int i2 = lastSlot + 11;
                        nextSlot = i2 % 128;
                        if (i2 % 2 == 0) {
                            i = 6;
                            break matched;
                        }
                        i = 6;
                        break matched;
                    }
                    break;
                case -1091371232:
                    if (method.equals(decryptString("",
                            6066 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        i = 8;
                        break matched;
                    }
                    break;
                case -1016025794:
                    if (method.equals(decryptString("", 14653 - View.MeasureSpec.getMode(0)).intern())) {
                        i = 10;
                        break matched;
                    }
                    break;
                case -924327250:
                    if (method.equals(decryptString("", MotionEvent.axisFromString("") + 24750).intern())) {
                        // No assignment here: breaking out keeps the initial value 12, so this
                        // name dispatches to addTokens.
                        break matched;
                    }
                    break;
                case -905814529:
                    if (method.equals(decryptString("", KeyEvent.keyCodeFromString("") + 63761).intern())) {
                        i = 32;
                        break matched;
                    }
                    break;
                case -890333697:
                    if (method.equals(decryptString("", 41926 - TextUtils.indexOf("", '0', 0)).intern())) {
                        i = 5;
                        break matched;
                    }
                    break;
                case -887729623:
                    if (method.equals(decryptBlocks(new int[]{},
                            (byte) KeyEvent.getModifierMetaStateMask() + 13).intern())) {
                        lastSlot = (nextSlot + 15) % 128;
                        i = 1;
                        break matched;
                    }
                    break;
                case -869156349:
                    if (method.equals(decryptBlocks(new int[]{}, TextUtils.getOffsetAfter("", 0) + 6).intern())) {
                        i = 34;
                        break matched;
                    }
                    break;
                case -747967915:
                    if (method.equals(decryptString("", 43391 - Color.red(0)).intern())) {
                        i = 13;
                        break matched;
                    }
                    break;
                case -333660891:
                    if (method.equals(decryptBlocks(new int[]{},
                            TextUtils.lastIndexOf("", '0', 0, 0) + 18).intern())) {
                        i = 24;
                        break matched;
                    }
                    break;
                case -259609707:
                    if (method.equals(decryptString("", 33457 - Drawable.resolveOpacity(0, 0)).intern())) {
                        i = 28;
                        break matched;
                    }
                    break;
                case -140869031:
                    if (method.equals(decryptBlocks(new int[]{}, View.MeasureSpec.getSize(0) + 18).intern())) {
                        // As above, both parity branches land on index 20, so only the counter
                        // value changes.
                        int i2 = nextSlot + 85;
                        lastSlot = i2 % 128;
                        if (i2 % 2 != 0) {
                            i = 20;
                            break matched;
                        }
                        i = 20;
                        break matched;
                    }
                    break;
                case 20418827:
                    if (method.equals(decryptBlocks(new int[]{},
                            android.os.Process.getGidForName("") + 16).intern())) {
                        i = 17;
                        break matched;
                    }
                    break;
                case 108267695:
                    if (method.equals(decryptBlocks(new int[]{}, 16 - KeyEvent.normalizeMetaState(0)).intern())) {
                        i = 25;
                        break matched;
                    }
                    break;
                case 177098421:
                    if (method.equals(decryptBlocks(new int[]{},
                            10 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        lastSlot = (nextSlot + 99) % 128;
                        i = 15;
                        break matched;
                    }
                    break;
                case 213978610:
                    if (method.equals(decryptBlocks(new int[]{}, 21 - TextUtils.indexOf("", '0')).intern())) {
                        i = 18;
                        break matched;
                    }
                    break;
                case 779164621:
                    if (method.equals(decryptString("", TextUtils.indexOf("", "") + 64513).intern())) {
                        i = 19;
                        break matched;
                    }
                    break;
                case 801466981:
                    if (method.equals(decryptBlocks(new int[]{}, 13 - View.getDefaultSize(0, 0)).intern())) {
                        int i2 = lastSlot + 61;
                        nextSlot = i2 % 128;
                        i = 11;
                        break matched;
                    }
                    break;
                case 1195083870:
                    if (method.equals(decryptBlocks(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 12).intern())) {
                        i = 16;
                        break matched;
                    }
                    break;
                case 1323380041: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (method.equals(decryptString("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13522).intern())) {
                        lastSlot = (nextSlot + 91) % 128;
                        i = 2;
                        break matched;
                    }
                    break;
                }
                case 1340011123:
                    if (method.equals(decryptString("",
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57697).intern())) {
                        i = 3;
                        break matched;
                    }
                    break;
                case 1345250484:
                    if (method.equals(decryptString("", 47869 - TextUtils.indexOf("", "", 0)).intern())) {
                        i = 30;
                        break matched;
                    }
                    break;
                case 1939710523:
                    if (method.equals(decryptBlocks(new int[]{}, 16 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        nextSlot = (lastSlot + 39) % 128;
                        i = 26;
                        break matched;
                    }
                    break;
                case 2108820561:
                    if (method.equals(decryptString("", 24316 - MotionEvent.axisFromString("")).intern())) {
                        nextSlot = (lastSlot + 121) % 128;
                        i = 21;
                        break matched;
                    }
                    break;
                case 2109208793:
                    if (method.equals(decryptString("",
                            11483 - (android.os.Process.myTid() >> 22)).intern())) {
                        i = 4;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached when no hash case matched or equals failed, so the second switch hits its
            // default and invoke returns null.
            i = -1;
        }
        // Each index either returns a value directly or performs a mutation and breaks out to the
        // final return null; args are read only at position 0.
        switch (i) {
            case 0:
                return getEndpoints();
            case 1:
                return getHosts();
            case 2:
                return getNames();
            case 3:
                return getLabels();
            case 4:
                return getTokens();
            case 5:
                // Returns the result of the holder's own getPrimaryInfo, not the holder object, so
                // callers receive whatever that method yields.
                return getPrimaryInfo().getPrimaryInfo();
            case 6:
                // The secondary holder is unwrapped through the same getPrimaryInfo call as the
                // primary one.
                return getSecondaryInfo().getPrimaryInfo();
            case 7:
                // Plural adders expect a List and singular adders a String, both taken from
                // position 0 of args.
                addEndpoint(getArg(args, 0, String.class));
                break;
            case 8:
                addEndpoints(getArg(args, 0, List.class));
                break;
            case 9:
                addHost(getArg(args, 0, String.class));
                break;
            case 10:
                addHosts(getArg(args, 0, List.class));
                break;
            case 11:
                addToken(getArg(args, 0, String.class));
                break;
            case 12:
                addTokens(getArg(args, 0, List.class));
                break;
            case 13:
                addLabel(getArg(args, 0, String.class));
                break;
            case 14:
                addLabels(getArg(args, 0, List.class));
                break;
            case 15:
                addName(getArg(args, 0, String.class));
                break;
            case 16:
                addNames(getArg(args, 0, List.class));
                break;
            case 17:
                // The caller passes an Integer, which InfoHolder.fromInt turns into a holder
                // before it is stored.
                setPrimaryInfo(InfoHolder.fromInt(getArg(args, 0, Integer.class).intValue()));
                break;
            case 18:
                setSecondaryInfo(InfoHolder.fromInt(getArg(args, 0, Integer.class).intValue()));
                break;
            case 19:
                // The singular set and get pairs for endpoint, host, name, label, token and slot
                // read and write keys in extras; they do not touch the lists.
                setEndpoint(getArg(args, 0, String.class));
                break;
            case 20:
                return getEndpoint();
            case 21:
                setHost(getArg(args, 0, String.class));
                break;
            case 22:
                return getHost();
            case 23:
                setName(getArg(args, 0, String.class));
                break;
            case 24:
                return getName();
            case 25:
                setLabel(getArg(args, 0, String.class));
                break;
            case 26:
                return getLabel();
            case 27:
                setToken(getArg(args, 0, String.class));
                break;
            case 28:
                return getFirstToken();
            case 29:
                return getExtras();
            case 30:
                // The incoming object passes through JsonUtils.copy, and the result replaces
                // extras wholesale.
                setExtras(getArg(args, 0, JSONObject.class));
                break;
            case 31:
                return getSlot();
            case 32:
                setSlot(getArg(args, 0, String.class));
                break;
            case 33:
                // Returns a boxed Boolean produced by hasLists.
                return hasLists();
            case 34:
                return buildJson();
            default:
                break;
        }
        // Setters, adders and unmatched names all end here with null.
        return null;
    }

    /**
     * Lists are created once in the constructor and never reassigned; the plural getters hand out
     * these same instances.
     */
    private final List<String> endpoints;
    private final List<String> hosts;
    private final List<String> tokens;
    private final List<String> labels;
    private final List<String> names;
    /**
     * Replaced entirely by setExtras; the singular setters write individual keys into whichever
     * object is current.
     */
    private JSONObject extras;
    /**
     * Stays null until a non-null holder is set; the setters ignore null, so once assigned a
     * holder can be replaced but never cleared.
     */
    private InfoHolder primaryInfo;
    private InfoHolder secondaryInfo;

    /**
     * Every list starts empty and extras starts as an empty object, so buildJson on a fresh
     * instance returns an empty object.
     */
    public AdInfoBridge2() {
        endpoints = new ArrayList<>();
        hosts = new ArrayList<>();
        tokens = new ArrayList<>();
        labels = new ArrayList<>();
        names = new ArrayList<>();
        extras = new JSONObject();
    }

    // Counters stepped throughout by the obfuscated control flow.
    private static int nextSlot = 1;
    /**
     * Static and shared by every instance without synchronization; each update takes the other
     * counter plus a constant modulo 128, so both stay within 0 to 127 (for example nextSlot 1
     * plus 51 gives lastSlot 52).
     */
    private static int lastSlot;

    /**
     * Writes only what is set: holders that are not null, lists that are not empty, and extras
     * when it has at least one key.
     */
    private JSONObject buildJson() {
        JSONObject json = new JSONObject();

        // A JSONException from any put ends the sequence early, and the partly filled object is
        // still returned.
        try {
            if (primaryInfo != null) {
                lastSlot = (nextSlot + 65) % 128;
                json.put(JsonKeys.PRIMARY_INFO, primaryInfo.getPrimaryInfo());
            }
            if (secondaryInfo != null) {
                json.put(JsonKeys.SECONDARY_INFO, secondaryInfo.getPrimaryInfo());
            }
            if (endpoints.size() > 0) {
                // JSONArray is built from the list's current contents at this moment, so later
                // adds do not appear in an object already returned.
                json.put(JsonKeys.ENDPOINTS, new JSONArray(endpoints));
            }
            if (hosts.size() > 0) {
                json.put(JsonKeys.HOSTS, new JSONArray(hosts));
            }
            if (tokens.size() > 0) {
                json.put(JsonKeys.TOKENS, new JSONArray(tokens));
            }
            if (labels.size() > 0) {
                json.put(JsonKeys.LABELS, new JSONArray(labels));
                nextSlot = (lastSlot + 11) % 128;
            }
            if (names.size() > 0) {
                json.put(JsonKeys.NAMES, new JSONArray(names));
                lastSlot = (nextSlot + 93) % 128;
            }
            // extras is written as its string form rather than as a nested object, so a reader
            // must parse the value again to see its keys.
            if (extras.length() > 0) {
                int i = lastSlot + 123;
                nextSlot = i % 128;
                if (i % 2 != 0) {
                    json.putOpt(JsonKeys.EXTRAS, extras.toString());
                } else {
                    json.putOpt(JsonKeys.EXTRAS, extras.toString());
                    throw null;
                }
            }
        } catch (JSONException ignored) {
        }

        nextSlot = (lastSlot + 31) % 128;
        return json;
    }

    /**
     * True when endpoints, hosts or names has an entry; tokens and labels are not checked, so an
     * instance holding only tokens reports false.
     */
    private Object hasLists() {
        lastSlot = (nextSlot + 107) % 128;
        boolean hasLists;
        // Names are examined only when both endpoints and hosts are empty; otherwise the result is
        // already true.
        if (endpoints.size() <= 0 && hosts.size() <= 0) {
            nextSlot = (lastSlot + 53) % 128;
            hasLists = names.size() > 0;
        } else {
            hasLists = true;
        }
        int i = lastSlot + 105;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hasLists;
    }

    /**
     * Returns the live list, so a caller adding to it bypasses the empty and duplicate filtering
     * done by addUnique.
     */
    private List<String> getEndpoints() {
        lastSlot = (nextSlot + 93) % 128;
        return endpoints;
    }

    /**
     * Returns the current extras object itself, so changes made by the caller affect later getters
     * and buildJson.
     */
    private JSONObject getExtras() {
        nextSlot = (lastSlot + 39) % 128;
        return extras;
    }

    private List<String> getNames() {
        int i = lastSlot = (nextSlot + 107) % 128;
        // The names list is handed out by reference, like the other plural getters.
        List<String> list = names;
        int i2 = i + 67;
        nextSlot = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 9 / 0;
        }
        return list;
    }

    private InfoHolder getPrimaryInfo() {
        int i = lastSlot + 79;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            InfoHolder info = primaryInfo;
            int i2 = 74 / 0;
            return info;
        }
        // May be null when setPrimaryInfo has never received a non-null holder.
        return primaryInfo;
    }

    private InfoHolder getSecondaryInfo() {
        int i = lastSlot;
        int i2 = i + 115;
        nextSlot = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        // Null until setSecondaryInfo stores a non-null holder.
        InfoHolder info = secondaryInfo;
        i += 61;
        nextSlot = i % 128;
        return info;
    }

    private List<String> getLabels() {
        int i = lastSlot = (nextSlot + 13) % 128;
        // Same sharing rule: the labels list itself is returned.
        List<String> list = labels;
        nextSlot = (i + 105) % 128;
        return list;
    }

    private List<String> getHosts() {
        int i = nextSlot + 73;
        int i2 = i % 128;
        lastSlot = i2;
        if (i % 2 != 0) {
            throw null;
        }
        // Returns the live hosts list.
        List<String> list = hosts;
        i2 += 5;
        nextSlot = i2 % 128;
        return list;
    }

    private List<String> getTokens() {
        int i = nextSlot = (lastSlot + 83) % 128;
        // The live tokens list, distinct from the single token string stored in extras by
        // setToken.
        List<String> list = tokens;
        int i2 = i + 93;
        lastSlot = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 29 / 0;
        }
        return list;
    }

    /**
     * Reads the single label kept in extras under the labels key, not an entry of the labels list;
     * optString yields an empty string rather than null when the key is missing.
     */
    private String getLabel() {
        lastSlot = (nextSlot + 87) % 128;
        String label = extras.optString(JsonKeys.LABELS);
        lastSlot = (nextSlot + 29) % 128;
        return label;
    }

    /**
     * Stores one name under the names key of extras, overwriting any earlier value; if put throws,
     * the method returns without the trailing counter step.
     */
    private void setName(String name) {
        int i = lastSlot + 91;
        nextSlot = i % 128;
        try {
            extras.put(JsonKeys.NAMES, name);
        } catch (JSONException ignored) {
            return;
        }
        if (i % 2 == 0) {
            throw null;
        }
        lastSlot = (nextSlot + 81) % 128;
    }

    /**
     * A null holder is ignored, leaving any earlier value in place.
     */
    private void setPrimaryInfo(InfoHolder info) {
        int i = lastSlot;
        nextSlot = (i + 41) % 128;
        if (info != null) {
            i += 51;
            nextSlot = i % 128;
            primaryInfo = info;
        }
    }

    /**
     * Delegates to addUnique, so empty or already present names are skipped.
     */
    private void addName(String s) {
        nextSlot = (lastSlot + 77) % 128;
        addUnique(s, names);
        nextSlot = (lastSlot + 123) % 128;
    }

    /**
     * Each element of t goes through addUnique, so duplicates within t and against existing tokens
     * are dropped.
     */
    private void addTokens(List<String> t) {
        int i = nextSlot + 77;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            appendAll(t, tokens);
            throw null;
        }
        appendAll(t, tokens);
        nextSlot = (lastSlot + 51) % 128;
    }

    /**
     * Same filtering as addName, applied to hosts.
     */
    private void addHost(String h) {
        lastSlot = (nextSlot + 71) % 128;
        addUnique(h, hosts);
        nextSlot = (lastSlot + 33) % 128;
    }

    /**
     * A null list argument adds nothing, because appendAll ignores a null source.
     */
    private void addHosts(List<String> h) {
        int i = nextSlot + 89;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            appendAll(h, hosts);
            int i2 = 69 / 0;
            return;
        }
        appendAll(h, hosts);
    }

    /**
     * Appends labels one by one with the usual empty and duplicate filtering.
     */
    private void addLabels(List<String> t) {
        int i = lastSlot + 41;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            appendAll(t, labels);
            throw null;
        }
        appendAll(t, labels);
    }

    /**
     * Adds to the tokens list, which is separate from the value setToken writes into extras.
     */
    private void addToken(String t) {
        int i = lastSlot + 113;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            addUnique(t, tokens);
            throw null;
        }
        addUnique(t, tokens);
        lastSlot = (nextSlot + 55) % 128;
    }

    /**
     * Appends names with the usual filtering.
     */
    private void addNames(List<String> t) {
        int i = lastSlot + 103;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            appendAll(t, names);
            throw null;
        }
        appendAll(t, names);
    }

    /**
     * Adds one endpoint unless it is empty or already present.
     */
    private void addEndpoint(String s) {
        int i = lastSlot + 65;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            addUnique(s, endpoints);
            throw null;
        }
        addUnique(s, endpoints);
    }

    /**
     * Adds one label unless it is empty or already present.
     */
    private void addLabel(String s) {
        lastSlot = (nextSlot + 71) % 128;
        addUnique(s, labels);
        nextSlot = (lastSlot + 117) % 128;
    }

    /**
     * Writes into extras, not the endpoints list; with org.json, putting a null value removes the
     * key, so setEndpoint(null) clears any earlier value.
     */
    private void setEndpoint(String s) {
        lastSlot = (nextSlot + 23) % 128;
        try {
            extras.put(JsonKeys.ENDPOINTS, s);
        } catch (JSONException ignored) {
            return;
        }
        lastSlot = (nextSlot + 55) % 128;
    }

    /**
     * Bulk form of addEndpoint with the same per-item filtering.
     */
    private void addEndpoints(List<String> s) {
        nextSlot = (lastSlot + 113) % 128;
        appendAll(s, endpoints);
        nextSlot = (lastSlot + 43) % 128;
    }

    /**
     * Replaces extras as a whole, so values written earlier by setName, setEndpoint and similar
     * setters are lost unless the new object carries them.
     */
    private void setExtras(JSONObject extra) {
        nextSlot = (lastSlot + 31) % 128;
        extras = JsonUtils.copy(extra);
        lastSlot = (nextSlot + 109) % 128;
    }

    /**
     * Ignores a null holder, matching setPrimaryInfo.
     */
    private void setSecondaryInfo(InfoHolder info) {
        int i = nextSlot + 7;
        int i2 = i % 128;
        lastSlot = i2;
        if (i % 2 != 0) {
            throw null;
        }
        if (info != null) {
            secondaryInfo = info;
            i2 += 115;
            nextSlot = i2 % 128;
        }
        lastSlot = (nextSlot + 47) % 128;
    }

    /**
     * Returns the name stored in extras by setName, or an empty string when none is stored.
     */
    private String getName() {
        lastSlot = (nextSlot + 43) % 128;
        String name = extras.optString(JsonKeys.NAMES);
        int i = lastSlot + 125;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return name;
    }

    /**
     * The slot value exists only as a key in extras; there is no list behind it.
     */
    private String getSlot() {
        int i = lastSlot + 59;
        nextSlot = i % 128;
        String optString;
        if (i % 2 == 0) {
            optString = extras.optString(JsonKeys.SLOT);
            int i2 = 2 / 0;
        } else {
            optString = extras.optString(JsonKeys.SLOT);
        }
        nextSlot = (lastSlot + 17) % 128;
        return optString;
    }

    /**
     * Reads the single endpoint stored by setEndpoint, not the endpoints list.
     */
    private String getEndpoint() {
        int i = nextSlot + 35;
        lastSlot = i % 128;
        String optString;
        if (i % 2 != 0) {
            optString = extras.optString(JsonKeys.ENDPOINTS);
            int i2 = 90 / 0;
        } else {
            optString = extras.optString(JsonKeys.ENDPOINTS);
        }
        nextSlot = (lastSlot + 21) % 128;
        return optString;
    }

    /**
     * Despite the name, this returns the string setToken stored in extras under the tokens key,
     * not the first element of the tokens list.
     */
    private String getFirstToken() {
        int i = nextSlot + 51;
        lastSlot = i % 128;
        String optString;
        if (i % 2 != 0) {
            optString = extras.optString(JsonKeys.TOKENS);
            int i2 = 64 / 0;
        } else {
            optString = extras.optString(JsonKeys.TOKENS);
        }
        int i2 = nextSlot + 63;
        lastSlot = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 51 / 0;
        }
        return optString;
    }

    /**
     * Reads the host stored by setHost from extras.
     */
    private String getHost() {
        int i = lastSlot + 67;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            extras.optString(JsonKeys.HOSTS);
            throw null;
        }
        String optString = extras.optString(JsonKeys.HOSTS);
        nextSlot = (lastSlot + 61) % 128;
        return optString;
    }

    /**
     * Stores the slot under its own key in extras, overwriting any earlier value.
     */
    private void setSlot(String s) {
        int i = lastSlot + 69;
        nextSlot = i % 128;
        try {
            if (i % 2 != 0) {
                extras.put(JsonKeys.SLOT, s);
            } else {
                extras.put(JsonKeys.SLOT, s);
                int i2 = 10 / 0;
            }
        } catch (JSONException unused) {
            return;
        }
        lastSlot = (nextSlot + 87) % 128;
    }

    /**
     * Overwrites the host key in extras; a JSONException skips the trailing counter step.
     */
    private void setHost(String s) {
        lastSlot = (nextSlot + 73) % 128;
        try {
            extras.put(JsonKeys.HOSTS, s);
        } catch (JSONException unused) {
            return;
        }
        lastSlot = (nextSlot + 7) % 128;
    }

    /**
     * Writes the tokens key in extras, which getFirstToken later reads back.
     */
    private void setToken(String tk) {
        nextSlot = (lastSlot + 35) % 128;
        try {
            extras.put(JsonKeys.TOKENS, tk);
        } catch (JSONException unused) {
            return;
        }
        int i = lastSlot + 95;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            int i2 = 44 / 0;
        }
    }

    /**
     * Writes the labels key in extras, which getLabel reads back; the labels list is left
     * unchanged.
     */
    private void setLabel(String s) {
        lastSlot = (nextSlot + 107) % 128;
        try {
            extras.put(JsonKeys.LABELS, s);
        } catch (JSONException unused) {
            return;
        }
        int i = nextSlot + 99;
        lastSlot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Adds a non-empty value to the list unless it is already present.
    private static void addUnique(String v, List<String> list) {
        if (list != null) {
            nextSlot = (lastSlot + 105) % 128;
            // contains scans linearly, so adding n items one at a time costs on the order of n
            // squared comparisons.
            if (!TextUtils.isEmpty(v) && !list.contains(v)) {
                lastSlot = (nextSlot + 91) % 128;
                list.add(v);
            }
        }
        int i = lastSlot + 43;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            int i2 = 83 / 0;
        }
    }

    /**
     * A null source adds nothing; each element passes through addUnique, so appending [x, x, ""]
     * to an empty list leaves just [x].
     */
    private static void appendAll(List<String> s, List<String> list) {
        nextSlot = (lastSlot + 87) % 128;
        if (s != null) {
            for (String str : s) {
                int i = nextSlot + 59;
                lastSlot = i % 128;
                if (i % 2 != 0) {
                    addUnique(str, list);
                    throw null;
                }
                addUnique(str, list);
            }
        }
    }

    // Decodes a string by XOR-ing each char with a position-dependent key.
    private static String decryptString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // XorCipher keeps key and index in shared static fields, so the lock serializes concurrent
        // decodes that would otherwise overwrite each other's position.
        synchronized (XorCipher.lock) {
            XorCipher.key = key;
            char[] result = new char[chars.length];
            XorCipher.index = 0;
            while (XorCipher.index < chars.length) {
                int index = XorCipher.index;
                // Multiplication binds tighter than XOR, so the key is scaled by the index before
                // mixing, and the long result is cut down to its low 16 bits by the char cast.
                result[index] = (char) (chars[index] ^ XorCipher.key * index ^ xorKey);
                XorCipher.index++;
            }
            return new String(result);
        }
    }

    private static long xorKey = -2811609093604556883L;

    /**
     * Cloned on each decryptBlocks call, so the in-place reversals there never change this shared
     * array.
     */
    private static int[] keySchedule = {};

    // Decodes a string from 32-bit blocks with an 18-entry key schedule.
    private static String decryptBlocks(int[] bl, int length) {
        synchronized (IntCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[bl.length << 1];
            // A private copy is reversed before and after every block so that each block starts
            // from the same schedule order.
            int[] schedule = keySchedule.clone();
            IntCipher.index = 0;
            while (IntCipher.index < bl.length) {
                int index = IntCipher.index;
                int word = bl[index];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                // A block spans two ints: the high and low 16 bits of the first form the left
                // half, and those of the second form the right half.
                char c2 = block[2] = (char) (bl[index + 1] >> 16);
                index++;
                char c3 = block[3] = (char) bl[index];
                IntCipher.left = (c0 << 16) + c1;
                IntCipher.right = (c2 << 16) + c3;
                IntCipher.reverseInPlace(schedule);
                // Each round XORs the left half with the round's schedule word, passes it through
                // tableRound, XORs in the right half and swaps the halves, for sixteen rounds in
                // all.
                for (int round = 0; round < 16; round++) {
                    int mixed = IntCipher.tableRound(IntCipher.left ^= schedule[round]) ^ IntCipher.right;
                    int previous = IntCipher.left;
                    IntCipher.left = mixed;
                    IntCipher.right = previous;
                }
                // Undoing the last swap and XORing in schedule words 16 and 17 finishes the block,
                // which uses eighteen schedule entries in total.
                int oldLeft = IntCipher.left;
                int newLeft = IntCipher.left = IntCipher.right;
                IntCipher.right = oldLeft;
                int right = oldLeft ^ schedule[16];
                IntCipher.right = right;
                int left = newLeft ^ schedule[17];
                IntCipher.left = left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                IntCipher.reverseInPlace(schedule);
                // pos counts ints and each int yields two chars, so the block beginning at int pos
                // goes to out[2*pos] through out[2*pos+3]; with four ints, blocks land in 0..3 and
                // 4..7.
                int pos = IntCipher.index;
                out[pos << 1] = block[0];
                out[(pos << 1) + 1] = block[1];
                out[(pos << 1) + 2] = block[2];
                out[(pos << 1) + 3] = block[3];
                // Advances by two ints because each block consumes a pair.
                IntCipher.index = pos + 2;
            }
            // length may be shorter than the decoded buffer, which drops trailing chars of the
            // last block.
            return new String(out, 0, length);
        }
    }
}
