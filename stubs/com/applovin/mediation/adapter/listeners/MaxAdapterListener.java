// Stand-in for the base of the listeners MAX gives a network adapter.
package com.applovin.mediation.adapter.listeners;

public interface MaxAdapterListener {
}
