// Stand-in for the maker's base library (stark.common, not served by any registry): permission requests through utilcodex.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public final class StkPermissionHelper {
    /**
     * The maker's name for reading and saving pictures and videos.
     */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final List<String> permissions = new ArrayList<>();
    private ACallback callback;

    public static StkPermissionHelper permission(String... names) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String name : names) {
            if (!ACCESS_IMAGE_VIDEO.equals(name)) {
                helper.permissions.add(name);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                helper.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                helper.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    helper.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
        return helper;
    }

    /**
     * The text that explains the request; the system dialog shows its own.
     */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions.toArray(new String[0])).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }).request();
    }

    public abstract static class ACallback {
        public void onGranted() {
        }

        public void onDenied() {
        }
    }
}
