// Stand-in for a renamed WorkManager internal: the "retry" result of a worker.
package androidx.work;

public class o_2 {
}
