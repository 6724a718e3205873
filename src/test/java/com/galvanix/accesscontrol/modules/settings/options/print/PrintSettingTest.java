/*
 * Checks that the Print row makes a test page come out on a printer found on the network. System
 * properties give the printer stub a network address and a temporary file that receives the
 * printed output. The test waits until the file has content, then checks how the page starts and
 * that it has a dashed line. Both properties are cleared in finally.
 */
package com.galvanix.accesscontrol.modules.settings.options.print;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertTrue;

import com.galvanix.accesscontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job (diagnostics, on a development tester's device): support prints a test page on the printer found on the network. */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingTest {

    @Test
    public void theTestPageComesOutOfTheDiscoveredPrinter() throws Exception {
        File paper = File.createTempFile("test-page", ".txt");
        System.setProperty("stub.printer.ip", "192.168.10.78");
        System.setProperty("stub.print.file", paper.getPath());
        try {
            SignedIn.member(SignedIn.TESTER);
            SignedIn.tap(SignedIn.settingsRow(SignedIn.tab(R.string.lblSettingsTitleText), "Print"));

            // Printing is asynchronous, and an empty file means nothing has been written yet.
            SignedIn.until(() -> paper.length() > 0);
            String page = new String(Files.readAllBytes(paper.toPath()), StandardCharsets.UTF_8);
            // The page text is the assertion message, so a failure shows what was printed.
            assertTrue(page, page.startsWith("Printer") && page.contains("----"));
        } finally {
            // Clearing in finally keeps a failed run from leaving the stub set up for the tests
            // that follow.
            System.clearProperty("stub.printer.ip");
            System.clearProperty("stub.print.file");
        }
    }
}
