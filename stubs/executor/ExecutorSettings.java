// Stand-in for a renamed Glide internal: whether an executor forbids network access.
package executor;

public class ExecutorSettings {
    public boolean strictNetwork;
}
