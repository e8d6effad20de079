/*
 * Exercises the subscription screen against StandInServer and the Firestore Users collection.
 * setUp fills AdManager with four price and label pairs, a payee, and the owner, repo and folder
 * of the upload path, then builds the activity. payWith and attachScreenshot walk the plan choice,
 * the payment sheet and the screenshot sheet in the order the screen requires. The tests then
 * check the plan display, a manual payment that uploads the screenshot and writes an unpaid user
 * record, a failed upload that writes nothing, and the direct option that shares a QR image with a
 * payment app.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import static com.prilavel.castlevideos.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.prilavel.castlevideos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ads.AdManager;
import ads.KeepAdSettings;
import standin.StandInServer;

/**
 * Subscription: the four plans from the config, the manual payment with the screenshot uploaded
 * to the stand-in server and the user record written unpaid, a failed upload, and the UPI app.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    @Rule
    public final KeepAdSettings adSettings = new KeepAdSettings();
    @Rule
    public TemporaryFolder uploads = new TemporaryFolder();
    private SubscriptionActivity activity;

    @Before
    public void setUp() {
        // start() returns the server's base URL, which is joined with upload/ to form the upload
        // endpoint further down.
        String base = StandInServer.start();
        // Points at the temporary folder whose contents the manual-payment test inspects. The
        // property is cleared after each test so it never leaks into later tests.
        System.setProperty("standin.uploads", uploads.getRoot().getPath());
        // the config's plan, payee and upload fields
        AdManager.userId = "buyer-1";
        // Prices and labels alternate in pairs: 99 with "1 Month", 249 with "3 Months", 449 with
        // "6 Months", 799 with "12 Months". The plan assertions read back these exact pairs.
        AdManager.facebookNativeUnitId = "99";
        AdManager.webUrlBase = "1 Month";
        AdManager.facebookInterstitialUnitId = "249";
        AdManager.facebookBannerUnitId = "3 Months";
        AdManager.admobAppOpenUnitId = "449";
        AdManager.admobRewardUnitId = "6 Months";
        AdManager.admobBannerAdId = "799";
        AdManager.admobNativeUnitId = "12 Months";
        AdManager.updateMessage = "castle@upi";
        // Owner, repo and folder combine into the stored path: repos/owner/repo/contents/payments/
        // followed by the user id and .png.
        AdManager.splashImageUrl = "owner";
        AdManager.splashTitle = "repo";
        AdManager.splashSubtitle = "payments/";
        AdManager.githubToken = "t0ken";
        AdManager.githubApiUrl = base + "upload/";
        // Built last, because the activity reads the fields above while it is being set up.
        activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
    }

    @After
    public void uploadsAsBefore() {
        // Clears the property set in setUp.
        System.clearProperty("standin.uploads");
    }

    private DocumentSnapshot record() {
        // A one-slot array lets the lambda store the snapshot, since a captured local variable
        // cannot be reassigned.
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("Users").document("buyer-1").get().addOnSuccessListener(s -> snapshot[0] = s);
        // Runs the posted success listener before returning. Without this, snapshot[0] would still
        // be null.
        shadowOf(Looper.getMainLooper()).idle();
        return snapshot[0];
    }

    /** Picks plan 2, opens the payment sheet and goes on with the given option. */
    private void payWith(int option) {
        // lytMiddle selects the 449 and "6 Months" pair, as the recorded paid_amount and pack
        // show. ivBanner then opens the payment sheet.
        activity.binding.lytMiddle.performClick();
        activity.binding.ivBanner.performClick();
        assertTrue(activity.paymentSheet.isShowing());
        activity.paymentSheet.findViewById(option).performClick();
        // tvNext continues with the option clicked just before it. The manual card opens the
        // screenshot sheet, and the direct card starts the share.
        activity.paymentSheet.findViewById(R.id.tvNext).performClick();
    }

    private void attachScreenshot() throws Exception {
        activity.screenshotSheet.findViewById(R.id.addSS).performClick();
        // The add button has to start a content picker for a result. That request is answered
        // below with a file URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(activity.getFilesDir(), "paid.png");
        // Seven bytes, matching the length the upload test expects of the stored copy.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Delivering RESULT_OK with the file URI must make the preview image visible.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(View.VISIBLE, activity.screenshotSheet.findViewById(R.id.imgSelection).getVisibility());
    }

    @Test
    public void theFourPlansComeFromTheConfig() {
        assertEquals("₹99", activity.binding.tvName.getText().toString());
        assertEquals("₹799", activity.binding.tvRating.getText().toString());
        // the first plan is chosen at the start
        assertEquals("99", activity.planPrice);
        // Selecting the right-hand layout updates both planPrice and planUrl and tints it as the
        // chosen one, while the other layouts stay gray.
        activity.binding.layoutRight.performClick();
        assertEquals("799", activity.planPrice);
        assertEquals("12 Months", activity.planUrl);
        int chosen = ContextCompat.getColor(activity, R.color.appMainColor);
        assertEquals(chosen, activity.binding.layoutRight.getBackgroundTintList().getDefaultColor());
        assertEquals(ContextCompat.getColor(activity, R.color.appMainGray), activity.binding.lytBottom.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void aManualPaymentUploadsTheScreenshotAndRecordsTheUserUnpaid() throws Exception {
        // The first submit has no screenshot yet, so it may only warn and must not upload.
        payWith(R.id.cardManually);
        assertTrue(activity.screenshotSheet.isShowing());
        activity.screenshotSheet.findViewById(R.id.tvSubmit).performClick();
        assertTrue(ShadowToast.showedToast("Please Select Screenshot of payment."));
        attachScreenshot();
        activity.screenshotSheet.findViewById(R.id.tvSubmit).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // The activity finishes only once both the upload and the record write have completed.
        await(activity::isFinishing);

        // The path is built from the owner, repo and folder set in setUp plus buyer-1. Its
        // seven-byte length shows the file was stored unchanged.
        File stored = new File(uploads.getRoot(), "repos/owner/repo/contents/payments/buyer-1.png");
        assertTrue(stored.exists());
        assertEquals(7, stored.length());
        DocumentSnapshot user = record();
        // The record is written with isVip false and the amount formatted with two decimals: 449
        // becomes "449.00".
        assertEquals(Boolean.FALSE, user.getBoolean("isVip"));
        assertEquals("449.00", user.getString("paid_amount"));
        assertEquals("6 Months", user.getString("pack"));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aFailedUploadTellsTheUserAndWritesNoRecord() throws Exception {
        AdManager.userId = "buyer-2";
        // A separate user id, so the absent record cannot be one written by another test. The
        // address is one where the upload is expected to fail.
        AdManager.githubApiUrl = "http://127.0.0.1:9/";
        payWith(R.id.cardManually);
        attachScreenshot();
        activity.screenshotSheet.findViewById(R.id.tvSubmit).performClick();
        await(() -> ShadowToast.showedToast("Upload Failed! Try Again."));
        assertFalse(activity.progressDialog.isShowing());
        // Same read as record(), but for buyer-2. The snapshot exists as an object, and exists()
        // being false shows no document was written.
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("Users").document("buyer-2").get().addOnSuccessListener(s -> snapshot[0] = s);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(snapshot[0].exists());
    }

    @Test
    public void theDirectOptionSharesTheUpiQrCodeWithThePaymentApp() throws Exception {
        String gpay = "com.google.android.apps.nbu.paisa.user";
        PackageInfo info = new PackageInfo();
        info.packageName = gpay;
        // Registers a package with an activity that accepts ACTION_SEND of image/png, so the share
        // intent has a target to resolve to.
        shadowOf(activity.getPackageManager()).installPackage(info);
        ComponentName share = new ComponentName(gpay, gpay + ".Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/png");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);

        payWith(R.id.cardDirect);
        assertEquals(0, activity.paymentMode);
        // The direct option starts the share for a result, with the QR image passed as a content
        // URI of the app's provider and written to qrCode.png in the cache directory.
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(gpay, sent.getPackage());
        assertEquals("image/png", sent.getType());
        Uri qr = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(qr.toString().startsWith("content://com.prilavel.castlevideos.provider/"));
        assertTrue(new File(activity.getCacheDir(), "qrCode.png").length() > 0);
        // The direct path never creates the screenshot sheet.
        assertNull(activity.screenshotSheet);
    }
}
