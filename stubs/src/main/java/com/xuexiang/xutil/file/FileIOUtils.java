// Stand-in for XUtil's FileIOUtils: writes bytes to a file, making its folders.
package com.xuexiang.xutil.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean writeFileFromBytesByStream(String filePath, byte[] bytes) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Null bytes throw a NullPointerException here rather than giving false as XUtil does.
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
