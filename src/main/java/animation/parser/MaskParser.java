/*
 * Builds a Mask from one JSON object by reading opacity and path through the shared property
 * parsers, a one-letter mode code and an inverted flag, and skipping any other key.
 */
package animation.parser;

import java.io.IOException;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.parser.PropertyParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;

abstract class MaskParser {

  static Mask parse(JsonReader reader, LottieComposition composition) throws IOException {
    Mask.MaskMode maskMode = null;
    AnimatableShapeValue maskPath = null;
    AnimatableIntegerValue opacity = null;
    boolean inverted = false;
    // This method opens and closes the object itself, so the reader must sit at the object's start
    // and ends just past it.
    reader.beginObject();
    while (reader.hasNext()) {
      String nm = reader.nextName();
      switch (nm) {
        case "o":
          opacity = PropertyParser.parseInteger(reader, composition);
          break;
        case "pt":
          maskPath = PropertyParser.parseShapeData(reader, composition);
          break;
        case "mode":
          String modeName = reader.nextString();
          // The letters a, i, n and s select add, intersect, none and subtract; any other string
          // is logged and becomes add.
          switch (modeName) {
            case "a":
              maskMode = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "i":
              // The warning is stored on the composition so it travels with the parsed animation,
              // yet the mode set below stays intersect.
              composition.addWarning(
                  "Animation contains intersect masks. They are not supported but will be treated like add masks.");
              maskMode = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            case "n":
              maskMode = Mask.MaskMode.MASK_MODE_NONE;
              break;
            case "s":
              maskMode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            default:
              Logger.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
              maskMode = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;
        case "inv":
          inverted = reader.nextBoolean();
          break;
        default:
          // nextName has already consumed the key, so only its value needs skipping.
          reader.skipValue();
      }
    }
    reader.endObject();

    // A key that never appears leaves mode, path or opacity null and inverted false.
    return new Mask(maskMode, maskPath, opacity, inverted);
  }
}
