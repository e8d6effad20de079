package installations;

import com.google.firebase.installations.FirebaseInstallations;

/**
 * Starts a FirebaseInstallations token fetch with the force flag; the library then registers or
 * refreshes the installation and makes the network call if one is needed.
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
                fi.getToken(force);
                return;
            default:
                fi.getToken(force);
                return;
        }
    }
}
