package com.applovin.communicator;

// Stand-in for the AppLovin SDK type com.applovin.communicator.AppLovinCommunicatorSubscriber: only the members that the ad-quality code uses.

public interface AppLovinCommunicatorSubscriber {
    default void onMessageReceived(com.applovin.communicator.AppLovinCommunicatorMessage p0) {  }
}
