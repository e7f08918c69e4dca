// Stand-in for a renamed emoji2 internal: brackets edits of an input connection as one batch.
package h1;

public interface BatchEditor {
    void beginBatchEdit();
    void endBatchEdit();
}
