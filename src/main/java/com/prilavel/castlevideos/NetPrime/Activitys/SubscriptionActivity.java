/*
 * Plan choice and payment screen. onCreate shows four plan prices taken from AdManager fields and
 * wires the plan rows to SubscriptionPlanClickListener kinds 0 to 3. It wires ivThumb and ivBanner
 * to SubscriptionClickListener kinds 0 and 1, prepares the upload dialog and preselects the first
 * plan. When a picker started with PICK_SCREENSHOT returns, onActivityResult copies the image into
 * the cache, records where it is and previews it in screenshotSheet. screenshotSheet must already
 * exist by then, because onActivityResult looks up views in it.
 */
package com.prilavel.castlevideos.NetPrime.Activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilavel.castlevideos.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ads.AdManager;
import app.listeners.SubscriptionClickListener;
import app.listeners.SubscriptionPlanClickListener;
import app.listeners3.WebPlayerHost;
import ui.binding.DetailBinding;

/**
 * The four plans (prices and links from the config), then payment by UPI app or by a screenshot
 * of the payment, which is uploaded and recorded for a manual check.
 */
public class SubscriptionActivity extends WebPlayerHost {
    /**
     * The picker must be started with this request code; results with any other code are ignored.
     */
    public static final int PICK_SCREENSHOT = 100;
    /**
     * Static, so the chosen plan index is shared by all instances and outlives this activity.
     */
    public static int selectedPlan;

    public DetailBinding binding;
    public int paymentMode;
    public BottomSheetDialog paymentSheet;
    public BottomSheetDialog screenshotSheet;
    public String planPrice;
    public String planUrl;
    public String screenshotUri;
    public String screenshotPath;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        binding = new DetailBinding((LinearLayout) findViewById(R.id.rootView), findViewById(R.id.progressBar),
                findViewById(R.id.ivThumb), (LinearLayout) findViewById(R.id.viewTop), findViewById(R.id.viewHeader),
                findViewById(R.id.viewEnd), findViewById(R.id.lytBottom), findViewById(R.id.layoutLeft),
                findViewById(R.id.lytMiddle), findViewById(R.id.layoutRight), findViewById(R.id.tvName),
                findViewById(R.id.tvYear), findViewById(R.id.tvGenre), findViewById(R.id.tvRating),
                findViewById(R.id.ivBanner), findViewById(R.id.viewDivider), findViewById(R.id.viewSpacer),
                findViewById(R.id.cardInfo), findViewById(R.id.viewFooter), findViewById(R.id.ivPoster),
                findViewById(R.id.lytExtra), findViewById(R.id.lytTop));
        // Each price is shown as the rupee sign followed by the field's text.
        binding.tvName.setText("₹" + AdManager.facebookNativeUnitId);
        binding.tvYear.setText("₹" + AdManager.facebookInterstitialUnitId);
        binding.tvGenre.setText("₹" + AdManager.admobAppOpenUnitId);
        binding.tvRating.setText("₹" + AdManager.admobBannerAdId);
        // Kinds 0 to 3 are the plan rows lytBottom, layoutLeft, lytMiddle and layoutRight, in that
        // order.
        binding.lytBottom.setOnClickListener(new SubscriptionPlanClickListener(this, 0));
        binding.layoutLeft.setOnClickListener(new SubscriptionPlanClickListener(this, 1));
        binding.lytMiddle.setOnClickListener(new SubscriptionPlanClickListener(this, 2));
        binding.layoutRight.setOnClickListener(new SubscriptionPlanClickListener(this, 3));
        binding.ivThumb.setOnClickListener(new SubscriptionClickListener(this, 0));
        binding.ivBanner.setOnClickListener(new SubscriptionClickListener(this, 1));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading...");
        // Not cancellable, so back or a tap outside cannot dismiss it while it is shown.
        progressDialog.setCancelable(false);
        // The first plan is chosen until the user picks another.
        binding.lytBottom.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the screen unchanged.
        if (requestCode != PICK_SCREENSHOT || resultCode != RESULT_OK) {
            return;
        }
        // The picked image is copied into the cache, so the upload reads a plain file path.
        Uri uri = data.getData();
        String type = getContentResolver().getType(uri);
        // Uses the extension of the content's MIME type when the resolver reports one, and
        // otherwise the extension in the URI text. For example, image/png gives png.
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // With no extension found, the file gets .jpg. The name is fixed, so each new pick
        // overwrites the previous copy.
        File file = new File(getCacheDir(), "payment_screenshot." + (extension == null || extension.isEmpty() ? "jpg" : extension));
        // try-with-resources closes both streams even when copying fails. On failure a toast
        // appears, and the earlier screenshotUri and screenshotPath are kept.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Could not read the screenshot.", Toast.LENGTH_SHORT).show();
            return;
        }
        // screenshotUri holds the absolute path and screenshotPath only the name, for example
        // payment_screenshot.jpg.
        screenshotUri = file.getAbsolutePath();
        screenshotPath = file.getName();
        ImageView preview = screenshotSheet.findViewById(R.id.imgSelection);
        // Decodes the whole image for the preview, then hides the add-screenshot prompt in its
        // place.
        preview.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        preview.setVisibility(View.VISIBLE);
        screenshotSheet.findViewById(R.id.addSS).setVisibility(View.GONE);
    }
}
