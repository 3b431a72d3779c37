/*
 * Maps FileIO onto the app's private file storage by file name.
 */
package com.sarath.framework.implementation;

import android.content.Context;

import com.sarath.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's own storage.
 */
class AndroidFileIO implements FileIO {
    private final Context context;

    AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readFile(String file) throws IOException {
        // A missing file throws FileNotFoundException, which is an IOException.
        return context.openFileInput(file);
    }

    @Override
    public OutputStream writeFile(String file) throws IOException {
        // MODE_PRIVATE replaces any existing content rather than appending to it.
        return context.openFileOutput(file, Context.MODE_PRIVATE);
    }
}
