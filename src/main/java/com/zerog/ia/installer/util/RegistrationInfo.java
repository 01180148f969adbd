/*
 * Keeps registration details and product codes in one lazily created, Properties-backed instance.
 * The private constructor loads once: it prefers the resource copy under the substituted $IA_HOME$
 * path and falls back to the preferences copy; if neither exists, it logs a message and starts
 * empty. Setters change only memory until store runs, which drops blank values and writes the
 * preferences copy. Getters for the named fields default to "", except getEMail, which returns
 * null when unset.
 */
package com.zerog.ia.installer.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;

import unnamed.ZeroGb;
import unnamed.ZeroGd;

public class RegistrationInfo {

    private static RegistrationInfo instance = null;

    /**
     * Synchronized so that concurrent first calls build and load only one instance.
     */
    public static synchronized RegistrationInfo getInstance() {
        if (instance == null) instance = new RegistrationInfo();
        return instance;
    }

    /**
     * Properties rejects null values, so passing null to any setter throws NullPointerException.
     */
    private final Properties properties = new Properties();

    /**
     * Stores the information in the preferences registration file.
     */
    public synchronized void store() {
        // remove empty values
        Enumeration enm = properties.keys();
        while (enm.hasMoreElements()) {
            String key = (String) enm.nextElement();
            // Drops keys whose value is empty after trimming, such as "  ", so blank fields are
            // not written and later read back as the "" default.
            if (properties.getProperty(key).trim().length() == 0) properties.remove(key);
        }
        try {
            // Writes only the preferences copy; because load prefers the resource copy, stored
            // values are read back on a later run only when no resource copy exists.
            File preferencesDir = getPreferencesRegistrationFile().getParentFile();
            // The preferences directory may not exist yet on first store.
            if (!preferencesDir.exists()) preferencesDir.mkdirs();
            OutputStream os = new FileOutputStream(getPreferencesRegistrationFile());
            try {
                // The stream is closed in finally even if store throws; any IOException is printed
                // and not rethrown, so callers cannot tell that writing failed.
                properties.store(os, "");
            } finally {
                os.close();
            }
        } catch (IOException x) {
            x.printStackTrace();
        }
    }

    private RegistrationInfo() {
        load();
    }

    private synchronized void load() {
        try {
            // The resource copy wins whenever it exists; the preferences copy is read only
            // otherwise, never both.
            if (getResourceRegistrationFile().exists()) {
                try (FileInputStream inputStream = new FileInputStream(getResourceRegistrationFile())) {
                    properties.load(inputStream);
                }
            } else if (getPreferencesRegistrationFile().exists()) {
                try (FileInputStream inputStream = new FileInputStream(getPreferencesRegistrationFile())) {
                    properties.load(inputStream);
                }
            } else {
                // With no file found, nothing is loaded, so every getter returns its default.
                ZeroGb.g("unable to load registration info");
            }
        } catch (IOException x) {
            ZeroGb.h(x.getClass().getName() + ": " + x.getMessage());
            x.printStackTrace();
        }
    }

    public static File getPreferencesRegistrationFile() {
        String fileSep = File.separator;
        return new File(ZeroGd.p().getPath() + fileSep + "preferences" + fileSep + "com.zerog.ia.jdev.properties");
    }

    public static File getResourceRegistrationFile() {
        String fileSep = File.separator;
        // Initializes the path manager on every call before substituting $IA_HOME$; the path also
        // includes a segment taken from ZeroGd.q().
        ZGPathManager.a().initialize();
        return new File(ZGPathManager.a().getSubstitutedFilePath("$IA_HOME$") + fileSep + "resource" + fileSep + "internal" + fileSep +
            ZeroGd.q() + fileSep + "preferences" + fileSep + "com.zerog.ia.jdev.properties");
    }

    ////////////////////////////////////////////
    //                                        //
    //    individually defined properties     //
    //                                        //
    ////////////////////////////////////////////


    /**
     * Registration first name
     */
    private static final String keyFirstName = "registration.firstName";

    /**
     * Default is blank
     */
    public void setFirstName(String name) {
        properties.setProperty(keyFirstName, name);
    }

