/*
 * Gson TypeToken subclass whose getType() yields WebkitPermission, so PermissionLoadTask can parse
 * its JSON into that type.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.WebkitPermission;

class PermissionTypeToken extends com.google.gson.reflect.TypeToken<WebkitPermission> {
  final PermissionLoadTask task;

  PermissionTypeToken(PermissionLoadTask task) {
    this.task = task;
  }
}
