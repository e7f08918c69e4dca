// Stand-in for kotlinx-coroutines-play-services' task helpers (renamed member; the artifact needs Google Play services), named by app/dispatch/ResultDispatcher.
package kotlinx.coroutines.tasks;

import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CompletableDeferred;

public final class TasksKt {
    public static void b(CompletableDeferred deferred, Task task) {
    }
}
