// Stand-in for a renamed Firebase transport internal (a log response: the wait before the next request), named by app/dispatch/ResultDispatcher.
package n7;

import java.io.BufferedReader;
import java.io.IOException;

public class m_2 {
    public long a;

    public static m_2 a(BufferedReader reader) throws IOException {
        // Ignores the reader, unlike Firebase's.
        return new m_2();
    }
}
