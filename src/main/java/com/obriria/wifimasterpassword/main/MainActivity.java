/*
 * The app's main screen. onCreate first checks the stored "policy_accepted" flag: if it is false,
 * it opens the consent screen and closes the task. Otherwise it inflates the layout, builds a
 * binding from views that must exist, gets the shared view model, tints icons for the current
 * theme, and wires the three navigation buttons and back handling. It then fills a StartupState,
 * resets the billing values in shared preferences, runs or queues a billing step, and may start
 * two startup tasks in the background. The lifecycle methods pause, resume and destroy the AdView,
 * and menu items open other screens.
 */
package com.obriria.wifimasterpassword.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import callbacks.BackPressedCallback;

import main.StartupState;
import com.google.android.material.appbar.MaterialToolbar;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.aboutus.AboutUsActivity;
import com.obriria.wifimasterpassword.consent.ConsentActivity;
import com.obriria.wifimasterpassword.removeads.RemoveAdsActivity;
import com.obriria.wifimasterpassword.settings.SettingsActivity;

import app.ads.AdHelper;

import com.google.android.gms.ads.AdView;

import billing.BillingManager;
import billing.BillingStep;

import databinding.ActivityKeyGeneratorBinding;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;

import main.NavClickListener;
import main.MainViewModel;
import main.StartupTask;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.viewbinding.ViewBindings;

import prefs.AppPreferences;

import results.ActivityResultHandler;

import util.AppUtils;
import util.DataCleanupTask;
import util.DarkModeChecker;
import util.ExecutorShutdownTask;

import shield.loader.ProtectionInit;

import guard.runtime.SecurityGuard;

/**
 * The public fields are assigned only in the branch of onCreate where consent was given. When
 * consent is missing they stay null, and later callbacks must not assume they are set.
 */
