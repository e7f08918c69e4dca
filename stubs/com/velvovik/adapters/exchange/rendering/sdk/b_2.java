// Stand-in for a renamed Firebase transport internal that the obfuscating build moved into this package (an HTTP request: API key, URL and body), named by app/dispatch/ResultDispatcher.
package com.velvovik.adapters.exchange.rendering.sdk;

public class b_2 {
    public Object c;
    public Object d;
    public Object e;
}
