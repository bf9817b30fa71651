package app.ads;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.te0;
import com.google.android.gms.internal.play_billing.n1_2;
import com.obriria.wifimasterpassword.main.MainActivity;

import emoji.BackgroundEmojiLoader;
import emoji.EmojiConfig;
import emoji.FontMetadataLoader;
import emoji.LoaderCallback;
import emoji.MetadataLoader;

import ads.AdLoadRequest;
import ads.AdRequestBuilder;
import ads.BannerAdView;
import ads.BannerSize;

import fragment.BaseDialogFragment;
import fragment.EffectController;
import fragment.TransitionEffect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;
import java.util.logging.Logger;

import transport.EventContext;
import transport.EventRecord;

import appcompat.BaseActivity;
import backends.Backend;
import checks.NullChecks;
import guard.SyncGuard;
import prefs.AppPreferences;
import provider.DatabaseProvider;
import scheduler.EventScheduler;
import store.EventStore;
import support.SchedulerToken;
import uploader.EventBackend;

import util.AppUtils;
import util.CriticalTask;

/**
 * One Runnable that picks its work by type. Each type expects its three arguments in a fixed order
 * and casts them unchecked, so a mismatched type throws ClassCastException.
 */
public final class TaskRunner implements Runnable {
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

    /**
     * Creates type 5, which run() handles in the default branch. The token is not stored.
     */
    public TaskRunner(EventScheduler uploader, EventContext ctx, SchedulerToken token, EventRecord eventInternal) {
        type = 5;
        this.firstArg = uploader;
        this.secondArg = ctx;
        this.thirdArg = eventInternal;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                BannerAdView adView = (BannerAdView) firstArg;
                MainActivity main_activity = (MainActivity) secondArg;
                FrameLayout banner = (FrameLayout) thirdArg;
                // A null adView ends the task without changing the banner's visibility.
                if (adView == null) {
                    return;
                }

                AppPreferences preferences = new AppPreferences(main_activity);

                if (AdHelper.shouldShowBanner(main_activity)) {
                    banner.removeAllViews();
                    BannerSize adSize = AdHelper.computeAdSize(main_activity, banner);
                    int heightPx = adSize.heightPx(main_activity);
                    int widthPx = adSize.widthPx(main_activity);
                    // The cast requires the banner's parent to be a LinearLayout; any other parent
                    // throws ClassCastException here.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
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
                    // Asks for a collapsible banner anchored at the bottom edge.
                    extras.putString("collapsible", "bottom");
                    AdRequestBuilder builder = (AdRequestBuilder) new AdRequestBuilder(0).addExtras(extras);
                    AdLoadRequest request = new AdLoadRequest(builder);
                    adView.setAdListener(new com.google.ads.mediation.e_2(banner, 1, preferences));
                    adView.load(request);
                } else {
                    // When no banner is allowed, the frame is only hidden, never emptied.
                    if (banner.getVisibility() == View.VISIBLE) {
                        banner.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                BackgroundEmojiLoader loader = (BackgroundEmojiLoader) firstArg;
                DatabaseProvider provider = (DatabaseProvider) secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) thirdArg;
                try {
                    EmojiConfig config = n1_2.s(loader.context);
                    // A missing config is thrown on purpose, so the catch below reports it and
                    // shuts the executor down.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        FontMetadataLoader fontLoader = (FontMetadataLoader) (MetadataLoader) config.metadataLoader;
                        // The executor is set under the loader's own lock, before load starts.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        ((MetadataLoader) config.metadataLoader).load(new LoaderCallback(provider, threadPoolExecutor));
                    }
                } catch (Throwable throwable) {
                    // Any failure reports to the provider and shuts the executor down, because no
                    // load will use it.
                    provider.onFailed(throwable);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 2:
                Consumer consumer = (Consumer) firstArg;
                Object value = secondArg;
                ExecutorService finalExecutor = (ExecutorService) thirdArg;

                try {
                    // Exceptions from the consumer are swallowed. The finally block shuts the
                    // executor down after this single task either way.
                    consumer.accept(value);
                } catch (Exception e) {
                    // no-op
                } finally {
                    AppUtils.shutdownExecutor(finalExecutor);
                }
                break;
            case 3:
                BaseActivity activity = (BaseActivity) firstArg;
                BaseDialogFragment baserDialogFragment = (BaseDialogFragment) secondArg;
                String tag = (String) thirdArg;
                try {
                    // The dialog is shown only on a live activity. A RuntimeException from showing
                    // it is ignored.
                    if (AppUtils.isActivityAlive(activity)) {
                        baserDialogFragment.showDialog(activity.fragmentManager(), tag);
                    }
                } catch (RuntimeException ignored) {

                }
                break;
            case 4:
                ViewGroup container = (ViewGroup) firstArg;
                View view = (View) secondArg;
                TransitionEffect owner = (TransitionEffect) thirdArg;
                NullChecks.checkParameter(container, "$container");
                NullChecks.checkParameter(owner, "this$0");
                // Ends the view's transition on the container before the controller is told the
                // effect finished.
                container.endViewTransition(view);
                ((EffectController) owner.effectInfo.controller).finish(owner);
                break;
            default:
                EventScheduler eventScheduler = (EventScheduler) firstArg;
                EventContext transportContext = (EventContext) secondArg;
                // The backend name is read outside the try, so a null context throws instead of
                // being logged.
                String str = transportContext.backendName;
                EventRecord event = (EventRecord) thirdArg;

                // Throws NullPointerException here, outside the try, if the scheduler is null.
                eventScheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    Backend backend = eventScheduler.backendRegistry.get(str);
                    // An unregistered backend drops the event after a warning only. Nothing
                    // reaches the caller.
                    if (backend == null) {
                        String strFormat = String.format("Transport backend '%s' is not registered", str);
                        logger.warning(strFormat);
                        new IllegalArgumentException(strFormat);
                    } else {
                        // The backend decorates the event before it is handed to the store under
                        // the guard.
                        EventRecord decorated = ((EventBackend) backend).decorate(event);
                        SyncGuard syncGuard = eventScheduler.guard;
                        CriticalTask task = new CriticalTask(eventScheduler, transportContext, decorated, 1);

                        EventStore eventStore = (EventStore) syncGuard;
                        eventStore.runGuarded(task);
                    }
                } catch (Exception e) {
                    // Any scheduling exception is logged and swallowed.
                    logger.warning("Error scheduling event " + e.getMessage());
                }

        }
    }
}
