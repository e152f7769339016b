/*
 * Tests the scan screen by feeding results in where the camera and the gallery hand them on:
 * QrCodeListener for a camera hit, and a result intent for a gallery pick. The scanner helper
 * signs in, grants the camera permission and waits until the fragment reports cameraStarted, so
 * every scan test starts with the camera running. A text result must show ScanOptDialog, and a
 * page link must start WebkitFragment. A student card must move the home greeting to that child,
 * and an invitation code must start the bind page.
 */
package com.pridano.edu.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.KernelServer;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.ui.index.IndexFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning: the camera's result (as the scanner view hands it on) is a text to copy or a page
 * to open, and so is the code in a picture picked from the gallery; the light is switched from
 * the screen; a child's student card turns the home to that child; a child is bound by invitation
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {

    @After
    public void closeScreens() {
        KernelServer.closeAll();
    }

    /**
     * Grants CAMERA before opening the fragment, then polls its cameraStarted field until it is
     * true, so callers always get a fragment whose camera is up.
     */
    private static ScanFragment scanner(Application app) throws Exception {
        KernelServer.signedIn(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanFragment scan = KernelServer.open(app, ScanFragment.class, null);
        KernelServer.waitFor(() -> scan.cameraStarted);
        return scan;
    }

    @Test
    public void aScannedTextIsOfferedForCopyAndAPageIsOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanFragment scan = scanner(app);
        // Results are passed to a QrCodeListener bound to the fragment, the way the scanner view
        // reports a decoded code.
        QrCodeListener camera = new QrCodeListener(scan);

        camera.onScanQRCodeSuccess("班级口令123");
        ScanOptDialog offer = (ScanOptDialog) ShadowDialog.getLatestDialog();
        assertEquals("班级口令123", ((TextView) offer.findViewById(R.id.scanResult)).getText().toString());
        assertEquals("复制", ((TextView) offer.findViewById(R.id.btnCopy)).getText().toString());
        KernelServer.tap(offer.findViewById(R.id.btnCopy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the scanned text into the first item of the primary clip.
        assertEquals("班级口令123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Drops the intents started so far. The page check itself reads the activity shadow
        // instead, because a link result is started for a result.
        KernelServer.started(app);
        camera.onScanQRCodeSuccess("https://www.example.invalid/notice");
        Intent page = shadowOf(scan.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(WebkitFragment.class.getName(), page.getStringExtra("fragment_clazz"));
        assertEquals("https://www.example.invalid/notice", page.getBundleExtra("fragment_args").getString("visit_url"));
    }

    /** Picks the file in the gallery that 相册 opens, as the gallery answers with it. */
    private static void pick(ScanFragment scan, File picture) {
        KernelServer.tap(scan.getView().findViewById(R.id.gallery));
        Intent gallery = shadowOf(scan.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // receiveResult answers the gallery request with RESULT_OK and the file's Uri, as the
        // picker would, which triggers decoding in the fragment.
        shadowOf(scan.getActivity()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void aGalleryPicturesCodeIsActedOnAndOneWithoutSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanFragment scan = scanner(app);
        File picture = new File(app.getCacheDir(), "qr.png");
        // Encodes the text as a 300 by 300 QR matrix. Each set module becomes a black pixel (0)
        // and each clear one white (0xffffff), so the picture decodes back to CLASS-456.
        BitMatrix code = new QRCodeWriter().encode("CLASS-456", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        ImageIO.write(image, "png", picture);

        pick(scan, picture);
        // Decoding runs after the pick returns, so the test waits until the latest dialog is the
        // scan offer and only then reads its text.
        KernelServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ScanOptDialog);
        assertEquals("CLASS-456", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.scanResult)).getText().toString());

        // A new 300 by 300 image starts all black, with no code in it, so the second pick must end
        // in the not-found toast.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", picture);
        pick(scan, picture);
        KernelServer.waitFor(() -> "未发现二维码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChildsStudentCardLeavesTheHomeOnThatChild() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanFragment scan = scanner(app);
        // Loads the portal config first, because the card URL is read from it, and waits until
        // config is set before building the card link.
        PortalActions.dispatchInitPortalConfigBegin(app, true);
        KernelServer.waitFor(() -> PortalActions.getStore(app).state().config != null);
        KernelServer.students(app);

        // 李小红's card: the card page with her student code
        new QrCodeListener(scan).onScanQRCodeSuccess(PortalActions.getStore(app).state().config.studentCardUrl.url + "?2017030202");
        // The home is the index page in page_container_2 of the main activity. Its greeting is
        // polled until it names a child, then must end with the carded child's greeting.
        IndexFragment index = (IndexFragment) KernelServer.main(app).get().getSupportFragmentManager()
                .findFragmentById(R.id.page_container_2);
        TextView greeting = index.getView().findViewById(R.id.labelHello);
        KernelServer.waitFor(() -> greeting.getText().toString().contains("李小"));
        assertTrue(greeting.getText().toString().endsWith("李小红妈妈"));
    }

    /**
     * Each tap on lightControl flips the status text. The first tap shows the close-light label
     * and the second the open-light label, so the light starts off.
     */
    @Test
    public void theLightIsSwitchedOnAndOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScanFragment scan = scanner(app);
        TextView status = scan.getView().findViewById(R.id.lightStatus);

        KernelServer.tap(scan.getView().findViewById(R.id.lightControl));
        assertEquals(scan.getString(R.string.scan_close_light), status.getText().toString());
        KernelServer.tap(scan.getView().findViewById(R.id.lightControl));
        assertEquals(scan.getString(R.string.scan_open_light), status.getText().toString());
    }

    /**
     * Only typing the code is done here; no button is tapped, and the bind page is expected to
     * start on its own.
     */
    @Test
    public void anInvitationCodeBindsAChildAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KernelServer.signedIn(app);
        BabyScanFragment bind = KernelServer.open(app, BabyScanFragment.class, null);
        KernelServer.started(app);

        ((EditText) bind.getView().findViewById(R.id.txtPinEntry)).setText("8K3Q2M");
        List<Intent> started = new ArrayList<>();
        // started gives each batch only once, so the poll keeps every batch in its own list and
        // templateFor searches all the intents seen so far.
        KernelServer.waitFor(() -> {
            started.addAll(KernelServer.started(app));
            return KernelServer.templateFor(started, WebkitFragment.class) != null;
        });
        Intent page = KernelServer.templateFor(started, WebkitFragment.class);
        // Only the end of the URL is checked, so the test holds whatever host the server runs on.
        assertTrue(page.getBundleExtra("fragment_args").getString("visit_url").endsWith("/m/parent/#/bind?code=8K3Q2M"));
    }
}
