// Stand-in for Mintegral's NonBidAdHandler: the base of the handlers that load without a bid.
package com.mbridge.msdk.out.strategy.base;

public abstract class NonBidAdHandler {
}
