// Stand-in for a renamed ktor internal: a plugin configuration step by kind (content negotiation is 19).
package requests;

public class RequestFunction {
    public final int kind;
    public RequestFunction(int kind) {
        this.kind = kind;
    }
}
