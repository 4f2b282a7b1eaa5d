/*
 * Reads the name, an integer mode id and a hidden flag from one JSON object into a MergePaths,
 * skipping every other key.
 */
package animation.parser;

import java.io.IOException;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

abstract class LayerHeaderParser {

    static MergePaths parse(JsonReader reader) throws IOException {
        String layerName = null;
        MergePaths.MergePathsMode matteType = null;
        boolean hidden = false;

        // The caller must open the object before this loop and close it after, because the loop
        // only consumes names until none remain.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0: layerName = reader.nextString();break;
                case 1: matteType = MergePaths.MergePathsMode.forId(reader.nextInt());break;
                case 2: hidden = reader.nextBoolean();break;
                // An unmatched name is still pending here, so both the name and its value must be
                // skipped to reach the next key.
                default: reader.skipName();reader.skipValue();
            }
        }
        return new MergePaths(layerName, matteType, hidden);
    }

  /**
   * selectName returns the position of the matched name, so the order here must match cases 0, 1
   * and 2 above.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");
}
