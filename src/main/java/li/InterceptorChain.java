/*
 * Interface with no members; its instances are what Interceptor.intercept receives.
 */
package li;

public interface InterceptorChain {}
