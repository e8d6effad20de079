package installations;

import com.google.firebase.installations.FirebaseInstallations;

/**
 * Runs one of two FirebaseInstallations tasks: mode 0 calls c and any other mode calls d, each
 * with the force flag.
 */
public final class InstallationsRunnable implements Runnable {
    public final int mode;
    public final FirebaseInstallations installations;
    public final boolean force;

    public InstallationsRunnable(FirebaseInstallations firebaseInstallations, boolean force, int mode) {
        this.mode = mode;
        installations = firebaseInstallations;
        this.force = force;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        boolean force = this.force;
        FirebaseInstallations fi = installations;
        switch(mode) {
            case 0:
                FirebaseInstallations.c(fi, force);
                return;
            default:
                FirebaseInstallations.d(fi, force);
                return;
        }
    }
}
