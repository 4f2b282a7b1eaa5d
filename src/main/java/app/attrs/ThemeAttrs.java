package app.attrs;

import app.R;

public abstract class ThemeAttrs
{
   public static final int[] attrIds;
   public static final int attrIndex;

   static {
      // 8 is the position of linkTextHighlight in attrIds.
      attrIndex = 8;
      // Thirteen attributes. Reordering them shifts every later position.
      attrIds = new int[] { R.attr.colorOnPrimarySecondary, R.attr.colorWindowBackground, R.attr.colorOnWindowBackground, R.attr.colorSurfaceBackground, R.attr.colorHighlight, R.attr.colorActivated, R.attr.colorOnActivated, R.attr.progressBarTint, R.attr.linkTextHighlight, R.attr.errorColor, R.attr.errorStatusColor, R.attr.thumbnailTextColor, R.attr.thumbnailSubtextColor };
   }
}
