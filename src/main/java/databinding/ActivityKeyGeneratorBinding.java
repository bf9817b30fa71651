/*
 * Holds view references for three different layouts in one type, so which constructor built an
 * instance decides which group of fields can be used. Only root, and with it getRoot, is set by
 * all three. toolbar and rootLayout are set by the main and key generator constructors, while the
 * settings constructor sets mtPreferences and llSettings instead. Code for one screen must read
 * only its own group, because every other field is null. ButtonClickListener reads the two
 * password fields through KeyGeneratorActivity.binding at click time.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of three screens under one name: the main screen, the key generator and the settings.
 * Each constructor fills the fields of its screen; the others stay null. The root of every layout
 * is a LinearLayout.
 */
public final class ActivityKeyGeneratorBinding {

    /**
     * Set by every constructor and returned by getRoot, so it is the one field that can be read
     * whichever screen built the instance.
     */
    public LinearLayout root;
    /**
     * Set by the main and key generator constructors only; on the settings screen it is null and
     * the toolbar is mtPreferences.
     */
    public MaterialToolbar toolbar;

    // Main screen
    public LinearLayout rootLayout;
    public FrameLayout adViewContainer;
    public ImageView arrowIcon1;
    public ImageView arrowIcon2;
    public ImageView arrowIcon3;
    public ImageView keyGeneratorIcon;
    public ImageView speedTestIcon;
    public ImageView wifiListIcon;
    public LinearLayout adViewBackground;
    public LinearLayout speedTestButton;
    public LinearLayout wifiListButton;
    public LinearLayout wifiPasswordButton;

    // Key generator
    public AutoCompleteTextView autoCompleteSecurity;
    public MaterialButton btnRefresh;
    public LinearLayout llWifiInfo;
    public TextInputLayout tilCustomPassword;
    public TextInputLayout tilRandomPassword;
    public MaterialTextView tvChanel;
    public MaterialTextView tvFrequency;
    public MaterialTextView tvMac;
    public MaterialTextView tvSignal;
    /**
     * ButtonClickListener kind 0 copies the text of this field.
     */
    public TextInputEditText tvmCustomPassword;
    /**
     * ButtonClickListener kind 1 copies the text of this field.
     */
    public TextInputEditText tvmRandomPassword;

    // Settings
    public LinearLayout llSettings;
    public ImageView ivArrow01;
    public ImageView ivArrow02;
    public ImageView ivDarkMode;
    public ImageView ivDefaultLang;
    public ImageView ivMacHide;
    public ImageView ivPolicy;
    public LinearLayout llDarkMode;
    public LinearLayout llPolicy;
    public MaterialToolbar mtPreferences;
    public MaterialTextView mtvDarkMode;
    public SwitchMaterial swDefaultLang;
    public SwitchMaterial swMacHide;

    /**
     * Main screen. The arguments do not follow the field order: rootLayout comes after
     * adViewBackground. Several arguments share a type, so two swapped LinearLayout or ImageView
     * arguments still compile but bind the wrong views.
     */
    public ActivityKeyGeneratorBinding(LinearLayout root, FrameLayout adViewContainer, ImageView arrowIcon1,
                                       ImageView arrowIcon2, ImageView arrowIcon3, ImageView keyGeneratorIcon,
                                       ImageView speedTestIcon, ImageView wifiListIcon, LinearLayout adViewBackground,
                                       LinearLayout rootLayout, LinearLayout speedTestButton,
                                       LinearLayout wifiListButton, LinearLayout wifiPasswordButton,
                                       MaterialToolbar toolbar) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.arrowIcon1 = arrowIcon1;
        this.arrowIcon2 = arrowIcon2;
        this.arrowIcon3 = arrowIcon3;
        this.keyGeneratorIcon = keyGeneratorIcon;
        this.speedTestIcon = speedTestIcon;
        this.wifiListIcon = wifiListIcon;
        this.adViewBackground = adViewBackground;
        this.rootLayout = rootLayout;
        this.speedTestButton = speedTestButton;
        this.wifiListButton = wifiListButton;
        this.wifiPasswordButton = wifiPasswordButton;
        this.toolbar = toolbar;
    }

    /**
     * Key generator. All three constructors take fourteen arguments starting with a LinearLayout,
     * so Java tells them apart by the later parameter types. Here the second is an
     * AutoCompleteTextView, against a FrameLayout or an ImageView in the other two.
     */
    public ActivityKeyGeneratorBinding(LinearLayout root, AutoCompleteTextView autoCompleteSecurity,
                                       MaterialButton btnRefresh, LinearLayout rootLayout, LinearLayout llWifiInfo,
                                       MaterialToolbar toolbar, TextInputLayout tilCustomPassword,
                                       TextInputLayout tilRandomPassword, MaterialTextView tvChanel,
                                       MaterialTextView tvFrequency, MaterialTextView tvMac, MaterialTextView tvSignal,
                                       TextInputEditText tvmCustomPassword, TextInputEditText tvmRandomPassword) {
        this.root = root;
        this.autoCompleteSecurity = autoCompleteSecurity;
        this.btnRefresh = btnRefresh;
        this.rootLayout = rootLayout;
        this.llWifiInfo = llWifiInfo;
        this.toolbar = toolbar;
        this.tilCustomPassword = tilCustomPassword;
        this.tilRandomPassword = tilRandomPassword;
        this.tvChanel = tvChanel;
        this.tvFrequency = tvFrequency;
        this.tvMac = tvMac;
        this.tvSignal = tvSignal;
        this.tvmCustomPassword = tvmCustomPassword;
        this.tvmRandomPassword = tvmRandomPassword;
    }

    /**
     * Settings. This constructor leaves toolbar and rootLayout null and never touches the main or
     * key generator fields.
     */
    public ActivityKeyGeneratorBinding(LinearLayout root, ImageView ivArrow01, ImageView ivArrow02,
                                       ImageView ivDarkMode, ImageView ivDefaultLang, ImageView ivMacHide,
                                       ImageView ivPolicy, LinearLayout llDarkMode, LinearLayout llSettings,
                                       LinearLayout llPolicy, MaterialToolbar mtPreferences,
                                       MaterialTextView mtvDarkMode, SwitchMaterial swDefaultLang,
                                       SwitchMaterial swMacHide) {
        this.root = root;
        this.ivArrow01 = ivArrow01;
        this.ivArrow02 = ivArrow02;
        this.ivDarkMode = ivDarkMode;
        this.ivDefaultLang = ivDefaultLang;
        this.ivMacHide = ivMacHide;
        this.ivPolicy = ivPolicy;
        this.llDarkMode = llDarkMode;
        this.llSettings = llSettings;
        this.llPolicy = llPolicy;
        this.mtPreferences = mtPreferences;
        this.mtvDarkMode = mtvDarkMode;
        this.swDefaultLang = swDefaultLang;
        this.swMacHide = swMacHide;
    }

    /**
     * Never null once a constructor got a non-null root, whichever of the three screens the
     * instance belongs to.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
