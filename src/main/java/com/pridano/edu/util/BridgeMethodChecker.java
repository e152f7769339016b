/*
 * Reports which bridge method names in a comma-separated request are on a fixed allow-list, as a
 * JSON object mapping each name to true or false. The constructor fills the list, isAllowedMethod
 * scans it, and checkMethods splits the request, checks each piece and serializes the map with
 * Gson.
 */
package com.pridano.edu.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

public class BridgeMethodChecker {
    /**
     * Names accepted by isAllowedMethod; filled once per instance in the constructor and not
     * changed afterwards.
     */
    private List<String> allowedMethods = new ArrayList<>();

    private BridgeMethodChecker() {
        allowedMethods.add("refreshWebView");
        allowedMethods.add("showToast");
        allowedMethods.add("closeWindow");
        allowedMethods.add("route");
        allowedMethods.add("startGallery");
        allowedMethods.add("resultRefresh");
        allowedMethods.add("refreshEnable");
        allowedMethods.add("addZone");
        allowedMethods.add("share");
        allowedMethods.add("forResult");
        allowedMethods.add("postRefreshIndexMessageUI");
        allowedMethods.add("startPage");
        allowedMethods.add("setUserValues");
        allowedMethods.add("getUserValues");
        allowedMethods.add("refreshStudentInfos");
        allowedMethods.add("showPictureDialog");
        allowedMethods.add("inflateMenu");
        allowedMethods.add("inflateCustomMenu");
    }

    public static BridgeMethodChecker getInstance() {
        // Each call builds and fills a new checker, so no instance is shared.
        return new BridgeMethodChecker();
    }

    private boolean isAllowedMethod(String requestMethod) {
        // Linear scan with TextUtils.equals, so matching is exact and case-sensitive: "Route" or "
        // route" gives false.
        for (int i = 0; i < allowedMethods.size(); i++) {
            if (TextUtils.equals(requestMethod, allowedMethods.get(i))) {
                return true;
            }
        }
        return false;
    }

    public String checkMethods(String methodsJson) {
        Map<String, Boolean> result = new HashMap<>();
        // Null or empty input yields "{}". Pieces are not trimmed, so "route, share" maps " share"
        // to false; empty pieces from ",," are skipped.
        if (!TextUtils.isEmpty(methodsJson)) {
            String[] methods = methodsJson.split(",");
            // A single name without a comma is checked on its own. Example: "route,foo"
            // gives {"route":true,"foo":false}; duplicate names collapse to one key.
            if (methods.length > 0) {
                for (String method : methods) {
                    if (!TextUtils.isEmpty(method)) {
                        result.put(method, isAllowedMethod(method));
                    }
                }
            }
        }
        Gson gson = new Gson();
        return gson.toJson(result);
    }
}
