// Stand-in for the file-picker library's screen, which no registry serves: lists the files of a
// folder whose names match a filter and returns the path of the one picked.
package com.nbsp.materialfilepicker;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Pattern;

public class FilePickerActivity extends ListActivity {
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_FILTER = "filter";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Pattern filter = Pattern.compile(getIntent().getStringExtra(EXTRA_FILTER));
        // Lists only the matching files of the one folder and offers no way into subfolders,
        // unlike the library's picker, which browses directories.
        files = new File(getIntent().getStringExtra(EXTRA_PATH))
                .listFiles(file -> file.isFile() && filter.matcher(file.getName()).matches());
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        setTitle(getIntent().getStringExtra(EXTRA_PATH));
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, files[position].getPath()));
        finish();
    }
}
