/*
 * Shows a two-button dialog and answers both buttons in one onClick.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.prilavel.castlevideos.R;

/**
 * Asks before the app is left: yes closes the app, no stays.
 */
public final class ExitDialogFragment extends DialogFragment implements View.OnClickListener {
    // The system recreates the fragment through this constructor (rotation, process restore).
    public ExitDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        View view = inflater.inflate(R.layout.z_exit_dialog, container, false);
        view.findViewById(R.id.btnYes).setOnClickListener(this);
        view.findViewById(R.id.btnNo).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Runs for either button and before the check, so "no" only closes the dialog.
        dismiss();
        if (view.getId() == R.id.btnYes) {
            // Closes this activity and those below it that share its task affinity.
            getActivity().finishAffinity();
        }
    }
}
