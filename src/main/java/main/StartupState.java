/*
 * No field is final and there is no constructor, so every reference starts null and can be
 * replaced later. The start-up tasks share one instance, so a reference changed by one task is
 * seen by the others.
 */
package main;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obriria.wifimasterpassword.main.MainActivity;

import com.google.android.gms.ads.AdView;
import billing.BillingManager;
import prefs.AppPreferences;

/** What the main screen's start-up tasks share; MainActivity sets every field before they run. */
public final class StartupState {
    public AppPreferences preferences;
    public MainActivity activity;
    public MainViewModel viewModel;
    public AdView adManager;
    public LinearLayout rootLayout;
    public FrameLayout adViewContainer;
    public BillingManager billingManager;
}
