/*
 * Groups fixed attribute resource ids into nine public arrays by the kind of view setting they
 * cover. Each array lists its ids in ascending order. Values read through such an array are
 * indexed by position, so inserting, removing or reordering an entry shifts every later index.
 */
package theme.attrs;

/**
 * Holds styleable attribute id arrays.
 */
public abstract class StyleableIds {

    /**
     * Six ids.
     */
    public static final int[] layoutAttrs = new int[]{
        2130968648,
        2130969186,
        2130969306,
        2130969310,
        2130969311,
        2130969312
    };

    /**
     * Six ids with consecutive values.
     */
    public static final int[] colorAttrs = new int[]{
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583
    };

    /**
     * Ten ids, with a gap between the second and third entries.
     */
    public static final int[] dimenAttrs = new int[]{
        2130969110,
        2130969111,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122
    };

    /**
     * Forty ids. The first four are much smaller values than the rest, and ascending order keeps
     * them at the front.
     */
    public static final int[] viewAttrs = new int[]{
        16842931,
        16842964,
        16842973,
        16843039,
        2130968725,
        2130969012,
        2130969013,
        2130969036,
        2130969048,
        2130969202,
        2130969263,
        2130969265,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969286,
        2130969288,
        2130969290,
        2130969291,
        2130969523,
        2130969589,
        2130969590,
        2130969591,
        2130969592,
        2130969766,
        2130969774,
        2130969921,
        2130969922,
        2130969923,
        2130969924,
        2130970102
    };

    /**
     * Fifteen ids with consecutive values.
     */
    public static final int[] shapeAttrs = new int[]{
        2130969644,
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969650,
        2130969651,
        2130969652,
        2130969653,
        2130969654,
        2130969655,
        2130969656,
        2130969657,
        2130969658
    };

    /**
     * Twenty-eight ids with consecutive values.
     */
    public static final int[] textAttrs = new int[]{
        2130969853,
        2130969854,
        2130969855,
        2130969856,
        2130969857,
        2130969858,
        2130969859,
        2130969860,
        2130969861,
        2130969862,
        2130969863,
        2130969864,
        2130969865,
        2130969866,
        2130969867,
        2130969868,
        2130969869,
        2130969870,
        2130969871,
        2130969872,
        2130969873,
        2130969874,
        2130969875,
        2130969876,
        2130969877,
        2130969878,
        2130969879,
        2130969880
    };

    /**
     * Ten ids.
     */
    public static final int[] buttonAttrs = new int[]{
        2130968762,
        2130968965,
        2130969053,
        2130969180,
        2130969199,
        2130969496,
        2130969532,
        2130969618,
        2130969895,
        2130969896
    };

    /**
     * Two ids, both smaller than the ids in the other app-range arrays.
     */
    public static final int[] sliderAttrs = new int[]{
        2130773129,
        2130773284
    };

    /**
     * Sixteen ids. The three small values come first, followed by thirteen larger ones.
     */
    public static final int[] toolbarAttrs = new int[]{
        16842904,
        16843088,
        16843296,
        2130968671,
        2130968672,
        2130968967,
        2130969216,
        2130969235,
        2130969236,
        2130969747,
        2130969748,
        2130969749,
        2130969754,
        2130970131,
        2130970152,
        2130970153
    };

    /**
     * Three ids, with a gap after the first.
     */
    public static final int[] chipAttrs = new int[]{
        2130969181,
        2130969183,
        2130969184
    };

}
