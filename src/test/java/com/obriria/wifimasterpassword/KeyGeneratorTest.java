/*
 * Checks the key-generator screen in two modes: opened with a scanned network, and opened with no
 * network. With a network it shows the network's details and a fixed network key. With no network
 * it offers a security dropdown, and each option produces a password of its own length. Every test
 * builds the screen through open(), reads labels with text(), and finds clickable icons inside
 * composite views with endIcon(). The last test also calls PasswordGenerator directly to pin the
 * character sets behind the screen.
 */
package com.obriria.wifimasterpassword;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.obriria.wifimasterpassword.keygenerator.KeyGeneratorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import generator.PasswordGenerator;
import model.WifiNetwork;

/** The key generator, opened with and without a network of the Wi-Fi list. */
@RunWith(RobolectricTestRunner.class)
public class KeyGeneratorTest {
    /**
     * Used both to build the launch intent and to look up the clipboard service after a copy.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The network extra is left out when network is null. setup() runs the screen through create,
     * start and resume, so every label is already filled when the caller reads it.
     */
    private KeyGeneratorActivity open(WifiNetwork network) {
        // The same intent the Wi-Fi list's adapter builds for a tapped network.
        Intent intent = new Intent(app, KeyGeneratorActivity.class);
        if (network != null) intent.putExtra("wifi_object", network);
        return Robolectric.buildActivity(KeyGeneratorActivity.class, intent).setup().get();
    }

    private static String text(KeyGeneratorActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The clickable end icon of a password field. */
    private static View endIcon(View field) {
        // Depth-first search for the first clickable leaf view. A ViewGroup is never returned
        // itself, even when it has listeners; its children are searched in order instead. Returns
        // null when the subtree has no clickable leaf.
        if (field.hasOnClickListeners() && !(field instanceof ViewGroup)) return field;
        if (field instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                View icon = endIcon(((ViewGroup) field).getChildAt(i));
                if (icon != null) return icon;
            }
        }
        return null;
    }

    @Test
    public void networkKeyIsShownKeptAndCopied() {
        // Expects the MAC upper-cased, and the frequency and signal shown with the screen's own
        // unit suffixes.
        WifiNetwork home = new WifiNetwork("HomeNet", "aa:bb:cc:dd:ee:ff", true, 2437, -60, "[WPA2-PSK-CCMP][ESS]");
        KeyGeneratorActivity screen = open(home);
        assertEquals("AA:BB:CC:DD:EE:FF", text(screen, R.id.tvMac));
        assertEquals("2437 Hz", text(screen, R.id.tvFrequency));
        assertEquals("-60 db", text(screen, R.id.tvSignal));
        // 2437 is channel 6 in the 2.4 GHz channel plan, so the channel label must read 6.
        assertEquals("6", text(screen, R.id.tvChanel));
        String key = text(screen, R.id.tvmRandomPassword);
        // [!-~] covers printable ASCII from '!' to '~', without the space. The network key must be
        // exactly 8 such characters.
        assertTrue(key, key.matches("[!-~]{8}"));

        // Refresh gives a new password; the network key stays.
        String password = text(screen, R.id.tvmCustomPassword);
        screen.findViewById(R.id.btnRefresh).performClick();
        // Refresh must change the custom password but leave the network key untouched.
        assertNotEquals(password, text(screen, R.id.tvmCustomPassword));
        assertEquals(key, text(screen, R.id.tvmRandomPassword));

        endIcon(screen.findViewById(R.id.tilRandomPassword)).performClick();
        // The copy feedback is posted to the main looper, so the looper is idled before the
        // clipboard and the shown texts are checked.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(StartApp.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.copied)));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // A second screen opened for the same network must show the same key, so the key depends
        // on the network rather than on the screen instance.
        assertEquals(key, text(open(home), R.id.tvmRandomPassword));
    }

    @Test
    public void withoutNetworkEachOptionGivesItsLength() {
        KeyGeneratorActivity screen = open(null);
        // With no network, both the network-details block and the network-key field are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.llWifiInfo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tilRandomPassword).getVisibility());
        AutoCompleteTextView dropdown = screen.findViewById(R.id.autoCompleteSecurity);
        // Expected password length for each dropdown option, indexed by option. Options 0 to 3
        // draw only letters and digits; options 4 to 6 draw all printable characters.
        int[] lengths = {5, 13, 16, 29, 8, 20, 33};
        for (int option = 0; option < lengths.length; option++) {
            // Clicking opens the popup, and idling lets it show. setListSelection then highlights
            // the option, and performCompletion applies the highlighted item as if it had been
            // tapped.
            dropdown.performClick();
            ShadowLooper.idleMainLooper();
            dropdown.setListSelection(option);
            dropdown.performCompletion();
            assertEquals(screen.securityOptions[option], dropdown.getText().toString());
            assertTrue(text(screen, R.id.tvmCustomPassword)
                    .matches((option < 4 ? "[A-Za-z0-9]{" : "[!-~]{") + lengths[option] + "}"));
        }
        // Up finishes the screen.
        endIcon(screen.findViewById(R.id.mtKeyGenerator)).performClick();
        // The toolbar is a ViewGroup, so endIcon returns its first clickable child, the Up button,
        // and tapping it must finish the screen.
        assertTrue(screen.isFinishing());
    }

    /** The key follows the network's security: WPA (above) 8 with symbols, WEP 5 letters and digits, else 20. */
    @Test
    public void keyFollowsTheNetworksSecurity() {
        // Security unknown maps to neither, never to null; type 1 (WPA) draws symbols too, type 0 (WEP) does not.
        assertNotNull(PasswordGenerator.securityKind(null));
        // Type 1 over 1000 characters: every character must be printable, and at least one must be
        // neither a letter nor a digit. The long draw makes it very likely that a symbol appears.
        String wpa = PasswordGenerator.generate(1000, 1);
        assertTrue(wpa.matches("[!-~]{1000}") && !wpa.matches("[A-Za-z0-9]*"));

        // A network whose capabilities contain WEP gets a 5-character key made only of letters and
        // digits.
        KeyGeneratorActivity wep = open(new WifiNetwork("Old", "00:11:22:33:44:55", true, 2412, -70, "[WEP][ESS]"));
        assertTrue(text(wep, R.id.tvmRandomPassword).matches("[A-Za-z0-9]{5}"));
        // An open network whose MAC the list hides.
        KeyGeneratorActivity open = open(new WifiNetwork("Cafe", "", false, 5180, -50, "[ESS]"));
        // An empty MAC is shown as "--", and an open network gets a 20-character key.
        assertEquals("--", text(open, R.id.tvMac));
        assertEquals(20, text(open, R.id.tvmRandomPassword).length());
    }
}
