package com.velvovik.adapters.exchange.rendering.loading;

/** The loading state of an exchange creative. */
public class e_2 {
}
