/*
 * Wraps one path keyframe for a composition by delegating the parsing to the shared keyframe
 * parser with the path value parser and the display scale.
 */
package animation.parser;

import java.io.IOException;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.PropertyParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

abstract class ShapeContentParser {

    /**
     * Parses a keyframe; it is treated as animated when the value starts with a JSON object.
     */
    static PathKeyframe parse(JsonReader reader, LottieComposition composition) throws IOException {
        // peek only inspects the next token without consuming it, so the keyframe parser still
        // sees the whole value.
        boolean hasObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;

        // Values are scaled by the device density, and the last argument is false in every call.
        Keyframe k = PropertyParser.parseKeyframe(reader, composition, Utils.dpScale(), PathParser.INSTANCE, hasObject, false);
        return new PathKeyframe(composition, k);
    }
}
