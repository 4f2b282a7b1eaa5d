// Stand-in for TedPermission's normal API (io.github.ParkSangGwon:tedpermission-normal; its core part
// is not served here): reports granted at once when every permission is held, otherwise asks Android
// through TedPermissionActivity.
package com.gun0912.tedpermission.normal;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TedPermission {
    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private PermissionListener listener;
        private String[] permissions = new String[0];
        private int deniedMessage;

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(int stringRes) {
            this.deniedMessage = stringRes;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            Context context = TedPermissionProvider.context;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // With no permissions set, this stub reports granted, whereas TedPermission throws
            // IllegalArgumentException when no permissions or no listener are set.
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
            } else if (context == null) {
                listener.onPermissionDenied(Arrays.asList(permissions));
            } else {
                TedPermissionActivity.startActivity(context, missing.toArray(new String[0]), deniedMessage, listener);
            }
        }
    }
}
