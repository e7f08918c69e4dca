// Stand-in for a renamed media-player internal (encodes subtitle cues), named by app/dispatch/ResultDispatcher.
package mh;

import java.util.List;

public class a_2 {
    public static Object r(List cues, long durationUs) {
        return null;
    }
}