public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public AppPreferences appPreferences;
    public MainViewModel viewModel;
    /**
     * Created in onCreate right after the view model, and only on the consent branch, so a
     * non-null value also means binding and appPreferences exist; onResume, onPause and onDestroy
     * rely on this.
     */
    public AdView adManager;
    public ActivityKeyGeneratorBinding binding;


    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, as AndroidX requires. The settings screen's result goes to ActivityResultHandler
     * with index 1.
     */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(1, this));

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context replaces newBase, so every resource this activity loads afterwards
        // resolves through whatever AppUtils.applyLocale returns.
        super.attachBaseContext(AppUtils.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        SecurityGuard.process(this);
        ProtectionInit.init(this);
        // Passing null instead of savedInstanceState means the framework restores no saved
        // fragment or view state, so each creation builds the screen from scratch.
        super.onCreate(null);


        // A missing key reads as false, so on a fresh install the consent screen always comes
        // first.
        if (!AppPreferences.getPrefs(this).getBoolean("policy_accepted", false)) {
            // Li porta alla schermata del consenso

            startActivity(new Intent(MainActivity.this, ConsentActivity.class));

            // Chiude tutte le activity impilate NON utilizzare poi finish
            finishAffinity();

        } else {

            // --- INIZIALIZZA IL LAYOUT BINDING ---
            View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
            // Each lookup goes through requireView, so a layout lacking any of these ids fails
            // here at startup with the resource name, not later at first use.
            FrameLayout adViewContainer = (FrameLayout) requireView(view, R.id.adViewContainer);
            ImageView arrowIcon1 = (ImageView) requireView(view, R.id.ivArrow01);
            ImageView arrowIcon2 = (ImageView) requireView(view, R.id.ivArrow02);
            ImageView arrowIcon3 = (ImageView) requireView(view, R.id.ivArrow03);
            ImageView keyGeneratorIcon = (ImageView) requireView(view, R.id.ivKeyGenerator);
            ImageView speedTestIcon = (ImageView) requireView(view, R.id.ivSpeedTest);
            ImageView wifiListIcon = (ImageView) requireView(view, R.id.ivWifiList);
            LinearLayout adViewBackground = (LinearLayout) requireView(view, R.id.llAdViewBackground);
            LinearLayout rootLayout = (LinearLayout) view;
            LinearLayout speedTestButton = (LinearLayout) requireView(view, R.id.llSpeedTest);
            LinearLayout wifiListButton = (LinearLayout) requireView(view, R.id.llWifiList);
            LinearLayout wifiPasswordButton = (LinearLayout) requireView(view, R.id.llWifiPassword);
            MaterialToolbar toolbar = (MaterialToolbar) requireView(view, R.id.mtMain);
            // Le TextView non vengono usate, ma devono essere presenti nel layout
            requireView(view, R.id.tvKey);
            requireView(view, R.id.tvSpeed);
            requireView(view, R.id.tvWifiList);

            // Arguments must follow the constructor's order; rootLayout is passed twice, once as
            // the binding root and once as the rootLayout field.
            binding = new ActivityKeyGeneratorBinding(rootLayout, adViewContainer, arrowIcon1, arrowIcon2,
                    arrowIcon3, keyGeneratorIcon, speedTestIcon, wifiListIcon, adViewBackground,
                    rootLayout, speedTestButton, wifiListButton, wifiPasswordButton, toolbar);
            setContentView(rootLayout);

            // --- INIZIALIZZA APPPREFERENCES ---
            appPreferences = new AppPreferences(this);

            // --- INIZIALIZZA VIEWMODEL ---
            ViewModelStore store = getViewModelStore();
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            CreationExtras extras = getDefaultViewModelCreationExtras();

            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            KClass<MainViewModel> modelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
            String className = modelClass.getQualifiedName();
            // A local or anonymous class has no qualified name, so no stable key can be built for
            // it.
            if (className == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key mirrors the default key ViewModelProvider.get(Class) uses, so any other
            // caller that asks the same store by class gets this same instance, and it outlives
            // configuration changes.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
                    modelClass);

            // Inizializza AdManager
            adManager = new AdView(this);


            // Colora di bianco le icone
            AppUtils.tintImage(this, (ImageView) binding.wifiListIcon, R.color.white);
            // These three icons are white in both themes; only the arrows and the ad background
            // change with dark mode below.
            AppUtils.tintImage(this, (ImageView) binding.keyGeneratorIcon, R.color.white);
            AppUtils.tintImage(this, (ImageView) binding.speedTestIcon, R.color.white);

            // Imposta i colori in base al tema scuro
            if (DarkModeChecker.isDarkMode(this)) {
                // Setta il fondo scuro
                binding.adViewBackground.setBackgroundColor(AppUtils.getColorCompat(this, R.color.black));

                // Colora le icone
                AppUtils.tintImage(this, (ImageView) binding.arrowIcon1, R.color.dark_white);
                AppUtils.tintImage(this, (ImageView) binding.arrowIcon2, R.color.dark_white);
                AppUtils.tintImage(this, (ImageView) binding.arrowIcon3, R.color.dark_white);

            }   else {
                // Ripristina il colore bianco originale
                binding.adViewBackground.setBackgroundColor(AppUtils.getColorCompat(this, R.color.white));

                // Usa il colore nero standard
                AppUtils.tintImage(this, (ImageView) binding.arrowIcon1, R.color.black_background);
                AppUtils.tintImage(this, (ImageView) binding.arrowIcon2, R.color.black_background);
                AppUtils.tintImage(this, (ImageView) binding.arrowIcon3, R.color.black_background);
            }

            // Setup Toolbar
            AppUtils.setupToolbar(this, binding.toolbar, false);

            // --- LOGICA SELEZIONE PULSANTI ---
            binding.wifiPasswordButton.setOnClickListener(new NavClickListener(this, 0));

            // Each button gets its own index (0 for the password button, 1 for the list, 2 for the
            // speed test), and NavClickListener acts on that index.
            binding.wifiListButton.setOnClickListener(new NavClickListener(this, 1));

            binding.speedTestButton.setOnClickListener(new NavClickListener(this, 2));

            // Gestione del back press
            BackPressedCallback backCallback = new BackPressedCallback(this, 5);
            // Registered with this activity as LifecycleOwner, so the callback is active only
            // while the activity is started and is removed when it is destroyed.
            getOnBackPressedDispatcher().addCallback(this, backCallback);

            // ==========================================================
            // === SISTEMA DI AVVIO: STARTUP STATE E PHASED LOADING ===
            // ==========================================================

            // creo la classe
            StartupState startupState = new StartupState();
            // Iniezione forzata delle dipendenze qui!
            startupState.activity = this;
            // The fields are set directly and must all be filled before the startup tasks at the
            // end of onCreate read them.
            startupState.viewModel = viewModel;
            startupState.adManager = adManager;
            startupState.rootLayout = binding.rootLayout;
            startupState.adViewContainer = binding.adViewContainer;

            // Inizializza la classe di supporto passandole il contesto
            startupState.preferences = new AppPreferences(this);
            // This AppPreferences is a second instance, separate from the appPreferences field,
            // owned by the startup state.
            startupState.billingManager = new BillingManager(this);


            // --- FASE 0: INIZIALIZZAZIONE FORZATA DEL BILLING ---
            // Chiediamo fin da subito a Google Play i prezzi
            BillingManager billingManager = startupState.billingManager;
            // The preferences context comes from the billing manager, so both resets below write
            // to the same store the billing code reads.
            AppPreferences billingPreferences = billingManager.preferences;

            // Imposta il flag di caricamento a false
            SharedPreferences.Editor editor = AppPreferences.getPrefs(billingPreferences.context).edit();
            // Clearing the finished flag and the saved price before the billing step is run or
            // queued means readers see "not finished, no price" until billing writes fresh values.
            // apply updates memory at once and writes to disk in the background.
            editor.putBoolean("billing_finished", false);
            editor.apply();

            // Svuota il vecchio prezzo salvato
            SharedPreferences.Editor priceEditor = AppPreferences.getPrefs(billingPreferences.context).edit();
            priceEditor.putString("remove_ads_price", "");
            priceEditor.apply();

            // Billing step with index 0, the first thing asked of billing on every creation.
            BillingStep step5 = new BillingStep(billingManager, 0);

            // When already connected, the step runs right now on the main thread. Otherwise it is
            // added to pendingTasks before startConnection is called, so it is already in the list
            // when the connection starts.
            if (billingManager.connected) {
                // Se è già pronto (magari perché l'hai aperto prima), esegui subito
                step5.run();
            } else {
                // Altrimenti, accoda lo step alla lista e fai partire la connessione
                billingManager.pendingTasks.add(step5);
                billingManager.startConnection();
            }

            // --- FASE 1: AVVIO DEI TASK IN BACKGROUND ---
            if (!startupState.preferences.isAdsRemoved()) {
                // The startup tasks run only when ads are not removed and the view model reports
                // ads pending. getValue() is unboxed here, so adsPending must hold a value at this
                // point.
                if (viewModel.adsPending.getValue()) {
                    // Usiamo la classe statica e parametrizzata
                    AppUtils.runInBackground(
                            new StartupTask(startupState, 0),
                            new StartupTask(startupState, 1)
                    );
                }
            }
        }
    }

    // Cerca una view obbligatoria del layout, altrimenti lancia un errore con il nome della risorsa
    private static View requireView(View root, int id) {
        // findChildViewById searches the views under root. getResourceName gives a name such as
        // package:id/entry for the error message.
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The result is never null, so callers cast it without checking.
        return found;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // An instanceof test already fails for null. Turning on optional icons makes the overflow
        // items show their icons beside the titles.
        if (menu != null && menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        // Colora le icone del menu in base al tema
        if (DarkModeChecker.isDarkMode(this)) {
            // Tinting happens after inflation because the menu has no icons before that.
            AppUtils.tintMenuIcons(this, menu, R.color.white);
        } else {
            AppUtils.tintMenuIcons(this, menu, R.color.black_background);
        }

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final void onDestroy() {

        super.onDestroy();

        // A non-null adManager means the consent branch ran, so binding is also set and the
        // container can be hidden.
        if (adManager != null) {
            adManager.destroy();
            binding.adViewContainer.setVisibility(View.GONE);
        }

        // Cleanup runs only when AppUtils reports the activity no longer alive. A new
        // single-thread executor is made on each such call and handed, with the cleanup task, to
        // ExecutorShutdownTask.
        if (!AppUtils.isActivityAlive(this)) {
            DataCleanupTask task = new DataCleanupTask(11, this);

            ExecutorService executor = Executors.newSingleThreadExecutor();

            executor.execute(new ExecutorShutdownTask(task, executor, 0));
        }
    }



    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every branch calls maybeLoadInterstitial before starting its screen. Only settings goes
        // through the launcher, so its result comes back to ActivityResultHandler.
        final int id = item.getItemId();

        if (id == R.id.action_about_us) {
            AdHelper.maybeLoadInterstitial(MainActivity.this);
            Intent firstActivityIntent = new Intent(this, AboutUsActivity.class);
            startActivity(firstActivityIntent);
        } else if (id == R.id.action_preferences) {
            AdHelper.maybeLoadInterstitial(MainActivity.this);
            Intent intent = new Intent(this, SettingsActivity.class);
            settingsLauncher.launch(intent);
        } else if (id == R.id.action_remove_ads) {
            AdHelper.maybeLoadInterstitial(MainActivity.this);
            startActivity(new Intent(this, RemoveAdsActivity.class));
        }

        // Super is called for every item, handled or not, and its value is returned unchanged.
        return super.onOptionsItemSelected(item);

    }


    @Override
    public final void onResume() {
        super.onResume();
        // appPreferences e viewModel sono qui inizializzati
        if (adManager != null) {
            // Ad removal is checked on every resume, so a purchase made on another screen hides
            // the banner container when the user returns here.
            if (!appPreferences.isAdsRemoved()) {
                // Mostra i banner se la pubblicità non è stata rimossa
                adManager.resume();
            } else {
                // Rimuovi/nascondi svuotando la UI se non deve esserci pubblicità
                if (adManager != null) {
                    adManager.destroy();
                    binding.adViewContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // --- GESTIONE CICLO DI VITA ADMANAGER ---
        if (adManager != null) {
            // The ad view is paused before super.onPause, so it stops work while the activity is
            // still in a consistent state.
            adManager.pause();
        }

        super.onPause();
    }

}
