// Stand-in for a renamed AppLovin SDK internal: a callback of a result (AdTask cases 4-5).
package callbacks;

public interface ResultCallback {
}
