// Stand-in for the share library's file helper, which no registry serves: only what BackupFragment calls.
package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /**
     * The Uri to share a file by: a file Uri, whatever the content type.
     */
    public static Uri getFileUri(Context context, String contentType, File file) {
        return Uri.fromFile(file);
    }
}
