/*
 * A CompatWebView whose five constructors each call super first and then setup. That order means
 * the removal always acts on a fully built view. setup strips three named JavaScript interfaces on
 * older platform levels.
 */
package android.webkit;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

public class SafeCompatWebView extends CompatWebView {

    public SafeCompatWebView(Context context){
        super(context);
        setup();
    }

    public SafeCompatWebView(Context context, AttributeSet attrs){
        super(context, attrs);
        setup();
    }

    public SafeCompatWebView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        setup();
    }
    
    @TargetApi(21)
    public SafeCompatWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    @TargetApi(11)
    public SafeCompatWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing){
        super(context, attrs, defStyleAttr, privateBrowsing);
        setup();
    }

    /**
     * A single hook shared by all constructors, so every construction path applies the same
     * removal.
     */
    private void setup(){
        removeSearchBoxJavaBridge();
    }

    /** Removes the "searchBoxJavaBridge_", "accessibility" and "accessibilityTraversal" interfaces on API levels 11 to 16. */
    private void removeSearchBoxJavaBridge(){
        // The lower bound matters because removeJavascriptInterface only exists from API 11. For
        // example, level 10 skips, 16 removes, and 17 skips.
        if(Build.VERSION.SDK_INT<17 && Build.VERSION.SDK_INT>=11){
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

}
