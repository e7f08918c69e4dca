/*
 * Single-method hook that takes an InterceptorChain and returns a Response2.
 */
package li;

public interface Interceptor {
    Response2 intercept(InterceptorChain chain);
}
