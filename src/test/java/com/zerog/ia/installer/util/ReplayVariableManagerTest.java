/*
 * Checks the response file and interactions XML that the shared ReplayVariableManager builds from
 * variables recorded once in @BeforeClass. Names are stored without their $ delimiters and
 * variables without a value are left out. The operation entry drops DROPPED, the password value is
 * blanked, and special characters survive both properties escaping and XML escaping.
 */
package com.zerog.ia.installer.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReplayVariableManagerTest {

    private static final String DIR = "C:\\Program Files\\App";
    /**
     * Holds &, double quotes and angle brackets so that both XML escaping and properties escaping
     * are exercised.
     */
    private static final String COMPANY = "Tom & \"Jerry\" <Ltd>";

    @BeforeClass
    public static void record() {
        VariableManager vm = VariableManager.c();
        vm.a("$USER_INSTALL_DIR$", DIR);
        vm.a("USER_SUPPLIED_PASSWORD", "secret");
        vm.a("COMPANY", COMPANY);
        vm.a("DROPPED", "x");
        ReplayVariableManager rvm = ReplayVariableManager.getInstance();
        // NEVER_SET has no value, so it appears in neither the file nor the XML.
        rvm.addVariables(new String[] {"$USER_INSTALL_DIR$", "NEVER_SET"}, "Install Folder");
        rvm.addVariables(new String[] {"USER_SUPPLIED_PASSWORD", "COMPANY", "DROPPED"}, "Registration");
        Vector ops = new Vector();
        // With this operation entry, DROPPED is expected in neither the file nor the XML.
        ops.add(new ReplayVariable("Registration", "DROPPED", 2));
        rvm.setOperationVariables(ops);
    }

    @Test
    public void responseFileReadsBackAsSet() throws Exception {
        ReplayVariableManager rvm = ReplayVariableManager.getInstance();
        // Clearing the static outputFile makes getOutputFile fall back to installer.properties in
        // user.dir.
        ReplayVariableManager.outputFile = null;
        assertEquals(System.getProperty("user.dir") + File.separator + "installer.properties",
                     rvm.getOutputFile());

        File dir = Files.createTempDirectory("replay").toFile();
        // When the output path is a folder, installer.properties is written inside it.
        rvm.setOutputFile(dir.getPath());
        rvm.save();
        File file = new File(dir, "installer.properties");
        List lines = Files.readAllLines(file.toPath());
        // Each group title is written as a comment line followed by "#" and one dash per title
        // character. "Install Folder" has 14 characters, so its underline is "#" plus 14 dashes.
        int i = lines.indexOf("#Install Folder");
        assertEquals("#--------------", lines.get(i + 1));
        i = lines.indexOf("#Registration");
        assertEquals("#------------", lines.get(i + 1));

        Properties p = new Properties();
        // Because the whole Properties is compared for equality, no extra keys such as DROPPED may
        // appear. DIR's backslashes and COMPANY's characters must also read back exactly.
        p.load(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        Properties expected = new Properties();
        expected.setProperty("USER_INSTALL_DIR", DIR);
        // The password was set to "secret" but is saved with an empty value.
        expected.setProperty("USER_SUPPLIED_PASSWORD", "");
        expected.setProperty("COMPANY", COMPANY);
        assertEquals(expected, p);
    }

    @Test
    public void interactionsXml() {
        // The blanked password renders as a self-closing element because ZeroGei collapses empty
        // text. Backslashes pass through XML unescaped.
        assertEquals("<UserInteractions>"
            + "<InteractionGroup name=\"Install Folder\">"
            + "<InteractionVariable name=\"USER_INSTALL_DIR\">C:\\Program Files\\App</InteractionVariable>"
            + "</InteractionGroup><InteractionGroup name=\"Registration\">"
            + "<InteractionVariable name=\"USER_SUPPLIED_PASSWORD\"/>"
            + "<InteractionVariable name=\"COMPANY\">Tom &amp; &quot;Jerry&quot; &lt;Ltd&gt;</InteractionVariable>"
            + "</InteractionGroup></UserInteractions>",
            ReplayVariableManager.getInstance().buildInteractions().toString());
    }

    @Test
    public void firstVariableWithEmptyTitleGetsGroup() {
        // A separate instance is used so the recorded groups stay out of the result; an empty
        // title still opens a group with name="".
        ReplayVariableManager rvm = new ReplayVariableManager();
        rvm.addVariable("COMPANY", "");
        assertEquals("<UserInteractions><InteractionGroup name=\"\">"
            + "<InteractionVariable name=\"COMPANY\">Tom &amp; &quot;Jerry&quot; &lt;Ltd&gt;</InteractionVariable>"
            + "</InteractionGroup></UserInteractions>", rvm.buildInteractions().toString());
    }
}
