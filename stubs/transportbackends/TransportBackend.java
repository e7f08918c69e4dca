// Stand-in for a renamed Firebase transport internal: a backend that events go to.
package transportbackends;

public interface TransportBackend {
}
