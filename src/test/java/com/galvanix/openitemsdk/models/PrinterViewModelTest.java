/*
 * Prints a slip through PrinterViewModel and watches its LiveData events. With system properties
 * giving a printer address and an output file, the print completes and the file must hold the
 * header, body and footer in that order, plus a dashed line. The properties are cleared in finally
 * so the next test finds no printer. Without them the print fails, and the exception event must
 * still carry the Print that was asked for.
 */
package com.galvanix.openitemsdk.models;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvanix.openitemsdk.utils.printer.Print;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job: print a visitor slip on the Epson printer found on the network. */
@RunWith(RobolectricTestRunner.class)
public class PrinterViewModelTest {

    @Test
    public void theSlipIsPrintedOnTheDiscoveredEpsonPrinter() throws Exception {
        File paper = File.createTempFile("slips", ".txt");
        System.setProperty("stub.printer.ip", "192.168.10.77");
        System.setProperty("stub.print.file", paper.getPath());
        try {
            Application app = RuntimeEnvironment.getApplication();
            PrinterViewModel printer = new PrinterViewModel(app);
            AtomicBoolean printed = new AtomicBoolean();
            // observeForever needs no lifecycle owner, and the test has none; the flag is set on
            // the first onPrint event.
            printer.onPrint().observeForever(e -> printed.set(true));

            printer.print(new Print(app).addHeader("VISITOR PASS").addBody("Sipho Visitor\nPIN 482913").addFooter("Main Gate"));
            // print returns before the slip is written, so the test waits for the event before
            // reading the file.
            SignedIn.until(printed::get);

            String slip = new String(Files.readAllBytes(paper.toPath()), StandardCharsets.UTF_8);
            // The slip is the failure message. indexOf gives -1 for missing text, which the order
            // check alone could miss; the next assertion's startsWith covers a missing header.
            assertTrue(slip, slip.indexOf("VISITOR PASS") < slip.indexOf("PIN 482913") && slip.indexOf("PIN 482913") < slip.indexOf("Main Gate"));
            // The header must open the slip, and a run of at least four dashes must appear
            // somewhere in it.
            assertTrue(slip, slip.startsWith("VISITOR PASS") && slip.contains("----"));
        } finally {
            System.clearProperty("stub.printer.ip");
            System.clearProperty("stub.print.file");
        }
    }

    @Test
    public void withNoPrinterOnTheNetworkThePrintRequestFails() {
        Application app = RuntimeEnvironment.getApplication();
        PrinterViewModel printer = new PrinterViewModel(app);
        AtomicBoolean failed = new AtomicBoolean();
        // The flag is set only when the failure event's first element still holds its Print, so an
        // event without the print keeps the test waiting.
        printer.onPrintException().observeForever(e -> failed.set(e.getEvent().first.getPrint() != null));

        printer.print(new Print(app).addHeader("VISITOR PASS").addBody("Sipho Visitor\nPIN 482913"));
        SignedIn.until(failed::get);
    }
}
