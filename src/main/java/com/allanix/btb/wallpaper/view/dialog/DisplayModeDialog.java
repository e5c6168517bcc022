/*
 * Shows a two-row list dialog for light or dark mode and passes the tapped row index to the
 * listener. Rows are ordered so that the index equals LIGHT_MODE 0 or DARK_MODE 1.
 */
package com.allanix.btb.wallpaper.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.allanix.btb.wallpaper.R;

public class DisplayModeDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public static final int LIGHT_MODE = 0;
    public static final int DARK_MODE = 1;
    private final Listener mListener;

    public interface Listener {
        void OnDisplayMode(int mode);
    }

    public DisplayModeDialog(Listener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keep light before dark, or the row indices will stop matching the mode constants.
        String[] modes = {getString(R.string.light), getString(R.string.dark)};
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.display_mode).setItems(modes, this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /* gone before the screen is recreated, or it would be restored */
        dismiss();
        mListener.OnDisplayMode(which);
    }
}
