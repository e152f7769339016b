/*
 * Runs one permission request in three steps. start drops permissions that are already granted and
 * decides whether the rationale handler goes first. execute launches PermissionActivity for
 * whatever is still denied, and onRequestPermissionsResult reports to the listener once that
 * activity answers. Each step checks the permissions again instead of keeping an earlier list, so
 * grants made in between are honoured. The setters must be called before start, and with no
 * listener set the outcome is dropped.
 */
package android.left.permission.base;

import android.content.Context;
import android.left.permission.base.activity.ContextPermissionHelper;
import android.left.permission.base.activity.PermissionHelper;

import app.permissions.core.request.PermissionListener;
import app.permissions.core.request.PermissionRequest;
import app.permissions.core.request.RationaleHandler;
import app.permissions.core.request.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for the permissions not yet granted. Where the system says a rationale is due, the
 * rationale handler is asked first and the request goes on when it executes its callback. The
 * listener hears onGranted with every permission, or onDenied with those still refused.
 */
public class DefaultPermissionRequest implements PermissionRequest, ResultCallback,
        PermissionActivity.RequestListener {

    private final Context context;
    private final PermissionHelper helper;
    /**
     * Empty until permissions is called. A fresh request's start therefore finds nothing denied
     * and reports onGranted with an empty list, if a listener is set.
     */
    private String[] permissions = new String[0];
    private RationaleHandler rationaleHandler;
    private PermissionListener permissionListener;

    public DefaultPermissionRequest(Context context) {
        this.context = context;
        this.helper = new ContextPermissionHelper(context);
    }

    @Override
    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @Override
    public PermissionRequest setRationaleHandler(RationaleHandler listener) {
        this.rationaleHandler = listener;
        return this;
    }

    @Override
    public PermissionRequest setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
        return this;
    }

    @Override
    public void start() {
        List<String> denied = PermissionUtils.getDeniedPermissions(context, permissions);
        // Nothing to ask: the listener hears onGranted at once, and no activity is started.
        if (denied.isEmpty()) {
            onRequestPermissionsResult();
            return;
        }
        List<String> rationale = new ArrayList<String>();
        for (String permission : denied) {
            // Only the permissions the system wants explained are passed to the handler; the
            // others are asked for together with them later.
            if (helper.shouldShowRationale(permission)) {
                rationale.add(permission);
            }
        }
        // Without a handler, the prompt is shown directly even when a rationale is due. Example:
        // two denied permissions, one of them needing a rationale, with a handler set: the handler
        // gets a one-item list, and both permissions are asked for once it calls execute.
        if (!rationale.isEmpty() && rationaleHandler != null) {
            rationaleHandler.onRequestResult(context, rationale, this);
        } else {
            execute();
        }
    }

    /**
     * Goes on with the request: shows the system prompt for the permissions still denied.
     */
    @Override
    public void execute() {
        // Checked again because the user may have granted some permissions while the rationale was
        // shown.
        List<String> denied = PermissionUtils.getDeniedPermissions(context, permissions);
        // Passing this registers the request as the activity's listener, so
        // onRequestPermissionsResult below runs once the user answers.
        helper.startActivity(PermissionActivity.createIntent(context, denied.toArray(new String[0]), this));
    }

    @Override
    public void onRequestPermissionsResult() {
        if (permissionListener == null) {
            return;
        }
        List<String> denied = PermissionUtils.getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            // Reports every requested permission, not just those granted in the prompt, as a new
            // list.
            permissionListener.onGranted(new ArrayList<String>(Arrays.asList(permissions)));
        } else {
            // Permissions granted in the prompt are left out; only those still refused are listed.
            permissionListener.onDenied(denied);
        }
    }
}
