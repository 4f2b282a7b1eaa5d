/*
 * Opens a share chooser that sends the given uri as a stream, together with a text message ending
 * in the app's store link built from the package name.
 */
package app.recordings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShareUtilsKt {
  public static final void shareApp(Context context, Uri uri) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(uri, "uri");
    Intent intent = new Intent("android.intent.action.SEND");
    StringBuilder text = new StringBuilder();
    text.append("You can lock important apps and protect your media under vault.\n Download it here: https://play.google.com/store/apps/details?id=");
    text.append(context.getPackageName());
    String message = text.toString();
    intent.setType("application/octet-stream");
    intent.setType("*/*");
    // Receivers get read access to the shared uri.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.putExtra("android.intent.extra.STREAM", uri);
    intent.putExtra("android.intent.extra.TEXT", message);
    context.startActivity(Intent.createChooser(intent, "send"));
  }
}
