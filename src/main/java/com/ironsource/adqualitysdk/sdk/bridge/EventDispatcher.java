/*
 * Builds one CommandContext per inactive configuration section and registers each with the
 * bridge's handler registry. It then fans named events with their arguments out to every item.
 * start() drives setup: it applies and optionally tracks the registry's config, registers the
 * settings adapter, wraps each inactive section's parent chain in a Node2, and registers the
 * resulting items by node key. dispatch() and registerItems() iterate a copy of the items list
 * taken under this object's monitor. clearItems() releases every item at once but empties the list
 * later through a task posted to BridgeInvoker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventDispatcher {
    /**
     * Registry supplies sections, config, bridge and identifiers; settings supplies the enabled
     * and tracking flags, token and version.
     */
    private Registry registry;
    private Storage storage;
    private AdapterBase settings;
    private AppInfo appInfo;

    /**
     * Written only by setConfig and read by getConfig, both synchronized on this object, so
     * readers see the latest applied entry.
     */
    private ConfigEntry config;
    /**
     * Appended to by addItem during start() and emptied by the task posted in clearItems;
     * iterating methods work on a copy.
     */
    private List<CommandContext> items;
    private Context context;

    /**
     * key is XORed into every output char by decodeString.
     */
    private static long key = 6227909698543552525L;private static int index;private static int cursor = 1;

    public EventDispatcher(Context context, Registry registry, AppInfo appInfo, Storage storage, AdapterBase settings) {
        this.registry = registry;
        this.appInfo = appInfo;
        this.storage = storage;
        this.settings = settings;
        // Only the application-wide context is kept, so a short-lived component context passed in
        // is not held for this object's lifetime.
        this.context = context.getApplicationContext();
        items = new ArrayList<>();
    }

    /**
     * Copying under the monitor means callers can iterate while items changes afterwards. A null
     * list yields a fresh empty list rather than null.
     */
    private synchronized List<CommandContext> snapshotItems() {
        cursor = (index + 109) % 128;
        if (items != null) {
            ArrayList copy = new ArrayList(items);
            cursor = (index + 39) % 128;
            return copy;
        } else {
            return new ArrayList();
        }
    }
    /**
     * Returns the live list, not a copy; the anonymous task in clearItems uses it to clear the
     * real items.
     */
    public static List getItems(EventDispatcher dispatcher) {
        cursor = (index + 97) % 128;
        List list = dispatcher.items;
        index = (cursor + 13) % 128;
        return list;
    }
    /**
     * Recursively resolves each section's parent through registry.getSections() by parent key. For
     * example, C with parent B, whose parent key finds nothing, becomes Node2(C, Node2(B, …)) and
     * ends at the missing lookup.
     */
    private Node2 buildNode(ConfigSection section) {
        int next = index + 109;
        cursor = next % 128;
        if (next % 2 == 0) {
            int unused = 2 / 0;
        }
        if (section != null) {
            ConfigSection parent = (ConfigSection)registry.getSections().get(section.getParentKey());
            return new Node2(section, buildNode(parent));
        } else {
            int step = cursor + 65;
            index = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return null;
        }
    }

    public final AppInfo getAppInfo() {
        int next = index + 9;
        cursor = next % 128;
        if (next % 2 == 0) {
            int unused = 88 / 0;
        }
        return appInfo;
    }

    public final Context getContext() {
        int next = cursor + 1;
        index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return context;
    }

    /**
     * Synchronized so a read cannot interleave with setConfig's write.
     */
    public final synchronized ConfigEntry getConfig() {
        int next = index = (cursor + 67) % 128;
        ConfigEntry current = config;
        cursor = (next + 121) % 128;
        return current;
    }

    public final synchronized boolean isEnabled() {
        int next = cursor + 67;
        index = next % 128;
        if (next % 2 == 0) {
            return settings.isEnabled();
        }
        settings.isEnabled();
        throw null;
    }

    public final String getSessionId() {
        index = (cursor + 11) % 128;
        String sessionId = registry.getSessionId();
        cursor = (index + 123) % 128;
        return sessionId;
    }

    public final String getVersion() {
        index = (cursor + 89) % 128;
        String version = settings.getVersion();
        cursor = (index + 79) % 128;
        return version;
    }
    public final String getAppKey() {
        index = (cursor + 95) % 128;
        String appKey = registry.getAppKey();
        int next = cursor + 119;
        index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return appKey;
    }
    /**
     * Returns null for an empty token and for either of two fixed strings produced by
     * decodeString. Any other token is looked up in the registry. The lookup calls getToken()
     * again, so it uses whatever settings returns at that moment.
     */
    public final String resolveToken() {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            index = (cursor + 79) % 128;
            if (!decodeString("", 31959 + TextUtils.indexOf("", '0')).intern().equals(token)) {
                cursor = (index + 117) % 128;
                if (!decodeString("", 41507 - (ViewConfiguration.getTouchSlop() >> 8)).intern().equals(token)) {
                    String resolved = registry.lookupToken(getToken());
                    index = (cursor + 1) % 128;
                    return resolved;
                }
            }
        }

        return null;
    }

    public final String getToken() {
        int next = index + 101;
        cursor = next % 128;
        if (next % 2 == 0) {
            settings.getToken();
            throw null;
        }
        String token = settings.getToken();
        index = (cursor + 87) % 128;
        return token;
    }

    /**
     * Each item is released on the calling thread immediately. The list itself is cleared only
     * when BridgeInvoker runs the posted task, so until then items still holds the released
     * contexts.
     */
    public final void clearItems() {
        int next = cursor + 7;
        index = next % 128;
        if (next % 2 != 0) {
            items.iterator();
            throw null;
        }

        for (CommandContext item : items) {
            item.release();
            index = (cursor + 63) % 128;
        }

        BridgeInvoker.post(new Task2() {
            @Override
            public final void run() {
                getItems(EventDispatcher.this).clear();
            }
        });
    }

    public final String getUrl() {
        int next = index + 123;
        cursor = next % 128;
        if (next % 2 == 0) {
            registry.getUrl();
            throw null;
        }
        String url = registry.getUrl();
        cursor = (index + 35) % 128;
        return url;
    }
    public final String getName() {
        int next = index + 19;
        cursor = next % 128;
        String name;
        if (next % 2 == 0) {
            name = registry.getName();
            int unused = 57 / 0;
        } else {
            name = registry.getName();
        }
        int step = index + 31;
        cursor = step % 128;
        if (step % 2 == 0) {
            int unused = 45 / 0;
        }
        return name;
    }
    /**
     * A null entry is ignored, so the previously applied config stays in place.
     */
    private synchronized void setConfig(ConfigEntry entry) {
        int next = index;
        cursor = (next + 47) % 128;
        if (entry != null) {
            next += 15;
            cursor = next % 128;
            config = entry;
        }
        int step = cursor + 99;
        index = step % 128;
        if (step % 2 != 0) {
            int unused = 99 / 0;
        }
    }
    private void applyConfig(ConfigEntry entry) {
        int next = index + 51;
        cursor = next % 128;
        int parity = next % 2;
        setConfig(entry);
        if (parity == 0) {
            int unused = 96 / 0;
        }
    }

    /**
     * Every item receives the same name and args list, in the order items were added; items added
     * during the loop are not reached.
     */
    public final void dispatch(String name, List<Object> args) {
        cursor = (index + 111) % 128;
        Iterator iterator = snapshotItems().iterator();

        while(iterator.hasNext()) {
            CommandContext item = (CommandContext)iterator.next();
            item.handle(name, args);
        }
        index = (cursor + 11) % 128;
    }
    /**
     * When the adapter reports disabled, nothing is registered. Otherwise each item is registered
     * under its node's key with the bridge's handlers.
     */
    private synchronized void registerItems(Registry source, AdapterBase adapter) {
        index = (cursor + 61) % 128;
        if (adapter.isEnabled()) {
            cursor = (index + 123) % 128;
            Iterator iterator = snapshotItems().iterator();

            while(iterator.hasNext()) {
                cursor = (index + 9) % 128;
                CommandContext item = (CommandContext)iterator.next();
                source.getBridge().getHandlers().register(item.getNode().getKey(), item);
            }
        }
        cursor = (index + 85) % 128;
    }

    /**
     * Order matters: items must all be added before registerItems runs, because registration only
     * walks the current items. addItem does not check for duplicates, so calling start twice adds
     * a second item per section.
     */
    public final void start() {
        int next = cursor + 21;
        index = next % 128;
        if (next % 2 != 0) {
            registry.getConfig();
            throw null;
        }
        // A null config skips both applying and tracking; tracking also requires
        // settings.isTrackingEnabled().
        ConfigEntry loaded = registry.getConfig();
        if (loaded != null) {
            applyConfig(loaded);
            if (settings.isTrackingEnabled()) {
                cursor = (index + 83) % 128;
                Tracker.track(loaded);
            }
        }

        // The settings adapter is registered with the bridge under a name built by decodeString.
        registry.getBridge().registerAdapter(decodeString("",
                        684 + TextUtils.lastIndexOf("", '0')).intern(),
                settings);
        Iterator iterator = registry.getSections().keySet().iterator();

        while(iterator.hasNext()) {
            index = (cursor + 1) % 128;
            String sectionKey = (String)iterator.next();
            ConfigSection section = (ConfigSection)registry.getSections().get(sectionKey);
            // Only sections whose isActive() is false get a CommandContext; active ones are
            // skipped.
            if (!section.isActive()) {
                Node2 node = buildNode(section);
                addItem(new CommandContext(this, storage, settings, node, registry.getBridge()));
            }
        }

        registerItems(registry, settings);
    }
    public final String getHost() {
        index = (cursor + 61) % 128;
        String host = registry.getHost();
        cursor = (index + 27) % 128;
        return host;
    }
    // XORs every char with a position-dependent value derived from the seed and the static key
    private static String decodeString(final String s, final int i) {
        final char[] charArray = (char[]) (s != null ? s.toCharArray() : s);
        // seed and position are shared static fields, so holding DecodeStateI.lock keeps
        // concurrent calls from overwriting each other's loop state.
        synchronized (DecodeStateI.lock) {
            DecodeStateI.seed = i;
            char[] array = new char[charArray.length];
            for (DecodeStateI.position = 0; DecodeStateI.position < charArray.length; ++DecodeStateI.position) {
                array[DecodeStateI.position] = (char)((charArray[DecodeStateI.position] ^ DecodeStateI.seed * DecodeStateI.position) ^ key);
            }
            return new String(array);
        }
    }
    /**
     * Not synchronized; the only shown caller is start(), which adds items before registerItems
     * reads them.
     */
    private void addItem(CommandContext item) {
        cursor = (index + 73) % 128;
        items.add(item);
        int next = cursor + 67;
        index = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
