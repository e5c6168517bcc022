/*
 * Shows the given price text as the message of a premium dialog with a single Buy button. Pressing
 * Buy calls the listener's OnBuy. Closing the dialog any other way calls nothing.
 */
package com.allanix.btb.wallpaper.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.allanix.btb.wallpaper.R;

public class RemoveAdsDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private final String mPrice;
    private final Listener mListener;

    public interface Listener {
        void OnBuy();
    }

    public RemoveAdsDialog(String price, Listener listener) {
        mPrice = price;
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.premium).setMessage(mPrice)
                .setPositiveButton(R.string.buy, this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a positive button is set, so which is always BUTTON_POSITIVE here.
        mListener.OnBuy();
    }
}
