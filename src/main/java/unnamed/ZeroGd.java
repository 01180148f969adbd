package unnamed;

import java.awt.GraphicsEnvironment;
import java.io.File;

/**
 * Locations and platform facts, plus the escaping of written property values.
 */
public class ZeroGd {

    /**
     * The user's folder, which holds preferences/.
     */
    public static File p() {
        return new File(System.getProperty("user.home"));
    }

    /**
     * The product's home folder: the folder that holds the jar or classes folder this class was
     * loaded from; null when that location is unknown.
     */
    public static File o() {
        try {
            // A missing code source or a bad URI throws inside the try, and that yields null.
            return new File(ZeroGd.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                    .getParentFile();
        } catch (Exception x) {
            return null;
        }
    }

    /**
     * The platform's folder name: the first word of os.name, e.g. "Windows", "Linux" or "Mac".
     */
    public static String q() {
        // A one-word name such as "Linux" is returned whole.
        return System.getProperty("os.name").split(" ")[0];
    }

    /**
     * True where no customizer can be shown, that is when the JVM is headless.
     */
    public static boolean l() {
        return GraphicsEnvironment.isHeadless();
    }

    /**
     * Returns s with each c doubled, e.g. a backslash escaped for a properties file.
     */
    public static String b(String s, char c) {
        // Every occurrence is doubled: "a\b" with a backslash gives "a\\b", and an already doubled
        // pair becomes four.
        return s.replace(String.valueOf(c), String.valueOf(c) + c);
    }
}
