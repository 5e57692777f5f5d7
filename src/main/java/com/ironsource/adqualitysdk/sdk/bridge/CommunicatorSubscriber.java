/*
 * Keeps the id string it is constructed with and exposes it through a getter, while ignoring every
 * message delivered through the AppLovin communicator interface.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {

    private String communicatorId;

    public CommunicatorSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    public final String getCommunicatorId() {
        return this.communicatorId;
    }

    /**
     * The body is empty, so messages delivered to this subscriber have no effect.
     */
    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage message) {}
}
