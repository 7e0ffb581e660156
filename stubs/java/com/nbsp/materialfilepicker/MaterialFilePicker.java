// Stand-in for the file-picker library's starter, which no registry serves: only what BackupFragment calls.
package com.nbsp.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.regex.Pattern;

public class MaterialFilePicker {
    private Activity activity;
    private int requestCode;
    private String path;
    private Pattern filter;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The folder the picker lists. */
    public MaterialFilePicker withPath(String path) {
        this.path = path;
        return this;
    }

    /** Only the files whose names match are listed. */
    public MaterialFilePicker withFilter(Pattern filter) {
        this.filter = filter;
        return this;
    }

    /** Starts the picker for a result with the request code. */
    public void start() {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_PATH, path)
                .putExtra(FilePickerActivity.EXTRA_FILTER, filter.pattern());
        activity.startActivityForResult(intent, requestCode);
    }
}
