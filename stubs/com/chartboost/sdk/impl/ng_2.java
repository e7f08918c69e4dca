// Stand-in for a Chartboost SDK internal check, named by app/handlers/CallbackAdapter.
package com.chartboost.sdk.impl;

public interface ng_2 {
    boolean a();
}
