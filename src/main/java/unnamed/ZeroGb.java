package unnamed;

/**
 * Notes and errors, printed to standard error.
 */
public class ZeroGb {

    /**
     * Prints a note.
     */
    public static void g(String message) {
        System.err.println(message);
    }

    /**
     * Prints an error.
     */
    public static void h(String message) {
        // Differs from g only by the "Error: " prefix.
        System.err.println("Error: " + message);
    }
}
