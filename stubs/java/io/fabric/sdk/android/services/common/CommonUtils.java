// Stand-in for part of a crash-reporting SDK that no registry serves: identifier helpers.
package io.fabric.sdk.android.services.common;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** A SHA-1 hex identifier of the strings, nulls left out. */
    public static String createInstanceIdFrom(String[] parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            for (String part : parts) {
                if (part != null) {
                    digest.update(part.getBytes(StandardCharsets.UTF_8));
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's build id, its string resource build_id; empty when it has none. */
    public static String resolveBuildId(Context context) {
        int id = context.getResources().getIdentifier("build_id", "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
