// Stand-in for a renamed ktor internal (a byte channel): whether it is closed (j) and its cancel.
package io.ktor.utils.io;

public class m_2 {
    public Throwable cause;
    public boolean j() {
        return cause != null;
    }
    public boolean cancel(Throwable cause) {
        if (this.cause != null) return false;
        this.cause = cause;
        return true;
    }
}
