// Stand-in for Mintegral's BidAdHandler: the base of the handlers that load a won bid.
package com.mbridge.msdk.out.strategy.base;

public abstract class BidAdHandler {
}
