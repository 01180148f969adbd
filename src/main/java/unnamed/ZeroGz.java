package unnamed;

import java.util.ResourceBundle;

/**
 * Designer labels, read from the unnamed/labels resource bundle.
 */
public class ZeroGz {

    private static final ResourceBundle labels = ResourceBundle.getBundle("unnamed.labels");

    public static String a(String key) {
        // An unknown key throws MissingResourceException.
        return labels.getString(key);
    }
}
