/*
 * Abstract ConstraintLayout base that also implements LayoutContract; its constructor passes no
 * context or attributes to the parent.
 */
package ui.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.LayoutContract;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
   public static boolean flag;

   protected BaseConstraintLayout() {
      super(null, null);
   }
}
