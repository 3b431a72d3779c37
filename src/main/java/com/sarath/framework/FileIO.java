/*
 * Opens named files for reading or writing; the caller owns the returned streams and must close
 * them.
 */
package com.sarath.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    InputStream readFile(String file) throws IOException;

    OutputStream writeFile(String file) throws IOException;
}
