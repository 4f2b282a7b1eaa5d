/*
 * Declares a single-method callback that receives a File once it is available.
 */
package io.callback;

import java.io.File;

public interface FileCallback {
    void onFileAvailable(File file);
}
