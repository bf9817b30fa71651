/*
 * One listener class serves three buttons of the key generator, with the action fixed by the kind
 * given at construction. The text fields are read from activity.binding when the click happens, so
 * the copy always holds the field's current text. Copying and generating both go back to
 * KeyGeneratorActivity.
 */
package keygen;

import android.text.Editable;
import android.view.View;

import com.obriria.wifimasterpassword.keygenerator.KeyGeneratorActivity;

/**
 * Kind 0 copies the custom password, kind 1 the network key, any other kind generates a new
 * custom password.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyGeneratorActivity activity;

    public ButtonClickListener(KeyGeneratorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // getText() is read at click time, so edits the user made after the screen opened
                // are included.
                copy(activity.binding.tvmCustomPassword.getText());
                break;
            case 1:
                copy(activity.binding.tvmRandomPassword.getText());
                break;
            // Covers every kind other than 0 and 1, so a negative or larger kind also generates a
            // password.
            default:
                activity.refreshPassword();
                break;
        }
    }

    private void copy(Editable text) {
        // A null Editable is passed on as null rather than "", so copyToClipboard decides what
        // copying nothing means.
        activity.copyToClipboard(text == null ? null : text.toString());
    }
}
