package app.attrs;

import com.github.siyamed.shapeimageview.R;

public abstract class ThemeAttrs
{
   public static final int[] attrIds;
   public static final int attrIndex;

   static {
      // Position of siSquare in attrIds.
      attrIndex = R.styleable.ShaderImageView_siSquare;
      // The thirteen attributes of the shape image views (android-shape-imageview).
      attrIds = R.styleable.ShaderImageView;
   }
}
