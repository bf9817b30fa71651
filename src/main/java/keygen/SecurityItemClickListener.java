/*
 * Handles a pick in the security drop-down. It first stores the new position in the view model,
 * then asks the activity to generate a new password.
 */
package keygen;

import android.view.View;
import android.widget.AdapterView;

import com.obriria.wifimasterpassword.keygenerator.KeyGeneratorActivity;

/**
 * Picking a security option stores its position and generates a password for it.
 */
public final class SecurityItemClickListener implements AdapterView.OnItemClickListener {
    public final KeyGeneratorActivity activity;

    public SecurityItemClickListener(KeyGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before refreshPassword runs. setValue updates the value at once and must run on
        // the main thread, which is where item clicks are delivered.
        activity.viewModel.securityIndex.setValue(position);
        activity.refreshPassword();
    }
}
