/*
 * A dialog fragment that shows a title, a message and two buttons, and reports the user's choice
 * to a Listener that the host sets. Agreeing also writes a preference flag before the listener is
 * told. The dialog cannot be cancelled, so one of the two callbacks always runs before it closes.
 */
package app.main.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.chicanabhor.abject.R;

/**
 * Asks the user to agree to the privacy policy and the user agreement. Back and outside taps do
 * not close it; only its two buttons do.
 */
public final class PrivacyDialog extends DialogFragment {
    /**
     * Must be set before either button is pressed, because both handlers call it directly.
     */
    public Listener listener;

    public interface Listener {
        void onAgree();

        void onDecline();
    }

    public PrivacyDialog() {
        // Set in the constructor, so the flag holds for every instance, including one the system
        // recreates through this no-argument constructor.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // AlertDialog dismisses itself after a button's handler returns, so the dialog is gone
        // once onAgree or onDecline has run.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setPositiveButton(R.string.privacy_dialog_agree, (dialog, which) -> {
                    // Stored where SplashActivity reads it, so later launches skip the dialog.
                    requireContext().getSharedPreferences("sp_data", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
                    // apply updates the in-memory preferences before it returns, so onAgree
                    // already sees the flag even if the disk write is still pending.
                    listener.onAgree();
                })
                .setNegativeButton(R.string.privacy_dialog_decline, (dialog, which) -> listener.onDecline())
                .create();
    }
}
