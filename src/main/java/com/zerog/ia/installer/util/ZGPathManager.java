package com.zerog.ia.installer.util;

import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.ZeroGd;

/**
 * Resolves path variables such as $IA_HOME$ in file paths, shared through one instance.
 */
public class ZGPathManager {

    private static ZGPathManager instance = null;

    private Hashtable paths = new Hashtable();

    public static synchronized ZGPathManager a() {
        if (instance == null) instance = new ZGPathManager();
        return instance;
    }

    /**
     * Defines $IA_HOME$ as the product's home folder.
     */
    public void initialize() {
        // Until this runs, getSubstitutedFilePath leaves $IA_HOME$ unchanged.
        paths.put("$IA_HOME$", ZeroGd.o().getPath());
    }

    /**
     * Replaces each defined path variable in the path by its folder.
     */
    public String getSubstitutedFilePath(String path) {
        Enumeration enm = paths.keys();
        while (enm.hasMoreElements()) {
            String key = (String) enm.nextElement();
            // Keys are matched literally, dollars included, at every occurrence: "$IA_HOME$/lib"
            // with home "/opt/ia" gives "/opt/ia/lib".
            path = path.replace(key, (String) paths.get(key));
        }
        return path;
    }
}
