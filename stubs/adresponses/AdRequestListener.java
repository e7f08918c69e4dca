// Stand-in for a renamed ad-SDK internal: the listener of a slot's ad request.
package adresponses;

public interface AdRequestListener {
}
