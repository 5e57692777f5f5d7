package com.applovin.communicator;

// Stand-in for the AppLovin SDK type com.applovin.communicator.AppLovinCommunicatorMessage: only the members that the ad-quality code uses.

public class AppLovinCommunicatorMessage {
}
