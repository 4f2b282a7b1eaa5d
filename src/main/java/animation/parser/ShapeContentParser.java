package animation.parser;

import java.io.EOFException;

import animation.core.Composition;
import animation.json.JsonReader;
import animation.keyframe.ShapeKeyframe;
import animation.utils.Utils;
import app.animation.Keyframe;

abstract class ShapeContentParser {

    /**
     * Parses a keyframe; it is treated as animated when the value starts with a JSON object.
     */
    static ShapeKeyframe parse(JsonReader reader, Composition composition) throws EOFException {
        // Peeking consumes nothing, so the keyframe parser still reads the whole value, object or
        // not.
        boolean hasObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;

        Keyframe k = AnimatableValueParser.parseKeyframe(reader, composition, Utils.scale(), ShapeFillParser.INSTANCE, hasObject, false);
        return new ShapeKeyframe(composition, k);
    }
}
