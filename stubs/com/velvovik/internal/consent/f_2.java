// Stand-in for a renamed Material internal that the obfuscating build moved into this package (the side sheet's settle task), named by app/dispatch2/DispatchRunnable.
package com.velvovik.internal.consent;

public class f_2 {
    public boolean c;
    public int b;
    public Object e;

    public void b(int state) {
    }
}
