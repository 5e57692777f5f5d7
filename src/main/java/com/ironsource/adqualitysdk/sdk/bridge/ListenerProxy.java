/*
 * Three package-visible fields: an argument source, a scope and a command context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ListenerProxy {
    ArgumentSource listener;
    Scope scope;
    CommandContext command;
}
