// Stand-in for a renamed Firebase transport internal: schedules events to their backends, by name, under the store's guard.
package eventscheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final Map<String, transportbackends.TransportBackend> backendRegistry = new HashMap<>();
    public guarding.SyncGuard guard;
}
