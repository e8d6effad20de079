package app.callback;

import android.graphics.Rect;
import android.view.View;

import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.Iterator;

/**
 * In mode 0 the view is a ScannerPreview, and each event is forwarded to every one of its
 * stateListeners in iteration order. In any other mode the view is a ViewfinderView, and only
 * onPreviewStarted has an effect.
 */
public final class ScannerViewCallback implements PreviewStateListener {
    public final int mode;
    public final View view;

    public ScannerViewCallback(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void onPreviewStarted() {
        int i = mode;
        View view = this.view;
        switch (i) {
            case 0:
                Iterator it = ((ScannerPreview) view).stateListeners.iterator();
                while (it.hasNext()) {
                    ((PreviewStateListener) it.next()).onPreviewStarted();
                }
                return;
            default:
                ViewfinderView viewfinderView = (ViewfinderView) view;
                ScannerPreview preview = viewfinderView.cameraPreview;
                // The framing rect and preview size are adopted only as a pair. If either is null,
                // the old values stay, but the view is still redrawn.
                if (preview != null) {
                    Rect framingRect = preview.getFramingRect();
                    Size previewSize = viewfinderView.cameraPreview.getPreviewSize();
                    if (framingRect != null && previewSize != null) {
                        viewfinderView.framingRect = framingRect;
                        viewfinderView.previewSize = previewSize;
                    }
                }
                viewfinderView.invalidate();
                return;
        }
    }

    @Override
    public final void onPreviewStopped() {
        // Only mode 0 forwards this event.
        int i = mode;
        View view = this.view;
        switch (i) {
            case 0:
                Iterator it = ((ScannerPreview) view).stateListeners.iterator();
                while (it.hasNext()) {
                    ((PreviewStateListener) it.next()).onPreviewStopped();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Exception exc) {
        int i = mode;
        View view = this.view;
        switch (i) {
            case 0:
                Iterator it = ((ScannerPreview) view).stateListeners.iterator();
                while (it.hasNext()) {
                    ((PreviewStateListener) it.next()).onError(exc);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onOpened() {
        int i = mode;
        View view = this.view;
        switch (i) {
            case 0:
                Iterator it = ((ScannerPreview) view).stateListeners.iterator();
                while (it.hasNext()) {
                    ((PreviewStateListener) it.next()).onOpened();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onClosed() {
        int i = mode;
        View view = this.view;
        switch (i) {
            case 0:
                Iterator it = ((ScannerPreview) view).stateListeners.iterator();
                while (it.hasNext()) {
                    ((PreviewStateListener) it.next()).onClosed();
                }
                return;
            default:
                return;
        }
    }
}
