// Stand-in for a renamed Firebase messaging internal: handles an incoming intent (mbridge b_2 opcode 9).
package intenttasks;

public interface InMobiLoadTask {
    void handleIntent(android.content.Intent intent);
}
