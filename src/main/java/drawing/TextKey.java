/*
 * Immutable data for one glyph: its elements, size and width under a character, font name and
 * family. Only character, family and name feed the hash.
 */
package drawing;

import java.util.List;

/**
 * Data for a single character; hashed by character, family and name.
 */
public class TextKey {
    private final List elements;
    private final char character;
    private final double size;
    private final double width;
    private final String name;
    private final String family;

    public TextKey(List elements, char character, double size, double width, String name, String family) {
        this.elements = elements;
        this.character = character;
        this.size = size;
        this.width = width;
        this.name = name;
        this.family = family;
    }

    /**
     * family and name must be non-null or hashCode throws. Example: 'A' (65), family "x" (120) and
     * name "y" (121) give 31*65+120=2135, then 31*2135+121=66306. Large values wrap in int.
     */
    public static int computeHash(char character, String family, String name) {
        int result = character;
        result = 31 * result + family.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    public List getElements() {
        return elements;
    }

    public double getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        return computeHash(character, family, name);
    }
}
