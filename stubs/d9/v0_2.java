// Stand-in for a renamed Firebase transport internal (an HTTP response: status, redirect and wait time), named by app/dispatch/ResultDispatcher.
package d9;

import java.net.URL;

public class v0_2 {
    public final int a;
    public final URL b;
    public final long c;

    public v0_2(int status, URL redirect, long waitMillis) {
        this.a = status;
        this.b = redirect;
        this.c = waitMillis;
    }
}
