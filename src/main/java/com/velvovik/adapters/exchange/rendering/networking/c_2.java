/*
 * Five nullable strings describing one request, all null until set and exposed as public Java
 * fields.
 */
package com.velvovik.adapters.exchange.rendering.networking;

/** A request of the renderer: URL (a), query (b), name (c), user agent (d) and method (e). */
public class c_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
