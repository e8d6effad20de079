/*
 * Runs one of five static GrpcCallProvider methods on the stored provider and channel, picked by
 * kind when run() executes, so the call can be handed to any thread or executor that takes a
 * Runnable. Kinds 0 to 3 each select a fixed method, and any other value, negatives included,
 * reaches the default branch.
 */
package app.callbacks;

import com.google.firebase.firestore.remote.GrpcCallProvider;

import io.grpc.ManagedChannel;

public final class ProviderRunnable implements Runnable{

    /**
     * The mode
     */
    public final int kind;

    /**
     * The provider instance
     */
    public final GrpcCallProvider provider;

    /**
     * The channel passed to the provider
     */
    public final ManagedChannel request;

    /**
     * Constructor for ProviderRunnable
     */
    public ProviderRunnable(GrpcCallProvider provider, ManagedChannel request, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.request = request;
    }

    @Override
    public final void run() {
        final int sink = this.kind;
        final ManagedChannel reqs = this.request;
        final GrpcCallProvider fake = this.provider;

        // Each case returns at once, so each call to run() invokes exactly one provider method.
        switch (sink) {

            case 0:
                GrpcCallProvider.g(fake, reqs);
                return;
            case 1:
                GrpcCallProvider.f(fake, reqs);
                return;
            case 2:
                GrpcCallProvider.e(fake, reqs);
                return;
            case 3:
                GrpcCallProvider.b(fake, reqs);
                return;
            default:
                GrpcCallProvider.a(fake, reqs);
        }
    }
}
