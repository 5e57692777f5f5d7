package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Member;
import java.util.List;

/** Modifier rules shared by member signatures: the wanted flags under a mask, and a search mode and level. */
abstract class RuleBase {
    int flags;
    int flagsMask;
    boolean mode;
    int level;

    public void reset() {
        flags = 0;
        flagsMask = 0;
        mode = false;
        level = 0;
    }

    boolean matchesModifiers(Member member) {
        return (member.getModifiers() & flagsMask) == (flags & flagsMask);
    }

    abstract static class RuleBuilderBase {
        public abstract Object dispatch(String name, List<Object> args, CallContext context);
    }
}
