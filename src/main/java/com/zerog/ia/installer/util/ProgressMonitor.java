package com.zerog.ia.installer.util;

import unnamed.ZeroGc2;

/**
 * This class is used as the means to update the progress of the script.
 * The progress is shown as a percentage on the registered progress bar.
 */

public final class ProgressMonitor {

    private static int scriptIncrements = 0;
    private static int completedIncrements = 0;
    private static ZeroGc2 progressBar;
    private static String scriptIdentifier;
    private static byte[] scriptIdentifierBytes;
    private static String buildIdentifier;
    private static byte[] buildIdentifierBytes;

    public static void setScriptNumIncrements(int increments) {
       setNumberOfScriptIncrements(increments);
    }

    public static void setNumberOfScriptIncrements(int increments) {
        // Values of zero or below become 1, which keeps the division in updateScriptIncrement from
        // dividing by zero.
        scriptIncrements = increments > 0 ? increments : 1;
    }

    public static void updateScriptIncrement() {
        completedIncrements++;
        if (progressBar != null) {
            // Integer division happens before scaling, e.g. 7 of 9 gives 700/9 = 77, then 77 * 0.9
            // = 69.3.
            float percent = (completedIncrements * 100 / scriptIncrements) * 0.90f;
            if (percent > 93) {
                // Don't update past 93%
                return;
            }

            // Don't update when we are less than we were
            int roundPercent = (int) percent;
            if (roundPercent > progressBar.getValue()) {
                progressBar.setValue(roundPercent);
            }
        }
    }

    public static void setProgressBar(ZeroGc2 bar) {
        progressBar = bar;
    }

    /**
     * This method sets the Script Identifier value.
     */
    public static final void setScriptIdentifier(String identifier) {
        scriptIdentifier = identifier;
    }

    /**
     * This method sets the Script Identifier value.
     */
    public static final void setScriptIdentifier(byte[] identifier) {
        if (identifier != null) {
            // The first three bytes are dropped; an array shorter than three bytes throws
            // NegativeArraySizeException.
            scriptIdentifierBytes = new byte[identifier.length-3];
            System.arraycopy(identifier,3,scriptIdentifierBytes,0,identifier.length-3);
        }
    }

    /**
     * This method retrieves the Script Identifier value.
     */
    public static final String getScriptIdentifier() {
        // Decoded lazily once; a string set directly takes precedence over the byte form.
        if (scriptIdentifier == null && scriptIdentifierBytes != null && scriptIdentifierBytes.length > 0) {
            try {
                scriptIdentifier = new String(scriptIdentifierBytes,"UTF8");
            } catch (Exception ex) {}
        }
        return scriptIdentifier;
    }

    /**
     * This method sets the Build Identifier value.
     */
    public static final void setBuildIdentifier(String identifier) {
        buildIdentifier = identifier;
    }

    /**
     * This method sets the Build Identifier value.
     */
    public static final void setBuildIdentifier(byte[] identifier) {
        if (identifier != null) {
            // Same three-byte skip as the script identifier.
            buildIdentifierBytes = new byte[identifier.length-3];
            System.arraycopy(identifier,3,buildIdentifierBytes,0,identifier.length-3);
        }
    }

    /**
     * This method retrieves the Build Identifier value.
     */
    public static final String getBuildIdentifier() {
        if (buildIdentifier == null && buildIdentifierBytes != null && buildIdentifierBytes.length > 0) {
            try {
                buildIdentifier = new String(buildIdentifierBytes,"UTF8");
            } catch (Exception ex) {}
        }
        return buildIdentifier;
    }
}
