/*
 * Runs the subscription payment flow of SubscriptionActivity. Case 1 builds the payment-option
 * sheet, sets paymentMode and wires the cards to PaymentOptionClickListener and
 * PaymentSheetClickListener. Case 3 turns the chosen planPrice into a UPI link, draws it as a QR
 * PNG in the cache directory and shares it to one payment app. Case 4 reads the picked screenshot
 * and passes a request chain to ScreenshotUploadCallback. Cases 2, 4 and the default need
 * screenshotSheet, and case 4 also needs progressDialog, so they must only run after the code that
 * creates them.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ads.AdManager;
import app.text.PathUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Click handlers of SubscriptionActivity.
 * case 0: back button.
 * case 1: shows the payment-option sheet.
 * case 2: closes the screenshot sheet.
 * case 3: generates a UPI QR code, caches it and hands it to the
 *         Google Pay app.
 * case 4: reads the selected screenshot and queries the GitHub API
 *         contents endpoint for it; ScreenshotUploadCallback continues.
 * other: resets the screenshot picker UI (hides the preview image,
 *        shows the "add screenshot" button).
 */
public final class SubscriptionClickListener implements View.OnClickListener {

    public final int variant;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity, int i) {
        this.variant = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                // Direct payment is the default. A new sheet replaces any earlier one on each
                // click, so PaymentOptionClickListener always tints views in the current sheet.
                activity.paymentMode = 0;
                activity.paymentSheet = new BottomSheetDialog(activity);
                activity.paymentSheet.setContentView(R.layout.layout_payment_option_bottom_sheet);
                activity.paymentSheet.findViewById(R.id.ivClose).setOnClickListener(new PaymentSheetClickListener(this, 0));
                PackageManager packageManager = activity.getPackageManager();
                try {
                    // This only tests whether that package is installed and discards the result.
                    // If it is missing, the direct card is hidden and the manual option selected
                    // and highlighted, the same state PaymentOptionClickListener variant 1
                    // produces.
                    packageManager.getPackageInfo("com.google.android.apps.nbu.paisa.user", 1);
                } catch (PackageManager.NameNotFoundException unused) {
                    activity.paymentSheet.findViewById(R.id.cardDirect).setVisibility(View.GONE);
                    activity.paymentMode = 1;
                    activity.paymentSheet.findViewById(R.id.cardManually).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainColor));
                    activity.paymentSheet.findViewById(R.id.cardDirect).setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.appMainGray));
                }
                // Listeners are attached after the install check; a hidden direct card keeps its
                // listener but cannot be tapped.
                activity.paymentSheet.findViewById(R.id.cardDirect).setOnClickListener(new PaymentOptionClickListener(this, 0));
                activity.paymentSheet.findViewById(R.id.cardManually).setOnClickListener(new PaymentOptionClickListener(this, 1));
                activity.paymentSheet.findViewById(R.id.tvNext).setOnClickListener(new PaymentSheetClickListener(this, 1));
                // The sheet is shown only while the activity is not finishing, so no window is
                // added for an activity that is going away.
                if (!activity.isFinishing()) {
                    activity.paymentSheet.show();
                    return;
                }
                return;
            }
            case 2: {
                activity.screenshotSheet.dismiss();
                return;
            }
            case 3: {
                File file;
                // The payee comes from AdManager.updateMessage, and pn carries the current local
                // time as yyyy-MM-dd HH:mm:ss, so the link differs on each click.
                String payee = AdManager.updateMessage;
                String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                StringBuilder sb = new StringBuilder();
                sb.append("upi://pay?pa=");
                sb.append(payee);
                sb.append("&pn=");
                sb.append(timestamp);
                sb.append("&am=");
                // PathUtils.finishUpiUrl completes the link from the builder, planPrice and a
                // suffix that fixes the decimals to .00 and the currency to INR.
                String upiUrl = PathUtils.finishUpiUrl(sb, activity.planPrice, ".00&cu=INR");
                // The file name is fixed, so each click overwrites the previous QR image. The file
                // is shared through FileProvider under the authority of the package name plus
                // ".provider".
                File qrFile = new File(activity.getCacheDir(), "qrCode.png");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(qrFile);
                    try {
                        // The QR bitmap is 512 by 512 pixels and written as PNG, which is
                        // lossless, so the quality value 100 has no effect.
                        Bitmap qrBitmap = new BarcodeEncoder().encodeBitmap(upiUrl, BarcodeFormat.QR_CODE, 512, 512);
                        qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        file = qrFile;
                    } catch (Exception e) {
                        e.printStackTrace();
                        file = qrFile;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                }
                if (file != null) {
                    // ACTION_SEND of the PNG, pinned to one package. resolveActivity returns null
                    // when that app is absent, and then, as with a null file, control falls
                    // through to the toast.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/png");
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
                    intent.setPackage("com.google.android.apps.nbu.paisa.user");
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(intent, 0);
                        return;
                    }
                }
                Toast.makeText(activity, "Something Want Wrong Try With Manually Option!!", Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                String screenshotUri = activity.screenshotUri;
                // A null or empty screenshotUri stops here with a toast, before the sheet is
                // closed or the progress dialog shown.
                if (screenshotUri == null || screenshotUri.isEmpty()) {
                    Toast.makeText(activity, "Please Select Screenshot of payment.", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.screenshotSheet.dismiss();
                activity.progressDialog.show();
                // The File is built from the string form of the parsed URI, so screenshotUri must
                // already be a plain file path. The whole file is read into one array sized by its
                // length.
                File screenshotFile = new File(String.valueOf(Uri.parse(activity.screenshotUri)));
                try {
                    FileInputStream fileInputStream = new FileInputStream(screenshotFile);
                    byte[] bytes = new byte[(int) screenshotFile.length()];
                    fileInputStream.read(bytes);
                    fileInputStream.close();
                    // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks and can sit
                    // inside the JSON string literal built by hand on the next line.
                    String encoded = Base64.encodeToString(bytes, 2);
                    String body = "{\n  \"message\": \"Upload image\",\n  \"content\": \"" + encoded + "\"\n}";
                    OkHttpClient okHttpClient = new OkHttpClient();
                    String owner = AdManager.splashImageUrl;
                    String repo = AdManager.splashTitle;
                    String folder = AdManager.splashSubtitle;
                    String userId = AdManager.userId;
                    String screenshotPath = activity.screenshotPath;
                    // The URL joins githubApiUrl, "repos/", owner, repo, "/contents/", folder,
                    // userId and the screenshot's extension. For example, screenshotPath
                    // /x/pay.jpg with userId 42 ends in folder42.jpg, so folder needs its own
                    // trailing slash to act as a directory. With no dot in the path, lastIndexOf
                    // gives -1 and the whole path becomes the extension.
                    String url = AdManager.githubApiUrl + "repos/" + owner + "/" + repo + "/contents/" + folder + userId + "." + screenshotPath.substring(screenshotPath.lastIndexOf(".") + 1);
                    // Only a GET is sent here, with the token and v3 JSON media type headers. The
                    // prepared body, the URL and the same client go to ScreenshotUploadCallback
                    // for the next step.
                    okHttpClient.newCall(new Request.Builder().url(url).header("Authorization", "token" + AdManager.githubToken).header("Accept", "application/vnd.github.v3+json").get().build()).enqueue(new ScreenshotUploadCallback(activity, url, body, okHttpClient));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // Returns the picker to its empty look by hiding the preview and showing the add
                // button again; screenshotUri itself is left as it was.
                activity.screenshotSheet.findViewById(R.id.imgSelection).setVisibility(View.GONE);
                activity.screenshotSheet.findViewById(R.id.addSS).setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
