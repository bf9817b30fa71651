package overlay;

import android.webkit.DownloadListener;

/**
 * A DownloadListener that ignores every download request.
 */
public final class NoOpDownloadListener implements DownloadListener {
    /**
     * The default instance for this DownloadListener.
     */
    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    /**
     * Every download request is dropped. Nothing is started or stored.
     */
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
      int ignored = OverlayActivityDelegate.sharedState;
    }
}
