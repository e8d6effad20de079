package app.scheduler;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Critical section run under a SynchronizationGuard. kind 0 calls Uploader.b and every other kind
 * calls Uploader.d, both with the stored uploader and context.
 */
public final class UploadCriticalSection
    implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final TransportContext context;
  public final int kind;

  public UploadCriticalSection(Uploader uploader, TransportContext context, int kind) {
    this.kind = kind;
    this.uploader = uploader;
    this.context = context;
  }

  @Override
  public final Object execute() {
    switch (kind) {
      case 0:
        return Uploader.b(uploader, context);
      default:
        return Uploader.d(uploader, context);
    }
  }
}
