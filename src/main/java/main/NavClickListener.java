/*
 * Opens one of the main screen's tools from a navigation button, chosen by the index given at
 * construction. Each opening first gives AdHelper the chance to load an interstitial.
 */
package main;

import android.content.Intent;
import android.view.View;

import com.obriria.wifimasterpassword.keygenerator.KeyGeneratorActivity;
import com.obriria.wifimasterpassword.main.MainActivity;
import com.obriria.wifimasterpassword.speedtest.SpeedTestActivity;
import com.obriria.wifimasterpassword.wifilist.WifiListActivity;

import app.ads.AdHelper;

public final class NavClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public NavClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        MainActivity mainActivity = activity;
        // Index 0 opens the Wi-Fi list and 1 the key generator. Any other value, including a
        // negative one, opens the speed test.
        switch (index) {
            case 0:
                // Every branch runs the interstitial check first, with the main activity as
                // context, before starting the new screen.
                AdHelper.maybeLoadInterstitial(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, WifiListActivity.class));
                return;
            case 1:
                AdHelper.maybeLoadInterstitial(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, KeyGeneratorActivity.class));
                return;
            default:
                AdHelper.maybeLoadInterstitial(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, SpeedTestActivity.class));
                return;
        }
    }
}
