/*
 * Keeps one process-wide set of designer preferences in a Java properties file under a
 * "preferences" folder of the path from ZeroGd.p(), together with a most-recent-first list of
 * project files stored under the keys Project0 to Project9. getInstance builds the instance and
 * loads the file on first use. Typed getters read the in-memory Properties, and every setter or
 * change to the project list sets the modified flag. save writes the file only while that flag is
 * set, and finalize calls save.
 */
package com.zerog.ia.installer.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import unnamed.ZeroGd;

public class Preferences {

    private Properties properties;
    private File preferencesFile;
    /**
     * The number of slot names, ten, caps how many project paths save writes.
     */
    private static final String[] projectKeys = {
        "Project0", "Project1", "Project2", "Project3", "Project4",
        "Project5", "Project6", "Project7", "Project8", "Project9" };
    /**
     * Project File objects, with index 0 the most recently added.
     */
    private Vector projectFiles;
    private static String header = "@(#)com.zerog.ia.Designer.properties\n" +
                                   "#\n" +
                                   "#Resource strings for IAProject Files (*.iap_xml)";
    /**
     * Set by each setter and each project-list change; save returns at once while it is false.
     */
    private boolean modified = false;

    private static Preferences instance = null;

    private Preferences() {
        properties = new Properties();
        preferencesFile = new File(ZeroGd.p().getPath() + File.separator
                                   + "preferences" + File.separator
                                   + "com.zerog.ia.Designer.properties");
        projectFiles = new Vector(projectKeys.length);
    }

    public void finalize() {
        save();
    }

    public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
            // load runs once, right after construction, so later edits to the file on disk are not
            // seen by this instance.
            instance.load();
        }
        return (instance);
    }

    private void load() {
        if (!preferencesFile.exists()) return;

        try (FileInputStream inputStream = new FileInputStream(preferencesFile)) {
            properties.load(inputStream);
        }
        catch (IOException ioe) {
            System.err.println(ioe);
        }

        // Runs even after a read error, using whatever keys are present; a slot whose path no
        // longer exists is skipped, so the list can be shorter than the stored keys.
        for (int i = 0; i < projectKeys.length; i++) {
            String ps = properties.getProperty(projectKeys[i], "");

            if (!ps.equals("")) {
                File file = new File(ps);
                if (file.exists()) {
                    projectFiles.addElement(file);
                }
            }
        }
    }

    //--  Search for Installer VM directory
    public File getInstallerVMsDirectory() {
        // Returns null unless ZeroGd.o() gives an existing file and the child named by the
        // "installer_vms" property (default "installer_vms") under it is an existing directory.
        File jarFile = ZeroGd.o();
        if (jarFile == null || !jarFile.exists())
          return null;
        String dirName = properties.getProperty("installer_vms");
        if (dirName == null)
          dirName = "installer_vms";
        File vmsDir = new File(jarFile, dirName);
        if (vmsDir.exists() && vmsDir.isDirectory())
          return vmsDir;
        return null;
    }

    public void save() {
            if (!modified) return;

            // Rewrites all ten slots from the list, so removed entries do not linger: three files
            // fill Project0 to Project2 and set Project3 to Project9 to "". Files past the tenth
            // are not written.
            for (int i = 0; i < projectKeys.length; i++) {
                if (i < projectFiles.size()) {
                  properties.put(projectKeys[i],
                                 ((File)(projectFiles.elementAt(i))).getAbsolutePath());
                }
                else {
                      properties.put(projectKeys[i], "");
                }
            }

            try {
                File preferencesDir = new File(preferencesFile.getParent());
                // Creates the preferences folder on the first save so the output stream can be
                // opened.
                if (!preferencesDir.exists()) preferencesDir.mkdirs();

                try (FileOutputStream outputStream = new FileOutputStream(preferencesFile)) {
                    properties.save(outputStream, header);
                    outputStream.flush();
                }
            }
            catch (IOException ioe) {
                System.err.println(ioe);
                System.err.println("Your properties file is probably locked!");
            }
            modified = false;
    }

    public int addProjectFile(File file) {
        // Remove it as it goes to the top
        int movedToTop = -9;
        // Walks backwards so that each removal does not shift the indices still to be visited.
        // Every equal entry is removed, and movedToTop ends at the lowest matching index: for [A,
        // B, A] plus A, index 2 and then index 0 match, so 0 is returned.
        for (int i = projectFiles.size()-1; i > -1; i--) {
            if ( file.equals(projectFiles.elementAt(i)) ) {
                movedToTop = i;
                projectFiles.removeElementAt(i);
            }
        }
        projectFiles.insertElementAt(file, 0);
        modified = true;
        // Returns -9 when the file was not already listed, otherwise its former index.
        return movedToTop;
    }

    public void removeProjectFile(File file) {
        int length = projectFiles.size();
        // Removes only the first equal entry; the break also stops the loop before the cached
        // length runs past the shortened list.
        for (int i=0; i < length; i++) {
            if ( file.equals(projectFiles.elementAt(i) ) ) {
                projectFiles.removeElementAt(i);
                modified = true;
                break;
            }
        }
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public Vector getProjectFiles() {
        return projectFiles;
    }

    public File getProjectFile(int index) {
        return ((File) (projectFiles.elementAt(index)));
    }

    public boolean getBooleanOrDefaultTrue(String key) {
        String s = properties.getProperty(key);
        if (s == null) {
            return true;
        }
        else {
            // Any stored value other than "true", in any letter case, reads as false: "TRUE" gives
            // true, but "yes" gives false.
            return s.toLowerCase().equals("true");
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String s = properties.getProperty(key);
        if (s == null) {
            return defaultValue;
        }
        else {
            return s.toLowerCase().equals("true");
        }
    }

    public void setBoolean(String key, boolean value) {
        properties.put(key, value ? "true":"false");
        modified = true;
    }

    public void setInt(String key, int value) {
        properties.put(key, "" + value);
        modified = true;
    }

    public int getInt(String key, int defaultValue) {
        String s = properties.getProperty(key);

        if (s == null) {
            return defaultValue;
        }
        else {
            // Integer.decode accepts decimal, "0x" or "#" hex and leading-zero octal, so "010"
            // reads as 8; a non-numeric value throws NumberFormatException.
            return Integer.decode(s).intValue();
        }
    }

    public void setString(String key, String value) {
        properties.put(key, value);
        modified = true;
    }

    public String getString(String key, String defaultValue) {
        String s = properties.getProperty(key);

        if (s == null) {
            return defaultValue;
        }
        else {
            return s;
        }
    }

    /**
     * Reads a flag that defaults to false when its key is absent, creating and loading the
     * singleton if needed.
     */
    public static boolean isSpecialFunctionalityOn() {
        return getInstance().getBoolean("ibm.si.functionality.special.on",false);
    }
}
