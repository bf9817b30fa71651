package app.ads;

import consent.FormDismissListener;

// FormDismissListener (kosong, tak butuh implementasi)
public final class EmptyCallback implements FormDismissListener {
    /**
     * Passed where a closing form needs no follow-up, such as after consent and privacy forms.
     */
    @Override
    public void onFinished() {
        // Implementation empty
    }
}
