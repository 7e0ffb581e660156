// Stand-in for the file-picker library's starter, which no registry serves: only what BackupFragment calls.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.regex.Pattern;

public class O000000o {
    private Activity activity;
    private int requestCode;
    private String path;
    private Pattern filter;

    public O000000o O000000o(Activity activity) {
        this.activity = activity;
        return this;
    }

    public O000000o O000000o(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The folder the picker lists. */
    public O000000o O000000o(String path) {
        this.path = path;
        return this;
    }

    /** Only the files whose names match are listed. */
    public O000000o O000000o(Pattern filter) {
        this.filter = filter;
        return this;
    }

    /** Starts the picker for a result with the request code. */
    public void O000000o() {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_PATH, path)
                .putExtra(FilePickerActivity.EXTRA_FILTER, filter.pattern());
        activity.startActivityForResult(intent, requestCode);
    }
}
