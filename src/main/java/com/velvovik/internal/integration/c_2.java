package com.velvovik.internal.integration;

/** One line of the integration status: an adapter's name and its state. */
public class c_2 {
    public final String name;
    public final String status;

    public c_2(String name, String status) {
        this.name = name;
        this.status = status;
    }
}
