/*
 * Exercises the shared Preferences instance against a temporary user.home. A preferences file is
 * written before the first getInstance call so that loading can be checked. The tests then cover
 * recent-project moves, removal and saving, typed settings, and the lookup of the installer VMs
 * folder. All tests use the same instance, so changes made by one test remain visible to the
 * others.
 */
package com.zerog.ia.installer.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ZeroGd;

public class PreferencesTest {

    private static File home, file, a, b;

    @BeforeClass
    public static void writePreferencesBeforeLoad() throws Exception {
        home = Files.createTempDirectory("home").toFile();
        // user.home must be redirected before Preferences first loads, because ZeroGd.p() reads it
        // to locate preferences/.
        System.setProperty("user.home", home.getPath());
        a = File.createTempFile("first", ".iap_xml", home);
        b = File.createTempFile("second", ".iap_xml", home);
        file = new File(home, "preferences/com.zerog.ia.Designer.properties");
        Properties p = new Properties();
        p.setProperty("Project0", a.getPath());
        // Project1 names a file that is never created, so the loaded list is expected to skip it
        // and hold only a and b.
        p.setProperty("Project1", new File(home, "gone.iap_xml").getPath());
        p.setProperty("Project2", b.getPath());
        file.getParentFile().mkdirs();
        p.store(new FileOutputStream(file), null);
    }

    private static Properties saved() throws Exception {
        Properties p = new Properties();
        p.load(new FileInputStream(file));
        return p;
    }

    @Test
    public void recentProjectsLoadMoveToFrontAndSave() throws Exception {
        Preferences prefs = Preferences.getInstance();
        assertEquals(Arrays.asList(a, b), prefs.getProjectFiles());
        // Re-adding b, which sits at index 1 of [a, b], returns that old index and moves b to the
        // front, giving [b, a].
        assertEquals(1, prefs.addProjectFile(b));
        File c = new File(home, "c.iap_xml");
        // A file not yet listed returns -9 and goes to the front, giving [c, b, a]; removing a
        // then leaves b at index 1.
        assertEquals(-9, prefs.addProjectFile(c));
        prefs.removeProjectFile(a);
        assertEquals(b, prefs.getProjectFile(1));
        prefs.save();
        Properties p = saved();
        assertEquals(c.getAbsolutePath(), p.getProperty("Project0"));
        assertEquals(b.getAbsolutePath(), p.getProperty("Project1"));
        // Paths are saved in absolute form, and every unused slot up to Project9 is written as an
        // empty string.
        assertEquals("", p.getProperty("Project2"));
        assertEquals("", p.getProperty("Project9"));
    }

    @Test
    public void settingsAreSavedOnlyWhenChanged() throws Exception {
        Preferences prefs = Preferences.getInstance();
        prefs.setBoolean("flag", false);
        prefs.setInt("count", 7);
        prefs.setString("hex", "0x1F");
        prefs.save();
        Properties p = saved();
        assertEquals("false", p.getProperty("flag"));
        assertEquals("7", p.getProperty("count"));
        // Only a missing key defaults to true; a stored false is returned as false.
        assertFalse(prefs.getBooleanOrDefaultTrue("flag"));
        assertTrue(prefs.getBooleanOrDefaultTrue("absent"));
        assertFalse(Preferences.isSpecialFunctionalityOn());
        // A 0x prefix is read as hexadecimal, so 0x1F gives 31.
        assertEquals(31, prefs.getInt("hex", 0));

        // No setting has changed since the last save, so this save writes nothing and the deleted
        // file stays gone.
        file.delete();
        prefs.save();
        assertFalse(file.exists());
    }

    @Test
    public void installerVMsDirectory() {
        Preferences prefs = Preferences.getInstance();
        File vms = new File(ZeroGd.o(), "installer_vms");
        // With no installer_vms folder beside ZeroGd.o() and no setting, the result is null.
        // Creating the folder makes it found. An installer_vms setting instead names a folder
        // relative to ZeroGd.o().
        assertNull(prefs.getInstallerVMsDirectory());
        vms.mkdir();
        assertEquals(vms, prefs.getInstallerVMsDirectory());
        vms.delete();
        prefs.setString("installer_vms", "test-classes");
        assertEquals(new File(ZeroGd.o(), "test-classes"), prefs.getInstallerVMsDirectory());
    }
}
