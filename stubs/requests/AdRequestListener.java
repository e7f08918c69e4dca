// Stand-in for a renamed ad-SDK internal: the listener of an ad request's response (DispatchRunnable case 28).
package requests;

public class AdRequestListener {
}
