/*
 * Declares two operations: attaching a LottieValueCallback to a property, and resolving a KeyPath
 * at a depth into an accumulator list.
 */
package drawing;

import java.util.List;

import com.airbnb.lottie.model.KeyPath;

import com.airbnb.lottie.value.LottieValueCallback;

public interface ValueCallbackHost {
    void addValueCallback(Object property, LottieValueCallback callback);

    void resolveKeyPath(KeyPath keyPath,
                        int depth,
                        List accumulator,
                        KeyPath currentPartialKeyPath);
}
