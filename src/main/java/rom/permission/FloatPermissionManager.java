/*
 * Answers whether the app may draw overlays by delegating to a per-ROM strategy. The strategy is
 * chosen once, when the single instance is first created: a Flyme ROM gets FlymeStrategy, and any
 * other ROM gets DefaultStrategy. isOpAllowed is a separate static check of one app-op for this
 * package.
 */
package rom.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.util.Log;

import rom.strategy.DefaultStrategy;
import rom.strategy.FlymeStrategy;

public class FloatPermissionManager {
   private static FloatPermissionManager instance = null;
   private Strategy strategy;

   private FloatPermissionManager() {
      if (RomUtils.isFlymeRom()) {
         this.strategy = new FlymeStrategy();
      } else {
         this.strategy = new DefaultStrategy();
      }

   }

   /**
    * Creates the single instance on the first call and returns it afterwards, so the strategy
    * stays fixed for the process.
    */
   public static FloatPermissionManager getInstance() {
      if (instance == null) {
         instance = new FloatPermissionManager();
      }

      return instance;
   }

   /**
    * Asks AppOpsManager for the mode of op for the calling uid and this package, and returns true
    * only when the mode equals MODE_ALLOWED. Any failure, such as a missing method or a null
    * result, is logged and yields false.
    */
   public static boolean isOpAllowed(Context context, int op) {
      AppOpsManager appOps = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);

      try {
         boolean allowed = false;
         // AppOpsManager.checkOp is not public API, so it is called through reflection
         Integer mode = (Integer)AppOpsManager.class.getDeclaredMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOps, new Object[]{Integer.valueOf(op), Binder.getCallingUid(), context.getPackageName()});
         if(mode.intValue() == AppOpsManager.MODE_ALLOWED){allowed = true;}
         return allowed;
      } catch (Exception e) {
         Log.e("FloatPermissionCompat", Log.getStackTraceString(e));
         return false;
      }
   }

   public boolean hasOverlayPermission(Context context) {
      return this.strategy.checkOverlay(context);
   }

   public boolean isSupported() {
      return this.strategy.isSupported();
   }

   /**
    * Implemented per ROM; the manager forwards hasOverlayPermission and isSupported to it
    * unchanged.
    */
   public interface Strategy {
      boolean checkOverlay(Context context);

      boolean isSupported();
   }
}
