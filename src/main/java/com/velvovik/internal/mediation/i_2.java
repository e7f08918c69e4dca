/*
 * Declares a single untyped call that takes two objects and returns an object.
 */
package com.velvovik.internal.mediation;

/**
 * A two-argument function whose result is a comparison (ComparatorDispatcher kind 1); the
 * FunctionDispatcher, which implements it in the first commit, stays out of the build.
 */
public interface i_2 {
    Object invoke(Object lhs, Object rhs);
}
