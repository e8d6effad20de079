/*
 * Lists the status files of a user-picked storage tree as a selectable grid. It mirrors
 * WaStatusFragment but uses the preference key "wb_tree_uri", StatusScanTask mode 1 and pick
 * request code 1001. The scan starts from onCreateView when a URI is stored, and again after a
 * tree is picked. A 10/10 result rebuilds the grid synchronously. onSelectionChanged keeps the
 * select-all box and action card matched to the adapter's chosen items.
 */
package app.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.videolist.RecentVideoAdapter;
import app.videolist.SelectionListener;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.modal.StatusModel;
import preferences.PrefsHelper;
import storage.DocumentsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WbStatusFragment extends Fragment implements SelectionListener {
    public Button accessButton;
    public RecentVideoAdapter adapter;
    public CardView actionCard;
    public LinearLayout downloadLayout;
    public RelativeLayout emptyLayout;
    public FragmentActivity hostActivity;
    public GridView gridView;
    public RelativeLayout loaderLayout;
    public StatusScanTask scanTask;
    public LinearLayout permissionLayout;
    public final ArrayList selectedStatuses = new ArrayList<>();
    public CheckBox selectAllBox;
    /**
     * Reassigned by StatusScanTask in the background and by the 10/10 path; onSelectionChanged
     * compares its size with the selected count.
     */
    public ArrayList statuses = new ArrayList<>();
    /**
     * Only a result carrying this request code and RESULT_OK is taken as a picked tree.
     */
    public final int pickRequestCode = 1001;
    public PrefsHelper prefs;

    @Override
    public final void onSelectionChanged(List statusList) {
        selectedStatuses.clear();
        Iterator it = statusList.iterator();
        while (it.hasNext()) {
            StatusModel statusModel = (StatusModel) it.next();
            if (statusModel.isSelected()) {
                selectedStatuses.add(statusModel);
            }
        }
        if (selectedStatuses.size() == statuses.size()) {
            selectAllBox.setChecked(true);
        }
        if (!selectedStatuses.isEmpty()) {
            actionCard.setVisibility(View.VISIBLE);
            return;
        }
        selectAllBox.setChecked(false);
        actionCard.setVisibility(View.GONE);
    }

    // Returns the saved tree's entries only if it still exists as a readable directory
    public final DocumentFile[] listStatusFiles() {
        Context context = requireContext().getApplicationContext();
        // Converts the stored tree URI into the document URI of its root directory before any
        // checks run.
        DocumentFile docFile = DocumentFile.fromTreeUri(context, DocumentsContract.buildDocumentUriUsingTree(Uri.parse(prefs.settings.getString("wb_tree_uri", "")), DocumentsContract.getTreeDocumentId(Uri.parse(prefs.settings.getString("wb_tree_uri", "")))));
        if (!docFile.exists()) {
            return null;
        }
        Uri docUri = docFile.getUri();
        Context docContext = context;
        // The constant switch always reaches the default arm, and both arms are the same call, so
        // the root must report the directory MIME type.
        if (!"vnd.android.document/directory".equals(switch (1) {
            case 0 -> DocumentsHelper.getMimeType(docContext, docUri);
            default -> DocumentsHelper.getMimeType(docContext, docUri);
        })) {
            return null;
        }
        Uri docUri2 = docFile.getUri();
        Context docContext2 = context;
        // checkCallingOrSelfUriPermission with flag 1 asks about read access; any result other
        // than 0 (granted), or an empty MIME type, returns null.
        switch (1) {
            case 0:
                if (docContext2.checkCallingOrSelfUriPermission(docUri2, 1) != 0 || TextUtils.isEmpty(DocumentsHelper.getMimeType(docContext2, docUri2))) {
                    return null;
                }
                break;
            default:
                if (docContext2.checkCallingOrSelfUriPermission(docUri2, 1) != 0 || TextUtils.isEmpty(DocumentsHelper.getMimeType(docContext2, docUri2))) {
                    return null;
                }
                break;
        }
        Uri docUri3 = docFile.getUri();
        Context docContext3 = context;
        // A writable tree is also required. Only then are the root's children returned; otherwise
        // callers get null and show nothing.
        boolean writable = switch (1) {
            case 0 -> DocumentsHelper.canWrite(docContext3, docUri3);
            default -> DocumentsHelper.canWrite(docContext3, docUri3);
        };
        if (writable) {
            return docFile.listFiles();
        }
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 10/10 refresh the grid synchronously on the main thread, skipping ".nomedia"
        // entries as StatusScanTask does. Selection UI is reset for the new adapter.
        if (requestCode == 10 && resultCode == 10) {
            statuses = new ArrayList<>();
            DocumentFile[] listStatusFiles = listStatusFiles();
            // The null test in the loop condition covers a missing listing, leaving statuses empty
            // for the new adapter.
            for (int index = 0; listStatusFiles != null && index < listStatusFiles.length; index++) {
                if (!listStatusFiles[index].getUri().toString().contains(".nomedia")) {
                    statuses.add(new StatusModel(listStatusFiles[index].getUri().toString()));
                }
            }
            adapter = new RecentVideoAdapter(getActivity(), this.statuses, this);
            gridView.setAdapter(this.adapter);
            actionCard.setVisibility(View.GONE);
            selectAllBox.setChecked(false);
        }
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            Log.e("onActivityResult: ", String.valueOf(intent.getData()));
            try {
                // The grant is made persistable so the tree stays readable and writable after a
                // restart. A failure is only printed, and the URI is still stored.
                requireContext().getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            prefs.editor.putString("wb_tree_uri", data.toString()).apply();
            // Scanning after the save matters because listStatusFiles reads the URI back from
            // preferences.
            scanTask = new StatusScanTask(this, 1);
            scanTask.execute();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_wa_wab, viewGroup, false);
        hostActivity = getActivity();
        loaderLayout = inflate.findViewById(R.id.loaderLay);
        emptyLayout=inflate.findViewById(R.id.emptyLay);
        gridView = inflate.findViewById(R.id.WorkImageGrid);
        actionCard = inflate.findViewById(R.id.actionLayOption);
        downloadLayout = inflate.findViewById(R.id.downloadIV);
        permissionLayout = inflate.findViewById(R.id.laPermission);
        selectAllBox = inflate.findViewById(R.id.selectAll);
        accessButton = inflate.findViewById(R.id.sAccessBtn);
        // Created before the stored-URI check below and before any scan, since both read through
        // it.
        prefs=new PrefsHelper(requireContext(),1);
        downloadLayout.setOnClickListener(new WbStatusClickListener(this, 0));
        selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this, 3));
        accessButton.setOnClickListener(new WbStatusClickListener(this, 1));
        // Starting the scan here works because every view field onPreExecute touches is assigned
        // above, and execute() runs onPreExecute before returning.
        if (!prefs.settings.getString("wb_tree_uri", "").equals("")) {
            scanTask = new StatusScanTask(this, 1);
            scanTask.execute();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (scanTask != null) {
            // A cancelled AsyncTask skips onPostExecute, so no delayed StatusRunnable is posted
            // once the fragment is destroyed.
            scanTask.cancel(true);

        }
    }
}
