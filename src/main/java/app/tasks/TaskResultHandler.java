/*
 * Routes the outcomes of a Play services Task to one TaskCompletionSource: a failure goes to
 * FirestoreClient.r with the exception, a success goes to FirestoreClient.m after casting the
 * result to a Map, so a result of another type throws, and a continuation goes to AsyncQueue.a,
 * whose return value becomes the continuation's result.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.Map;

public final class TaskResultHandler implements OnSuccessListener, OnFailureListener, Continuation{

    public final TaskCompletionSource completionSource;

    public TaskResultHandler(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }
    @Override
    public void onFailure(Exception exc) {
        FirestoreClient.r(this.completionSource, exc);
    }
    @Override
    public void onSuccess(Object obj) {
        FirestoreClient.m(this.completionSource, (Map) obj);
    }
    @Override
    public Object then(Task task) {
        return AsyncQueue.a(this.completionSource, task);
    }

}
