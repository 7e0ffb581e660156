// Stand-in for the share library's share and its builder, which no registry serves: only what BackupFragment calls.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class Share2 {
    private final Activity activity;
    private final String contentType;
    private final Uri fileUri;
    private final String title;

    Share2(Activity activity, String contentType, Uri fileUri, String title) {
        this.activity = activity;
        this.contentType = contentType;
        this.fileUri = fileUri;
        this.title = title;
    }

    /**
     * Opens the system chooser, with the title, over an ACTION_SEND of the file.
     */
    public void shareBySystem() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(contentType)
                .putExtra(Intent.EXTRA_STREAM, fileUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, title));
    }

    /** A builder for a share from an activity. */
    public static final class Builder {
        private final Activity activity;
        private String contentType;
        private Uri fileUri;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The content type. */
        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /** The file to share. */
        public Builder setShareFileUri(Uri fileUri) {
            this.fileUri = fileUri;
            return this;
        }

        /** The chooser's title. */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Share2 build() {
            return new Share2(activity, contentType, fileUri, title);
        }
    }
}
