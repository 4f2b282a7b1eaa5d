/*
 * Sits in Lottie's own parser package so that it can reach the package-private
 * AnimatableValueParser and KeyframeParser. Each method forwards its arguments unchanged and
 * returns that parser's result. Any IOException from the JsonReader passes straight through to the
 * caller.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

/** Opens Lottie's package-private property and keyframe parsers to the copies in animation.parser. */
public final class PropertyParser {
    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parseInteger(reader, composition);
    }

    public static AnimatableShapeValue parseShapeData(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.parseShapeData(reader, composition);
    }

    /**
     * scale, the value parser and both flags go to KeyframeParser.parse exactly as given.
     */
    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean animated, boolean multiDimensional) throws IOException {
        return KeyframeParser.parse(reader, composition, scale, valueParser, animated, multiDimensional);
    }
}
