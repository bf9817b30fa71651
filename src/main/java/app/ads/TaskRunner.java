/*
 * Runs one of three jobs chosen by type, casting three untyped arguments for each case. Type 0
 * sizes a container and loads a collapsible banner into it when AdHelper.shouldShowBanner allows,
 * and otherwise hides the container. Type 2 hands a value to a Consumer and then shuts down the
 * given executor. Type 3 shows a dialog fragment if the activity is still alive. Any other type
 * does nothing.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.te0;
import com.obriria.wifimasterpassword.main.MainActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

import androidx.fragment.app.DialogFragment;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import androidx.appcompat.app.AppCompatActivity;
import prefs.AppPreferences;

import util.AppUtils;

public final class TaskRunner implements Runnable {
    /**
     * Selects the case in run. Only 0, 2 and 3 are handled.
     */
    public final int type;

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public TaskRunner(Object firstArg, Object secondArg, Object thirdArg, int type) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                AdView adView = (AdView) firstArg;
                MainActivity main_activity = (MainActivity) secondArg;
                FrameLayout banner = (FrameLayout) thirdArg;
                // A null AdView ends the job and leaves the container untouched.
                if (adView == null) {
                    return;
                }

                AppPreferences preferences = new AppPreferences(main_activity);

                if (AdHelper.shouldShowBanner(main_activity)) {
                    // The container is cleared and resized only when a banner should show, so no
                    // old view stays beside the new AdView.
                    banner.removeAllViews();
                    AdSize adSize = AdHelper.computeAdSize(main_activity, banner);
                    int heightPx = adSize.getHeightInPixels(main_activity);
                    int widthPx = adSize.getWidthInPixels(main_activity);
                    // The cast requires the container's layout params to be LinearLayout params,
                    // and other params throw ClassCastException.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
                    // The container takes the exact pixel size of the computed ad. For example, a
                    // height of 63dp at density 2.0 becomes 126 px, with margins of 4dp on top and
                    // 8dp below.
                    params.width = widthPx;
                    params.height = heightPx;
                    params.topMargin = AppUtils.dpToPx(4); // 4dp dari atas
                    params.bottomMargin = AppUtils.dpToPx(8);
                    // ✅ Apply updated layout params

                    banner.setLayoutParams(params);

                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    adView.setAdSize(adSize);
                    adView.setAdListener(new te0(banner));
                    banner.addView(adView);

                    Bundle extras = new Bundle();
                    // Setting "collapsible" to "bottom" in the AdMob network extras requests a
                    // collapsible banner anchored at the bottom.
                    extras.putString("collapsible", "bottom");
                    AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    AdRequest request = builder.build();
                    adView.setAdListener(new com.google.ads.mediation.e_2(banner, 1, preferences));
                    // The load starts only after the AdView has its unit, size and listener and
                    // sits in the resized container.
                    adView.load(request);
                } else {
                    // Hides the container when a banner is not allowed, for example on an odd open
                    // count.
                    if (banner.getVisibility() == View.VISIBLE) {
                        banner.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                Consumer consumer = (Consumer) firstArg;
                Object value = secondArg;
                ExecutorService finalExecutor = (ExecutorService) thirdArg;

                // Any exception from the consumer is swallowed. The finally block shuts the
                // executor down whether or not accept succeeds.
                try {
                    consumer.accept(value);
                } catch (Exception e) {
                    // no-op
                } finally {
                    AppUtils.shutdownExecutor(finalExecutor);
                }
                break;
            case 3:
                AppCompatActivity activity = (AppCompatActivity) firstArg;
                DialogFragment dialogFragment = (DialogFragment) secondArg;
                String tag = (String) thirdArg;
                try {
                    // Showing is skipped when the activity is no longer alive. A RuntimeException
                    // from show, such as one thrown after the activity's state is saved, is
                    // ignored.
                    if (AppUtils.isActivityAlive(activity)) {
                        dialogFragment.show(activity.getSupportFragmentManager(), tag);
                    }
                } catch (RuntimeException ignored) {

                }
                break;
        }
    }
}
