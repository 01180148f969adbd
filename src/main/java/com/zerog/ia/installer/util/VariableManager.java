package com.zerog.ia.installer.util;

import java.util.Hashtable;

/**
 * Holds the installer variables by name, shared through one instance.
 */
public class VariableManager {

    private static VariableManager instance = null;

    private Hashtable variables = new Hashtable();

    /**
     * The instance is created on first call; synchronized so that two threads get the same
     * instance.
     */
    public static synchronized VariableManager c() {
        if (instance == null) instance = new VariableManager();
        return instance;
    }

    private VariableManager() {
        // INSTALLER_LAUNCH_DIR always holds the working directory from the moment the manager
        // exists.
        a("INSTALLER_LAUNCH_DIR", System.getProperty("user.dir"));
    }

    /**
     * The stored form of a variable name: "$NAME$" becomes "NAME", a bare name stays.
     */
    public static String e(String name) {
        // A lone "$" has length 1 and stays as it is rather than being cut.
        if (name.length() > 1 && name.startsWith("$") && name.endsWith("$")) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }

    /**
     * Sets a variable; a null value throws NullPointerException.
     */
    public void a(String name, Object value) {
        // Hashtable also rejects a null name.
        variables.put(e(name), value);
    }

    /**
     * The variable's value, or null when it is not set.
     */
    public Object b(String name) {
        return variables.get(e(name));
    }
}