    /**
     * Default is blank
     */
    public String getFirstName() {
        // Each named getter except getEMail passes "" as its default, so an absent key reads the
        // same as a blank one.
        return properties.getProperty(keyFirstName, "");
    }

    /**
     * Registration last name
     */
    private static final String keyLastName = "registration.lastName";

    /**
     * Default is blank
     */
    public void setLastName(String name) {
        properties.setProperty(keyLastName, name);
    }

    /**
     * Default is blank
     */
    public String getLastName() {
        return properties.getProperty(keyLastName, "");
    }


    /**
     * Registration company name
     */
    private static final String keyCompanyName = "registration.companyName";

    /**
     * Default is blank
     */
    public void setCompanyName(String name) {
        properties.setProperty(keyCompanyName, name);
    }

    /**
     * Default is blank
     */
    public String getCompanyName() {
        return properties.getProperty(keyCompanyName, "");
    }


    /**
     * Registration address 0
     */
    private static final String keyAddress0 = "registration.address0";

    /**
     * Default is blank
     */
    public void setAddress0(String address0) {
        properties.setProperty(keyAddress0, address0);
    }

    /**
     * Default is blank
     */
    public String getAddress0() {
        return properties.getProperty(keyAddress0, "");
    }


    /**
     * Registration address 1
     */
    private static final String keyAddress1 = "registration.address1";

    /**
     * Default is blank
     */
    public void setAddress1(String address1) {
        properties.setProperty(keyAddress1, address1);
    }

    /**
     * Default is blank
     */
    public String getAddress1() {
        return properties.getProperty(keyAddress1, "");
    }


    /**
     * Registration city
     */
    private static final String keyCity = "registration.city";

    /**
     * Default is blank
     */
    public void setCity(String city) {
        properties.setProperty(keyCity, city);
    }

    /**
     * Default is blank
     */
    public String getCity() {
        return properties.getProperty(keyCity, "");
    }


    /**
     * Registration state
     */
    private static final String keyState = "registration.state";

    /**
     * Default is blank
     */
    public void setState(String state) {
        properties.setProperty(keyState, state);
    }

    /**
     * Default is blank
     */
    public String getState() {
        return properties.getProperty(keyState, "");
    }

    /**
     * Registration zip code
     */
    private static final String keyZipCode = "registration.zipCode";

    /**
     * Default is blank
     */
    public void setZipCode(String zipCode) {
        properties.setProperty(keyZipCode, zipCode);
    }

    /**
     * Default is blank
     */
    public String getZipCode() {
        return properties.getProperty(keyZipCode, "");
    }


    /**
     * Registration country
     */
    private static final String keyCountry = "registration.country";

    /**
     * Default is blank
     */
    public void setCountry(String country) {
        properties.setProperty(keyCountry, country);
    }

    /**
     * Default is blank
     */
    public String getCountry() {
        return properties.getProperty(keyCountry, "");
    }


    /**
     * Registration phone
     */
    private static final String keyPhone = "registration.phone";

    /**
     * Default is blank.
     */
    public void setPhone(String phone) {
        properties.setProperty(keyPhone, phone);
    }

    /**
     * Default is blank
     */
    public String getPhone() {
        return properties.getProperty(keyPhone, "");
    }


    /**
     * Registration email
     */
    private static final String keyEMail = "registration.email";

    /**
     * Default is blank
     */
    public void setEMail(String eMail) {
        properties.setProperty(keyEMail, eMail);
    }

    /**
     * Default is null
     */
    public String getEMail() {
        // No default is passed here, so an unset email returns null.
        return properties.getProperty(keyEMail);
    }

    /**
     * Product Codes
     */
    private static final String productCodeProperty = "ProductCode_";

    public void setProductCode(String code, String product) {
        // Keys are the prefix plus the product: product "X" stores its code under "ProductCode_X",
        // and getProductCode returns "" when it is absent.
        properties.setProperty(productCodeProperty + product, code);
    }

    public String getProductCode(String product) {
        return properties.getProperty(productCodeProperty + product, "");
    }

    /**
     * Gives generic access to any key, including the named fields and product codes.
     */
    public String getProperty(String key, String defValue) {
        return properties.getProperty(key, defValue);
    }

    public void setProperty(String key, String value) {
        properties.setProperty(key, value);
    }

}
