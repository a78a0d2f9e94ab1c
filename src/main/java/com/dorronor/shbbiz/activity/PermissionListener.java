package com.dorronor.shbbiz.activity;

import java.util.List;

/**
 * Callback for a runtime permission request; onDenied receives the permissions that were refused.
 */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermission);
}
