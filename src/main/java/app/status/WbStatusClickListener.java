/*
 * Click handler for the Business statuses screen that reads and resets the fragment's selection,
 * adapter and action views. Saving copies each readable selected item to the gallery through
 * FileUtils, then clears the selection. The other mode checks that the com.whatsapp.w4b package is
 * installed and launches the storage folder picker. The chosen tree returns to the fragment under
 * pickRequestCode.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;

import java.io.File;

import utils.FileUtils;

/**
 * Click handler for WbStatusFragment, as StatusClickListener is for WaStatusFragment. Mode 0 saves
 * the selected statuses; any other mode opens the system folder picker at the WhatsApp Business
 * statuses folder.
 */
public final class WbStatusClickListener implements View.OnClickListener {
    public final int mode;

    public final WbStatusFragment fragment;

    public WbStatusClickListener(WbStatusFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // An empty selection does nothing, so a tap with no items leaves the action card
                // and checkbox as they are.
                if (!fragment.selectedStatuses.isEmpty()) {
                    for (Object item : fragment.selectedStatuses) {
                        StatusModel statusModel = (StatusModel) item;
                        // The item is unmarked before the read check, so skipped items also lose
                        // their selected flag.
                        statusModel.setSelected(false);
                        // Items that cannot be read are skipped without a message.
                        if (DocumentFile.fromSingleUri(fragment.hostActivity, Uri.parse(statusModel.getFilePath())).canRead()) {
                            if (FileUtils.copyToGallery(fragment.getActivity(), statusModel.getFilePath())) {
                                // There is one toast per item, so saving five items queues five
                                // toasts.
                                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Clearing waits until after the loop, because removing items from the list
                    // while iterating it would throw ConcurrentModificationException.
                    fragment.selectedStatuses.clear();
                    // Every row is redrawn so the cleared selected flags disappear from the
                    // screen.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.actionCard.setVisibility(View.GONE);
                    fragment.selectAllBox.setChecked(false);
                }
                return;

            default:
                try {
                    // throws if WhatsApp Business is not installed
                    fragment.hostActivity.getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(fragment.getActivity(), "Please Install WhatsApp Business For Download Status!!!!!", Toast.LENGTH_SHORT).show();
                    return;
                }

                String separator = File.separator;
                // This path serves only to test which folder layout exists: the one under
                // Android/media or the one at the storage root.
                String statusesPath = Environment.getExternalStorageDirectory() + separator + "Android/media/com.whatsapp.w4b/WhatsApp Business" + separator + "Media" + separator + ".Statuses";
                // Percent-encoded document IDs, as in StatusClickListener.
                String statusesFolder = new File(statusesPath).isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses" : "WhatsApp%20Business%2FMedia%2F.Statuses";

                Intent intent;
                // On API 29 and later, the picker intent comes from the primary volume, whose
                // initial URI points at the volume root.
                if (Build.VERSION.SDK_INT >= 29) {
                    StorageManager storageManager = (StorageManager) fragment.hostActivity.getSystemService(Context.STORAGE_SERVICE);
                    intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    // Swapping /root/ for /document/ turns the root URI into a document URI. Then
                    // %3A, an encoded colon, plus the folder id names a document inside it. For
                    // instance, a URI ending in /root/primary becomes one ending in
                    // /document/primary%3A followed by the folder.
                    String documentRoot = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/");
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(documentRoot + "%3A" + statusesFolder));
                } else {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    // Below API 29, the same kind of document URI is built by hand from the
                    // external storage provider and the primary volume.
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + statusesFolder));
                }
                // These four flags ask for read, write, prefix and persistable access to the
                // picked folder and everything under it.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                fragment.startActivityForResult(intent, fragment.pickRequestCode);
        }
    }
}
