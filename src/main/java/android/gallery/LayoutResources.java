/*
 * Re-exports the photo viewer's two layout ids from the app's R class as constants, so viewer code
 * needs no import of that class.
 */
package android.gallery;

import com.pridano.edu.R;

/**
 * The photo viewer's layouts.
 */
public final class LayoutResources {

    public static final int view_photo_view = R.layout.view_photo_view;
    public static final int fragment_photo_view = R.layout.fragment_photo_view;

    private LayoutResources() {
    }
}
