package app.setup;

import androidx.fragment.app.Fragment;

import listener.PasswordCheckListener;

/**
 * A page of the lock-setup pager (pattern or passcode): it reports the confirmed secret to the
 * listener and can be reset to its first entry.
 */
public abstract class SetupPageView extends Fragment {

    protected static final String TAG = "SetupPageView";

    public abstract void setCheckAuthUnlockListener(PasswordCheckListener listener);

    public void resetPage() {
    }
}
