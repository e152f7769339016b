/*
 * Immutable pair of a display label and the launch Intent that buildNavigationItems creates for
 * one installed app.
 */
package map.navigation;

import android.content.Intent;

/*
 * 导航选项
 *
 * */
public class NavigationItem {
    private final CharSequence title;
    private final Intent intent;

    public NavigationItem(CharSequence title, Intent intent) {
        this.title = title;
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public CharSequence getTitle() {
        return title;
    }
}
