// Stand-in for the maker's common library (not served): copies a private picture into the album.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.OutputStream;

public class FileP2pUtil {

    /**
     * Inserts a MediaStore picture named like the file and writes the file's bytes into it.
     */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        File file = new File(path);
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, path.endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(FileIOUtils.readFile2BytesByStream(file));
            return uri;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            e.printStackTrace();
            return null;
        }
    }
}
