// Stand-in for a renamed Guava-like internal: a list snapshot.
package listutil;

import java.util.ArrayList;
import java.util.Collection;

public class SnapshotList extends ArrayList<Object> {
    public SnapshotList(Collection<?> items) {
        super((Collection) items);
    }
}
