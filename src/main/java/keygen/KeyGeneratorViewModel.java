/*
 * Keeps the key generator's state in LiveData held by a ViewModel, so the values survive the
 * activity being recreated on a configuration change. SecurityItemClickListener writes
 * securityIndex, and the screen reads these fields back after recreation instead of starting over.
 */
package keygen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obriria.wifimasterpassword.keygenerator.KeyGeneratorActivity;

import model.WifiNetwork;

/**
 * State of the key generator that outlives a recreated screen: the network passed in, whether an
 * interstitial may still be tried, and the chosen security option.
 */
public class KeyGeneratorViewModel extends ViewModel {
    // Null until the screen reads the "wifi_object" extra.
    public final MutableLiveData<WifiNetwork> wifiNetwork = new MutableLiveData<>();
    /**
     * Starts true, so a new screen may try an interstitial until some caller sets this to false.
     */
    public final MutableLiveData<Boolean> showInterstitial = new MutableLiveData<>(true);
    // An index into KeyGeneratorActivity.securityOptions.
    public final MutableLiveData<Integer> securityIndex = new MutableLiveData<>(KeyGeneratorActivity.DEFAULT_VALUE);
}
