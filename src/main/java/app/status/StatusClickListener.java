/*
 * Click handler for a WaStatusFragment. Mode 0 saves the selected statuses: each model is
 * deselected, checked for readability through DocumentFile, copied with FileUtils.copyToGallery
 * when readable, and reported with a toast. Afterward the selection is emptied and the adapter,
 * action card and select-all box are reset. Any other mode requires the com.whatsapp package, then
 * opens the system folder picker aimed at that app's .Statuses folder. It starts the picker for
 * result with the fragment's pickRequestCode, so the fragment receives the chosen tree.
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
import androidx.fragment.app.FragmentActivity;

import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;

import utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public final class StatusClickListener implements View.OnClickListener {
    public final int mode;

    public final WaStatusFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        final WaStatusFragment fragment = this.fragment;
        switch (mode) {

            case 0:

                final ArrayList selectedList = fragment.selectedStatuses;
                // An empty selection does nothing, not even a UI reset.
                if (!selectedList.isEmpty()) {
                    ArrayList savedList = new ArrayList();
                    for (Object item : selectedList) {
                        StatusModel statusModel = (StatusModel) item;
                        // The rows are rebound below; a model left selected would check its box again.
                        statusModel.setSelected(false);

                        final FragmentActivity activity = fragment.hostActivity;
                        Uri fileUri = Uri.parse(statusModel.getFilePath());
                        // Unreadable entries are skipped with no toast; they are still deselected
                        // and dropped from the selection below.
                        final boolean canRead = DocumentFile.fromSingleUri(activity, fileUri).canRead();

                        if (canRead) {
                            final boolean copyToGallery = FileUtils.copyToGallery(fragment.getActivity(), statusModel.getFilePath());

                            if (copyToGallery) {
                                savedList.add(statusModel);
                                // Shown once per saved file, so saving three files shows three
                                // toasts.
                                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.save_success), 0).show();
                                fragment.selectAllBox.setChecked(false);
                                fragment.actionCard.setVisibility(8);
                            } else {
                                Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.save_error), 0).show();
                            }
                        }
                    }
                    // Cleared after the loop rather than inside it, because the loop is iterating
                    // over this same list.
                    selectedList.clear();

                    fragment.adapter.notifyDataSetChanged();
                    fragment.actionCard.setVisibility(8);
                    fragment.selectAllBox.setChecked(false);
                }

                return;

            default:

                Context context = fragment.hostActivity;

                // getPackageInfo throws NameNotFoundException when the package is absent; the
                // toast and return keep the picker from opening.
                try {
                    //throws exception if package is not installed
                    context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(fragment.getActivity(), "Please Install WhatsApp For Download Status!!!!!", 0).show();
                    return;
                }

                StorageManager storageManager = (StorageManager) fragment.hostActivity.getSystemService(Context.STORAGE_SERVICE);
                Intent intent;

                StringBuilder builder = new StringBuilder().append(Environment.getExternalStorageDirectory());
                String separator = File.separator;
                String statusesPath = builder.append(separator).append("Android/media/com.whatsapp/WhatsApp").append(separator).append("Media").append(separator).append(".Statuses").toString();

                // The newer Android/media location is used when that directory exists, and the
                // older WhatsApp/Media one otherwise. Slashes are written as %2F because the name
                // becomes part of a document id inside a URI.
                String statusesFolder = (new File(statusesPath).isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses" : "WhatsApp%2FMedia%2F.Statuses");

                if (Build.VERSION.SDK_INT >= 29) {
                    Intent treeIntent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();

                    // On API 29 and up, the primary volume's picker intent carries a root URI.
                    // Swapping /root/ for /document/ and appending %3A (an encoded colon) plus the
                    // folder turns it into a document URI, e.g.
                    // .../document/primary%3AWhatsApp%2FMedia%2F.Statuses.
                    String documentRoot = treeIntent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/");
                    StringBuilder sb = new StringBuilder(documentRoot);
                    sb.append("%3A");

                    sb.append(statusesFolder);
                    Uri initialUri = Uri.parse(sb.toString());

                    treeIntent.putExtra("android.provider.extra.INITIAL_URI", initialUri);
                    intent = treeIntent;
                } else {
                    Intent pickerIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    // Below API 29 the same document URI for the primary volume is built by hand.
                    Uri initialUri = Uri.parse("content://com.android.externalstorage.documents/document/" + "primary" + "%3A" + statusesFolder);

                    pickerIntent.putExtra("android.provider.extra.INITIAL_URI", initialUri);
                    intent = pickerIntent;

                }

                // Read, write, prefix and persistable grants are requested so the tree access
                // returned by the picker can cover paths under it and be kept by the receiver.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

                fragment.startActivityForResult(intent, fragment.pickRequestCode);

                return;
        }

    }

    public StatusClickListener(WaStatusFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
