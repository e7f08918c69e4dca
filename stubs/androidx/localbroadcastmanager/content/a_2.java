// Stand-in for a renamed library internal (a broadcast receiver) that holds its pending result in b.
package androidx.localbroadcastmanager.content;

public class a_2 {
    public Object b;
}
