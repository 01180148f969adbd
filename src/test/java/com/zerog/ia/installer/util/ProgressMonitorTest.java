/*
 * Checks ProgressMonitor's static state: script increments move the shared progress bar, which
 * never goes backwards, and identifiers can be set from a String or from UTF-8 bytes.
 */
package com.zerog.ia.installer.util;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import unnamed.ZeroGc2;

public class ProgressMonitorTest {

    @Test
    public void scriptProgressScaledAndNeverBackwards() {
        ZeroGc2 bar = new ZeroGc2();
        ProgressMonitor.setProgressBar(bar);
        // With zero script increments, a single update jumps straight to 90.
        ProgressMonitor.setScriptNumIncrements(0);
        ProgressMonitor.updateScriptIncrement();
        assertEquals(90, bar.getValue());

        bar = new ZeroGc2();
        ProgressMonitor.setProgressBar(bar);
        // With 10 increments, the first update is expected to land on 18 and the second on 27.
        ProgressMonitor.setNumberOfScriptIncrements(10);
        ProgressMonitor.updateScriptIncrement();
        assertEquals(18, bar.getValue());
        ProgressMonitor.updateScriptIncrement();
        assertEquals(27, bar.getValue());
        // 50 is above the next step of 36, so the update leaves 50 in place instead of moving the
        // bar back.
        bar.setValue(50);
        ProgressMonitor.updateScriptIncrement();
        assertEquals(50, bar.getValue());
    }

    @Test
    public void identifiersFromStringOrBytes() {
        byte[] text = "build-é1".getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[text.length + 3];
        System.arraycopy(text, 0, bytes, 3, text.length);
        // The three leading zero bytes are expected to be dropped and the rest decoded as UTF-8,
        // so é survives.
        ProgressMonitor.setScriptIdentifier(bytes);
        assertEquals("build-é1", ProgressMonitor.getScriptIdentifier());

        ProgressMonitor.setBuildIdentifier("direct");
        // Once the build identifier is set from a String, setting it from bytes does not replace
        // it.
        ProgressMonitor.setBuildIdentifier(bytes);
        assertEquals("direct", ProgressMonitor.getBuildIdentifier());
    }
}
