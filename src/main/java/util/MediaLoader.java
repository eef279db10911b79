/*
 * Queries the external images table for the DATA column only, sorted by DATE_ADDED descending, and
 * wraps each row's path in a new SelectMediaEntity. The result is a fresh list, which is empty
 * when the query finds no rows or returns no cursor.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media through MediaStore, newest first. Type 1 is pictures, the only kind the
 * app asks for.
 */
public class MediaLoader {
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if the loop throws, and it skips closing when
        // query returns null.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // Column 0 is DATA, because the projection asks for that one column only.
                entity.setPath(cursor.getString(0));
                list.add(entity);
            }
        }
        return list;
    }
}
