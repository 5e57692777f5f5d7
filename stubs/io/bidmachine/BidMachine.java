package io.bidmachine;

// Stand-in for the BidMachine SDK type io.bidmachine.BidMachine: only the members that the ad-quality code uses.

public class BidMachine {
}
