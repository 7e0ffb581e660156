// Stand-in for the share library's builder, which no registry serves: only what BackupFragment calls.
package gdut.bsx.share2;

import android.app.Activity;
import android.net.Uri;

public final class O00000Oo {
    private final Activity activity;
    private String contentType;
    private Uri fileUri;
    private String title;

    private O00000Oo(Activity activity) {
        this.activity = activity;
    }

    /** A builder for a share from this activity. */
    public static O00000Oo O00000Oo(Activity activity) {
        return new O00000Oo(activity);
    }

    /** The content type. */
    public O00000Oo O000000o(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /** The file to share. */
    public O00000Oo O000000o(Uri fileUri) {
        this.fileUri = fileUri;
        return this;
    }

    /** The chooser's title. */
    public O00000Oo O00000Oo(String title) {
        this.title = title;
        return this;
    }

    public O00000o0 O000000o() {
        return new O00000o0(activity, contentType, fileUri, title);
    }
}
