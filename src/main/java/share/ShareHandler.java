/*
 * Abstract sharer that takes ShareInfo and performs one share.
 */
package share;

import android.content.Context;
import android.social.domain.ShareInfo;

public abstract class ShareHandler {

    /**
     * The Context argument is accepted but not stored.
     */
    public ShareHandler(Context context) {

    }

    public abstract void share(ShareInfo shareInfo);
}
