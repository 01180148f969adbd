package unnamed;

/**
 * String helpers.
 */
public class ZeroGdq {

    /**
     * Returns n copies of c.
     */
    public static String b(char c, int n) {
        // An n of 0 gives an empty string; a negative n throws IllegalArgumentException.
        return String.valueOf(c).repeat(n);
    }
}
