/*
 * Drives the enrolment screens through Robolectric against a separate JVM process that answers as
 * the phone's wireless debugging side, and checks both the app's toasts and dialogs and the lines
 * that process appends to a temporary log. Each device test first calls startDevice, which
 * launches the process and reads both ports from its first output line. The pair and
 * pairConnectAndEnroll helpers type those ports into the screen, so they only work after it. The
 * scanner test starts no device; it feeds a camera frame carrying recognised text and checks which
 * values land in the pairing fields.
 */
package com.cyterex.retailer

import android.Manifest
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.cyterex.retailer.activities.other.AppQrActivity
import com.cyterex.retailer.adb.ui.AdbEnrollmentActivity
import com.cyterex.retailer.adb.ui.AdbScannerActivity
import com.cyterex.retailer.adb.ui.ScannerOverlayView
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.images
import com.cyterex.retailer.utils.Constants
import com.google.mlkit.vision.text.Text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInCamera
import java.io.File

/** The locking app's QR and wireless ADB enrolment of a customer's phone, against the stand-in device stubs/adbd on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class AdbTest {
    private lateinit var backend: Backend
    /**
     * Null until startDevice runs; tearDown destroys the process only when set, so the scanner
     * test, which starts none, still tears down.
     */
    private var device: Process? = null
    /**
     * JUnit makes a new instance per test, so each test gets its own empty file; the device
     * process writes one line per event and tests compare readLines() with the exact expected
     * sequence.
     */
    private val log = File.createTempFile("adbd", ".log")
    /**
     * Both ports stay 0 until startDevice parses them from the process's first line.
     */
    private var pairingPort = 0
    private var connectionPort = 0

    @Before
    fun setUp() {
        backend = startBackend()
    }

    /** Starts the stand-in device (pairing code [CODE]) with these packages installed. */
    private fun startDevice(installed: String = Constants.CUSTOMER_APP_PACKAGE_NAME) {
        // Runs the Java source file directly with the current JVM's launcher, the relative stubs
        // path resolving against the working directory; the process is stored in device before its
        // output is read, so tearDown can kill it even if parsing below fails.
        val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/adbd/StandInAdbd.java",
            "--code", CODE, "--installed", installed, "--log", log.path).start().also { device = it }
        // Blocks until the process prints its first line, which must hold both pairing-port= and
        // port= values or the !! below throws.
        val ready = process.inputStream.bufferedReader().readLine()
        pairingPort = Regex("pairing-port=(\\d+)").find(ready)!!.groupValues[1].toInt()
        // The leading space keeps this from matching the port= inside pairing-port=: for a line
        // holding pairing-port=40001 port=40002 the first regex gives 40001 and this one 40002.
        connectionPort = Regex(" port=(\\d+)").find(ready)!!.groupValues[1].toInt()
    }

    @After
    fun tearDown() {
        backend.stop()
        device?.destroy()
        log.delete()
    }

    /**
     * Builds the screen with a QR path and taps the first step's button so the pairing inputs used
     * by pair() are reachable.
     */
    private fun enrollmentScreen(): AdbEnrollmentActivity {
        val intent = AdbEnrollmentActivity.getIntent(RuntimeEnvironment.getApplication(), "qr/customer_app.png")
        return Robolectric.buildActivity(AdbEnrollmentActivity::class.java, intent).setup().get()
            .also { it.click(R.id.btnGoToNextStep) }
    }

    /**
     * Fills address, pairing port and the given code, then taps Pair without waiting, so callers
     * wait for the toast or dialog that reports the outcome.
     */
    private fun AdbEnrollmentActivity.pair(code: String) {
        field(R.id.etIpAddr).setText("127.0.0.1")
        field(R.id.etPairingPort).setText(pairingPort.toString())
        field(R.id.etPairingCode).setText(code)
        click(R.id.btnPairDevice)
    }

    /** Pairs with the right code, connects, and taps Enroll. */
    private fun AdbEnrollmentActivity.pairConnectAndEnroll() {
        pair(CODE)
        // Each step waits for its success toast before the next tap, because pairing and
        // connecting finish asynchronously and the toast is the only signal that they are done.
        waitUntil(this) { ShadowToast.getTextOfLatestToast() == "Paired with the device" }
        field(R.id.etConnectionPort).setText(connectionPort.toString())
        click(R.id.btnConnectDevice)
        waitUntil(this) { ShadowToast.getTextOfLatestToast() == "Connected to the device" }
        click(R.id.btnEnroll)
    }

    /**
     * Null when there is no dialog, it has no standard message view, or that view is hidden; tests
     * poll it until it turns non-null.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)
        ?.takeIf { it.isShown }?.text?.toString()

    @Test
    fun newMethodPairsConnectsAndEnrolsTheDevice() {
        startDevice()
        backend.logIn()
        // An active loan whose device is not enrolled yet offers the locking app's QR codes.
        val loan = backend.activeLoan(java.time.LocalDate.now().plusDays(10).format(day))
        val qr = openInfo(loan.id).tapToOpen<AppQrActivity>(R.id.btnLockingAppQR)
        // The button does nothing until the settings (the QR codes) have come: a person taps again.
        waitUntil(qr) { qr.click(R.id.btnNewMethod); shadowOf(qr).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that peekNextStartedActivity only looked at
        // inside the loop.
        val started = shadowOf(qr).nextStartedActivity
        assertEquals(AdbEnrollmentActivity::class.java.name, started.component?.className)
        // The QR path given to the backend's image store arrives as a full URL in the
        // customerAppQr extra.
        assertEquals(backend.store.images.url("qr/customer_app.png"), started.getStringExtra("customerAppQr"))

        // Built from the captured intent so the screen sees the same extras the QR screen sent.
        val adb = Robolectric.buildActivity(AdbEnrollmentActivity::class.java, started).setup().get()
        adb.click(R.id.btnGoToNextStep)
        adb.pairConnectAndEnroll()
        waitUntil(adb) { adb.isFinishing }
        assertEquals("Device enrolled", ShadowToast.getTextOfLatestToast())
        val component = "${Constants.CUSTOMER_APP_PACKAGE_NAME}/.AdminReceiver"
        // The whole log must match in this order: pair, connect, the package check for the
        // customer app, then the set-device-owner command and its result line for the same
        // component.
        assertEquals(listOf("PAIRED MDM Manager", "CONNECTED MDM Manager",
            "SHELL pm list packages ${Constants.CUSTOMER_APP_PACKAGE_NAME}", "SHELL dpm set-device-owner $component",
            "DEVICE-OWNER $component"), log.readLines())
    }

    @Test
    fun missingOrWrongPairingCodeIsRefused() {
        startDevice()
        val adb = enrollmentScreen()
        // An empty code is refused by the screen itself, synchronously, so the toast is read
        // without waiting and nothing reaches the device.
        adb.pair("")
        assertEquals("Enter the IP address, pairing port and pairing code", ShadowToast.getTextOfLatestToast())
        // A wrong code does reach the device, which refuses it and logs one line; the app reports
        // this in a dialog rather than a toast.
        adb.pair("111111")
        waitUntil(adb) { dialogMessage() != null }
        assertEquals("Pairing failed: check the pairing code and port", dialogMessage())
        assertEquals(listOf("PAIR-REFUSED MDM Manager"), log.readLines())
        // After a failed pairing the connect section must stay hidden.
        assertTrue(adb.findViewById<View>(R.id.llConnect)!!.visibility != View.VISIBLE)
    }

    @Test
    fun enrolmentStopsWhenTheCustomerAppIsNotInstalled() {
        // The device lists only another package, so the package check fails and no
        // set-device-owner line may follow.
        startDevice(installed = "com.other.app")
        val adb = enrollmentScreen()
        adb.pairConnectAndEnroll()
        waitUntil(adb) { dialogMessage() != null }
        assertEquals("The customer app is not installed on the device: install it from the QR code first", dialogMessage())
        // The package check being the last logged line shows that enrolment stopped before setting
        // a device owner.
        assertEquals("SHELL pm list packages ${Constants.CUSTOMER_APP_PACKAGE_NAME}", log.readLines().last())
    }

    @Test
    fun scannerReadsThePairingDetailsInsideTheFrame() {
        // Frames as the camera gives them upright, and turned by 90 degrees as a phone's sensor
        // usually gives them (the buffer's sides swapped; the texts' boxes are upright).
        for (rotation in listOf(0, 90)) {
            val adb = enrollmentScreen()
            // The scan button starts the scanner for a result; its request intent is reused both
            // to build the scanner and to hand the result back.
            adb.click(R.id.btnScanValues)
            val request = shadowOf(adb).nextStartedActivityForResult.intent
            // Granted before the scanner is built so it can open the camera.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            val controller = Robolectric.buildActivity(AdbScannerActivity::class.java, request).setup()
            val scanner = controller.get()
            waitUntil(scanner) { StandInCamera.isOpen() }

            // A frame of half the preview's size: the dialog's texts inside the scan frame, another
            // address outside it (ignored).
            val scan = scanner.findViewById<ScannerOverlayView>(R.id.overlayView)!!.scanRect
            // Halves the overlay's scan rect into frame coordinates and insets it by 2 pixels so
            // the boxes lie strictly inside; a scan rect with left 100 and top 300 gives a box
            // starting at (52, 152).
            val inside = Rect((scan.left / 2).toInt() + 2, (scan.top / 2).toInt() + 2, (scan.right / 2).toInt() - 2, (scan.bottom / 2).toInt() - 2)
            val preview = scanner.findViewById<View>(R.id.previewView)!!
            val (w, h) = preview.width / 2 to preview.height / 2
            // The inner box's upper half holds the code and its lower half the address and port;
            // the third block spans from 0 to half the scan rect's top, so it lies above the
            // frame.
            val text = Text("", listOf(
                Text.TextBlock("Wi-Fi pairing code\n$CODE", Rect(inside.left, inside.top, inside.right, inside.centerY())),
                Text.TextBlock("IP address & Port\n192.168.1.23:37099", Rect(inside.left, inside.centerY(), inside.right, inside.bottom)),
                Text.TextBlock("10.0.0.9:5555", Rect(0, 0, w, (scan.top / 2).toInt()))))
            // At rotation 90 the buffer's width and height are swapped while the text boxes keep
            // upright coordinates, and both passes must yield the same fields.
            val frame = if (rotation == 0) StandInCamera.Frame(w, h, 0, StandInCamera.Picture(w, h, text))
                else StandInCamera.Frame(h, w, rotation, StandInCamera.Picture(h, w, text))
            StandInCamera.deliver(frame)
            // Waits both for the scanner to finish and for the delivered frame to be closed.
            waitUntil(scanner) { scanner.isFinishing && frame.isClosed }

            // Hands the scanner's result back to the enrolment screen explicitly, since
            // Robolectric does not deliver it between the two controllers on its own.
            shadowOf(adb).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            assertEquals(listOf("192.168.1.23", "37099", CODE),
                listOf(R.id.etIpAddr, R.id.etPairingPort, R.id.etPairingCode).map { adb.field(it).getText() })
            // Destroys this pass's scanner so the next rotation starts with a fresh one.
            controller.pause().stop().destroy()
        }
    }

    companion object {
        private const val CODE = "482913"
    }
}
