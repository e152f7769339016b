/*
 * Butter Knife style binder: the constructor fills ImageHolder.image from the holder's view by id,
 * and unbind nulls it again.
 */
package com.pridano.edu.ui.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ImagesAdapter$ImageHolder_ViewBinding implements Unbinder {

    private ImagesAdapter.ImageHolder target;

    public ImagesAdapter$ImageHolder_ViewBinding(ImagesAdapter.ImageHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImagesAdapter.ImageHolder target = this.target;
        // unbind works once. It clears this.target below, so a second call finds null and throws.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.image = null;
    }

}
