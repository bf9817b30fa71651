package com.evrarel.ads;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

/**
 * Started app ads class allows to show splash screen, ads on exit and/or before start.
 */
public class StartAppUtils {

    private Activity mActivity;
    private Integer mCustomLayout;
    private Bundle mSavedInstanceState;

    private StartAppAd startAppAd;


    /**
     * Start App Ads (splash screen, ads on exit, ads before start)
     */
    public StartAppUtils(Activity activity, String developingID, Bundle savedInstanceState, Integer customLayout, boolean isShowExitAds) {
        mActivity = activity;
        mCustomLayout = customLayout;
        mSavedInstanceState = savedInstanceState;
        // The SDK is initialized before the StartAppAd object is created.
        StartAppSDK.init(activity, developingID, isShowExitAds);
        startAppAd = new StartAppAd(activity);
    }


    /**
     * Started app ads (ads on exit, ads before start)
     */
    public StartAppUtils(Activity activity, String developingID, boolean isShowExitAds) {
        mActivity = activity;
        StartAppSDK.init(activity, developingID, isShowExitAds);
        startAppAd = new StartAppAd(activity);
    }


    /**
     * Show splash
     */
    public void showSplash(){
        // Only the six-argument constructor sets a layout, so with the three-argument constructor
        // or a null layout this method does nothing and no splash appears.
        if(mCustomLayout != null){
            StartAppAd.showSplash(mActivity, mSavedInstanceState, new SplashConfig()
                    .setTheme(SplashConfig.Theme.USER_DEFINED) // splash custom layout
                    .setCustomScreen(mCustomLayout)); // set custom layout;
        }
    }



    /**
     * Show ad on start or on back pressed
     */
    public void showAd(){
        startAppAd.showAd();
        // Loading right after showing prepares an ad for the next showAd call.
        startAppAd.loadAd();
    }


    /**
     * Show ad on exit
     */
    public void showExitAd(){
        // The SDK gets the back event before finish() closes the activity.
        startAppAd.onBackPressed();
        mActivity.finish();
    }

}
