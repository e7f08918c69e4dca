// Stand-in for a renamed library holder, named by app/handlers/CallbackAdapter's default kind: b is the value it holds.
package l2;

public class h_2 {
    public Object b;
}
