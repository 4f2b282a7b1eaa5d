package managespace;

import android.content.Context;

/** The manage-space screen as its presenters see it. */
public interface ClearView {

    /** Shows the formatted data size and cache size. */
    void displayAppDataAndCache(String dataSize, String cacheSize);

    void showClearDataConfirmation();

    void onClearDataSuccess();

    Context getContext();
}
