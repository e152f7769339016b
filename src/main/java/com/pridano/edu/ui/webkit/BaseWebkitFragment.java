/*
 * Base fragment that owns a web view, an image upload presenter and an image picker, and sends
 * uploaded images back into the page. Subclasses supply the web view through createWebView, and
 * onActivityCreated then builds the presenter and the picker, so all three are null before it
 * runs. A picker opened through dialogCallback returns via onActivityResult to pickCallback, which
 * starts the upload. The presenter then calls showImage, which runs the page's imgload script with
 * the image as JSON.
 */
package com.pridano.edu.ui.webkit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.edu.business.domain.Image;
import android.os.Bundle;
import android.webkit.WebView;

import app.picker.ImagePicker;
import app.net.client.JsonHelper;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.image.ImageUploadPresenter;
import com.pridano.edu.presenter.image.ImageView2;
import com.pridano.edu.util.ImagePickerDialog;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebkitFragment extends BaseFragment implements ImageView2 {

    protected WebView webkit;

    ImageUploadPresenter imageHelper;
    ImagePickerDialog permissionHelper;

    private final ImagePicker.PickerCallback pickCallback = new GalleryPickCallback(this);
    protected final ShowDialogListener dialogCallback = new DialogCallback(this);

    /**
     * Example: extras x gives javascript:imgload('x'); the text is placed inside the single quotes
     * as it is.
     */
    private String buildImgloadScript(String extras) {
        return "javascript:imgload('" + extras + "')";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webkit = createWebView();
        imageHelper = new ImageUploadPresenter(getContext(), this);

        final ImagePickerDialog.ImagePickerBuilder builder = new ImagePickerDialog.ImagePickerBuilder(this);
        builder.setResultCallback(pickCallback);
        permissionHelper = builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker helper exists only after onActivityCreated, so results that arrive earlier
        // are ignored; a true return ends handling here.
        if (permissionHelper != null) {
            if (permissionHelper.onActivityResult(requestCode, resultCode, data))
                return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imageHelper != null)
            imageHelper.destroy();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * The JSON object carries two keys: imageKey holds the image's key and headImage holds its
     * URL.
     */
    private String buildImageJson(Image image) {
        final Map<String, String> result = new HashMap<>();
        result.put("imageKey", image.imageKey);
        result.put("headImage", image.imageUrl);
        return JsonHelper.toJson(result);
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void showImage(Image image) {
        // Does nothing while the web view is not yet created or when the presenter passes no
        // image.
        if (webkit != null && image != null) {
            final String json = buildImageJson(image);
            final String shellScript = buildImgloadScript(json);
            android.webkit.JsEvaluator.evaluate(webkit, shellScript, null);
        }
    }

    protected abstract WebView createWebView();

    public interface ShowDialogListener {
        void showDialog();
    }
}
