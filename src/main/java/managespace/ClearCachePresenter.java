/*
 * Backs the manage-space screen. It sums the cache directories itself, asks the data presenter for
 * the data size, and passes data clearing on to it. attach and setDataPresenter must run before
 * the calls that use them, and after release each call does nothing.
 */
package managespace;

import java.io.File;

import app.files.FileUtils;

/** Cache side of the manage-space screen; data work goes to the data presenter. */
public class ClearCachePresenter {

    private ClearView view;

    private ClearDataPresenter dataPresenter;

    public void attach(ClearView view) {
        this.view = view;
    }

    public void setDataPresenter(ClearDataPresenter dataPresenter) {
        this.dataPresenter = dataPresenter;
    }

    public void loadStatistics() {
        if (view == null) return;
        long cacheSize = 0;
        for (File dir : CacheCleaner.cacheDirs(view.getContext())) {
            cacheSize += FileUtils.getDirectorySize(dir);
        }
        // Without a data presenter the data size is shown as a formatted 0 rather than failing.
        long dataSize = dataPresenter == null ? 0 : dataPresenter.getDataSize();
        view.displayAppDataAndCache(FileUtils.formatSize(dataSize), FileUtils.formatSize(cacheSize));
    }

    public void clearCache() {
        if (view == null) return;
        // The view hears about success only if it also implements ClearCacheListener; otherwise
        // the cache is cleared with no callback.
        CacheCleaner.clean(view.getContext(),
                view instanceof CacheCleaner.ClearCacheListener ? (CacheCleaner.ClearCacheListener) view : null);
    }

    public void confirmClearData() {
        if (view != null) {
            view.showClearDataConfirmation();
        }
    }

    public void clearData() {
        if (dataPresenter != null) {
            dataPresenter.clearData();
        }
    }

    public void release() {
        // The data presenter is released first because it holds its own reference to the view.
        if (dataPresenter != null) {
            dataPresenter.release();
        }
        dataPresenter = null;
        view = null;
    }
}
