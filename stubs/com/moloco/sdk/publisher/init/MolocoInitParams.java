package com.moloco.sdk.publisher.init;

// Stand-in for the Moloco SDK type com.moloco.sdk.publisher.init.MolocoInitParams: only the members that the ad-quality code uses.

public class MolocoInitParams {
}
