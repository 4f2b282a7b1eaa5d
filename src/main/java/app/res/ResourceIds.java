/*
 * Two fixed integer ids named for small and large padding.
 */
package app.res;

public abstract class ResourceIds {

   public static final int paddingSmall = 2131166035;
   public static final int paddingLarge = 2131166036;
}
