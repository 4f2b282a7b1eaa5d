package drawing;

import java.util.List;

import drawing.e_2;

import app.animation.c_2;

public interface ValueCallbackHost {
    void addValueCallback(Object property, c_2 callback);

    /**
     * Matches are added to the caller-supplied accumulator list rather than returned.
     */
    void resolveKeyPath(e_2 keyPath,
                        int depth,
                        List accumulator,
                        e_2 currentPartialKeyPath);
}
