/*
 * Detects the ROM by reading system properties through the getprop shell command. isFlymeRom reads
 * the build display id and reports true when it contains "flyme" in any letter case. An empty or
 * unreadable id gives false.
 */
package rom.permission;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class RomUtils {
   // Reads a system property through the getprop command
   public static String getSystemProperty(String name) {
      BufferedReader reader = null;

      try {
         Process process = Runtime.getRuntime().exec("getprop " + name);
         reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
         // Only the first line of output is returned; it is null when the command prints nothing.
         String line = reader.readLine();
         reader.close();
         return line;
      } catch (IOException e) {
         Log.e("Utils", "Unable to read sysprop " + name, e);
         // A failed exec or read yields null, which isFlymeRom treats like an empty value.
         return null;
      } finally {
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
               Log.e("Utils", "Exception while closing InputStream", e);
            }
         }
      }
   }

   public static boolean isFlymeRom() {
      String displayId = getSystemProperty("ro.build.display.id");
      if (TextUtils.isEmpty(displayId)) {
         return false;
      } else {
         boolean isFlyme;
         // For example, "Flyme 8.1" fails the exact check but lowercases to contain "flyme", so it
         // counts.
         if (!displayId.contains("flyme") && !displayId.toLowerCase().contains("flyme")) {
            isFlyme = false;
         } else {
            isFlyme = true;
         }

         return isFlyme;
      }
   }
}
