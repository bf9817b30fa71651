/*
 * Holds every view of the speed test screen as a final field assigned once by a single
 * constructor. That constructor takes the root plus thirty-two views. The views fall into a few
 * groups: the two start buttons; icons and labels for the kinds of use (video call, games,
 * streaming, websites); download, upload and ping readouts; the arc progress readout with its
 * status and unit; a progress bar; and the toolbar. There is no getRoot, and callers reach each
 * view through its public field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Views of the speed test screen. */
public final class SpeedTestBinding {
    public final MaterialButton btnSpeedTest;
    public final MaterialButton btnSpeedTest2;
    public final ImageView ivCam;
    public final ImageView ivDownload;
    public final ImageView ivGame;
    public final ImageView ivIconStatus;
    public final ImageView ivOnline;
    public final ImageView ivPing;
    public final ImageView ivPlay;
    public final ImageView ivStream;
    public final ImageView ivUpload;
    public final ImageView ivVideoCall;
    public final ImageView ivWeb;
    public final ImageView ivWebSite;
    /**
     * Containers used to show or hide whole blocks of the screen: the counter, the info block, the
     * root and the test area.
     */
    public final LinearLayout llCounter;
    public final LinearLayout llInfo;
    public final LinearLayout llRoot;
    public final LinearLayout llSpeedTest;
    public final MaterialToolbar mtSpeedTest;
    /**
     * A separate widget from the arc text views below, so the bar and the numbers have to be
     * updated one by one.
     */
    public final ProgressBar pbSpeedTest;
    /**
     * The arc number, its status line and its unit are three separate views. The unit can
     * therefore change without rewriting the number.
     */
    public final MaterialTextView tvArcProgress;
    public final MaterialTextView tvArcProgressStatus;
    public final MaterialTextView tvArcProgressSuffix;
    /**
     * Download and upload each keep their unit in a separate suffix view, next to the number shown
     * here.
     */
    public final MaterialTextView tvDownload;
    public final MaterialTextView tvDownloadSuffix;
    public final MaterialTextView tvGames;
    /**
     * Unlike download and upload, ping has no suffix view, so any unit for ping must be written
     * into this one text.
     */
    public final MaterialTextView tvPing;
    public final MaterialTextView tvStream;
    public final MaterialTextView tvUpload;
    public final MaterialTextView tvUploadSuffix;
    public final MaterialTextView tvVideo;
    public final MaterialTextView tvWebSite;

    /**
     * The arguments are grouped by view type and sorted by name within each group. There are
     * twelve ImageViews and twelve MaterialTextViews, so two swapped arguments of the same type
     * compile but bind the wrong views. The call must keep exactly this order.
     */
    public SpeedTestBinding(LinearLayout root, MaterialButton btnSpeedTest, MaterialButton btnSpeedTest2, ImageView ivCam,
                            ImageView ivDownload, ImageView ivGame, ImageView ivIconStatus, ImageView ivOnline, ImageView ivPing,
                            ImageView ivPlay, ImageView ivStream, ImageView ivUpload, ImageView ivVideoCall, ImageView ivWeb,
                            ImageView ivWebSite, LinearLayout llCounter, LinearLayout llInfo, LinearLayout llRoot,
                            LinearLayout llSpeedTest, MaterialToolbar mtSpeedTest, ProgressBar pbSpeedTest,
                            MaterialTextView tvArcProgress, MaterialTextView tvArcProgressStatus,
                            MaterialTextView tvArcProgressSuffix, MaterialTextView tvDownload, MaterialTextView tvDownloadSuffix,
                            MaterialTextView tvGames, MaterialTextView tvPing, MaterialTextView tvStream, MaterialTextView tvUpload,
                            MaterialTextView tvUploadSuffix, MaterialTextView tvVideo, MaterialTextView tvWebSite) {
        this.btnSpeedTest = btnSpeedTest;
        this.btnSpeedTest2 = btnSpeedTest2;
        this.ivCam = ivCam;
        this.ivDownload = ivDownload;
        this.ivGame = ivGame;
        this.ivIconStatus = ivIconStatus;
        this.ivOnline = ivOnline;
        this.ivPing = ivPing;
        this.ivPlay = ivPlay;
        this.ivStream = ivStream;
        this.ivUpload = ivUpload;
        this.ivVideoCall = ivVideoCall;
        this.ivWeb = ivWeb;
        this.ivWebSite = ivWebSite;
        this.llCounter = llCounter;
        this.llInfo = llInfo;
        this.llRoot = llRoot;
        this.llSpeedTest = llSpeedTest;
        this.mtSpeedTest = mtSpeedTest;
        this.pbSpeedTest = pbSpeedTest;
        this.tvArcProgress = tvArcProgress;
        this.tvArcProgressStatus = tvArcProgressStatus;
        this.tvArcProgressSuffix = tvArcProgressSuffix;
        this.tvDownload = tvDownload;
        this.tvDownloadSuffix = tvDownloadSuffix;
        this.tvGames = tvGames;
        this.tvPing = tvPing;
        this.tvStream = tvStream;
        this.tvUpload = tvUpload;
        this.tvUploadSuffix = tvUploadSuffix;
        this.tvVideo = tvVideo;
        this.tvWebSite = tvWebSite;
    }
}
