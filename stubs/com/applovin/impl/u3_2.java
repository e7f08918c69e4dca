// Stand-in for an AppLovin SDK internal, named by app/handlers/CallbackAdapter for its nested callback type.
package com.applovin.impl;

public final class u3_2 {
    private u3_2() {}

    public interface b_2 {
    }
}
