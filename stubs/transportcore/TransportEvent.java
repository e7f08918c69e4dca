// Stand-in for a renamed Firebase transport internal: one event to send.
package transportcore;

public class TransportEvent {
}
