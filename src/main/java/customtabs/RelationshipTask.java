/*
 * Runnable that delivers a relationship validation result to the stub's callback. The result is
 * made of a relation int, an origin Uri, a verified flag and extras.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipTask implements Runnable {
    public final CallbackStub stub;
    public final int relation;
    public final Uri origin;
    public final boolean verified;
    public final Bundle extras;

    public RelationshipTask(CallbackStub callbackStub, int i, Uri uri, boolean z, Bundle bundle) {
        this.stub = callbackStub;
        this.relation = i;
        this.origin = uri;
        this.verified = z;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The arguments are passed in constructor order with no checks.
        this.stub.callback.onRelationshipValidationResult(this.relation, this.origin, this.verified, this.extras);
    }
}
