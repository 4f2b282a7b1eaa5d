// Stand-in for the LocaleText widget library's LocaleTextButton (not served here): a plain button; its
// text comes from resources, which already follow the app's locale.
package metalurgus.github.com.lib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class LocaleTextButton extends AppCompatButton {
    public LocaleTextButton(Context context) {
        super(context);
    }

    public LocaleTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocaleTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
