// Stand-in for the LocaleText widget library's LocaleTextTextView (not served here): a plain text view;
// its text comes from resources, which already follow the app's locale.
package metalurgus.github.com.lib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LocaleTextTextView extends AppCompatTextView {
    public LocaleTextTextView(Context context) {
        super(context);
    }

    public LocaleTextTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocaleTextTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
