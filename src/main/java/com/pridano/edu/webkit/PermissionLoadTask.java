/*
 * Runnable that parses permission JSON into a WebkitPermission and asks the BridgeMethodChecker
 * singleton to check the requested names. It then replies to the page by formatting
 * webkit_action_callback with the action and the check result and loading that into the bridge's
 * webkit.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.WebkitPermission;

import app.net.client.JsonHelper;
import com.pridano.edu.util.BridgeMethodChecker;
import com.pridano.edu.R;

class PermissionLoadTask implements Runnable {

  final JsBridge bridge;
  final String permissionJson;

  PermissionLoadTask(JsBridge bridge, String permissionJson) {
    this.bridge = bridge;
    this.permissionJson = permissionJson;
  }

  @Override
  public void run() {
    WebkitPermission webkitPermission = JsonHelper.fromJsonType(this.permissionJson,
        new PermissionTypeToken(this).getType());
    // When parsing yields null, the task ends and no reply is sent to the page.
    if (webkitPermission == null) {
      return;
    }
    final String permissions = BridgeMethodChecker.getInstance()
        .checkMethods(webkitPermission.name);
    // The check above runs even when webkit is null; only the reply is skipped then.
    if (bridge.webkit != null) {
      final String jsPermission = bridge.context.getString(R.string.webkit_action_callback,
          webkitPermission.action, permissions);
      bridge.webkit.loadUrl(jsPermission);
    }
  }
}
