// Stand-in for a renamed media-player internal: the media queue's entries, as a list.
package listutil;

import java.util.ArrayList;
import java.util.List;

public class QueueSnapshot {
    public final List<Object> entries = new ArrayList<>();
    public SnapshotList toList() {
        return new SnapshotList(entries);
    }
}
