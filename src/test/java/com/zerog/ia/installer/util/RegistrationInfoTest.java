/*
 * Tests how RegistrationInfo is stored, using an empty temporary user.home. Blank fields are left
 * out when storing. On load, a registration file in the resource location takes precedence over
 * the one in preferences. Reflection resets the static instance, so each load reads the files
 * again.
 */
package com.zerog.ia.installer.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

public class RegistrationInfoTest {

    @BeforeClass
    public static void emptyHome() throws Exception {
        // Pointing user.home at a new empty folder keeps the real user's registration files out of
        // these tests.
        System.setProperty("user.home", Files.createTempDirectory("home").toFile().getPath());
    }

    /** Drops the loaded instance, as a new JVM would. */
    private static RegistrationInfo fresh() throws Exception {
        Field instance = RegistrationInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static instance makes the next getInstance build a new one and load it from
        // disk.
        instance.set(null, null);
        return RegistrationInfo.getInstance();
    }

    private static void write(File file, String firstName) throws Exception {
        Properties p = new Properties();
        p.setProperty("registration.firstName", firstName);
        file.getParentFile().mkdirs();
        p.store(new FileOutputStream(file), null);
    }

    @Test
    public void storeDropsBlankValues() throws Exception {
        RegistrationInfo info = fresh();
        info.setFirstName("Ada");
        // A value that is only a space counts as blank, so registration.city is not written.
        info.setCity(" ");
        // The product code is stored under a key built from the product name, here
        // ProductCode_Pro.
        info.setProductCode("ABC-123", "Pro");
        info.store();
        Properties p = new Properties();
        p.load(new FileInputStream(RegistrationInfo.getPreferencesRegistrationFile()));
        assertEquals("Ada", p.getProperty("registration.firstName"));
        assertEquals("ABC-123", p.getProperty("ProductCode_Pro"));
        assertFalse(p.containsKey("registration.city"));
    }

    @Test
    public void resourceFileWinsOverPreferencesFile() throws Exception {
        File resource = RegistrationInfo.getResourceRegistrationFile();
        write(RegistrationInfo.getPreferencesRegistrationFile(), "FromPreferences");
        write(resource, "FromResource");
        // The resource file is deleted in finally so it cannot hide the preferences file later.
        // After deletion, a fresh load falls back to FromPreferences.
        try {
            assertEquals("FromResource", fresh().getFirstName());
        } finally {
            resource.delete();
        }
        assertEquals("FromPreferences", fresh().getFirstName());
    }
}
