// Stand-in for the share library's share, which no registry serves: only what BackupFragment calls.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class O00000o0 {
    private final Activity activity;
    private final String contentType;
    private final Uri fileUri;
    private final String title;

    O00000o0(Activity activity, String contentType, Uri fileUri, String title) {
        this.activity = activity;
        this.contentType = contentType;
        this.fileUri = fileUri;
        this.title = title;
    }

    /**
     * Opens the system chooser, with the title, over an ACTION_SEND of the file.
     */
    public void O000000o() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(contentType)
                .putExtra(Intent.EXTRA_STREAM, fileUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
