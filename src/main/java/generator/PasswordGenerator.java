/*
 * Static helpers with no instances. generate draws each character on its own from a fixed set,
 * using one shared SecureRandom. securityKind reduces a capabilities string to one of three
 * labels.
 */
package generator;

import java.security.SecureRandom;

/**
 * Random keys for the key generator. Type 0 is a WEP key, type 1 a WPA key.
 */
public final class PasswordGenerator {

    // WEP keys of 5, 13, 16 and 29 characters are the ASCII keys of 64, 128, 152 and 256 bit
    // WEP, so letters and digits only.
    private static final String WEP_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    // WPA passphrases take any printable ASCII; the space is left out.
    private static final String WPA_CHARS = WEP_CHARS + "!#$%&()*+,-./:;<=>?@[]^_{|}~";

    /**
     * A single generator is created when the class loads and shared by every call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordGenerator() {
    }

    /**
     * Returns exactly length characters drawn from the set of the given type.
     */
    public static String generate(int length, int type) {
        // Any type other than 0, such as 1 or 2, uses the WPA set.
        String chars = type == 0 ? WEP_CHARS : WPA_CHARS;
        StringBuilder sb = new StringBuilder(length);
        // A length of 0 returns an empty string. A negative length makes the StringBuilder
        // constructor throw NegativeArraySizeException.
        for (int i = 0; i < length; i++) {
            // nextInt(bound) is uniform over 0 to bound-1, so each character is equally likely:
            // one in 62 for WEP, one in 90 for WPA (62 letters and digits plus 28 symbols).
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** "WPA" (WPA, WPA2, WPA3), "WEP" or "OPEN" for a network's capabilities; never null. */
    public static String securityKind(String capabilities) {
        if (capabilities == null) {
            return "OPEN";
        }
        // WPA is tested first, so a string naming both WPA and WEP gives "WPA". The match is
        // case-sensitive, so lowercase text falls through to "OPEN".
        if (capabilities.contains("WPA")) {
            return "WPA";
        }
        return capabilities.contains("WEP") ? "WEP" : "OPEN";
    }
}
