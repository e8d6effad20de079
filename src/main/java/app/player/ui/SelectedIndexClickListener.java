/*
 * Writes the tapped row index into slot 0 of a shared array, so whoever holds the same array sees
 * the latest choice.
 */
package app.player.ui;

import android.content.DialogInterface;

public final class SelectedIndexClickListener implements DialogInterface.OnClickListener {
    public final int[] selection;

    public SelectedIndexClickListener(int[] selection) {
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.selection[0] = which;
    }
}
