package com.moloco.sdk.publisher;

// Stand-in for the Moloco SDK type com.moloco.sdk.publisher.AdFormatType: only the members that the ad-quality code uses.

public enum AdFormatType {
    ;
}
