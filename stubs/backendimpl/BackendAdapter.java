// Stand-in for a renamed Firebase transport internal: a backend that decorates an event before it is stored.
package backendimpl;

public interface BackendAdapter extends transportbackends.TransportBackend {
    transportcore.TransportEvent decorate(transportcore.TransportEvent event);
}
