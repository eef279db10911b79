package app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;
import com.stark.imgedit.view.StickerView;

import flc.ast.databinding.ActivityPicBgactivityBinding;

import java.util.List;

/**
 * Posted work for PicBGActivity; type chooses the action when the task runs.
 */
public final class PicBgInitTask implements Runnable {
    public final int type;
    public final PicBGActivity activity;

    public PicBgInitTask(PicBGActivity picBGActivity, int type) {
        this.type = type;
        this.activity = picBGActivity;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        // type 0 saves the image, any other type adds the first picked picture as a sticker
        switch (this.type) {
            case 0:
                PicBGActivity.triggerSaveImg(this.activity);
                return;
            default:
                PicBGActivity picBGActivity = this.activity;
                // The intent must carry a non-empty PicPathList. A missing extra or an empty list
                // throws here.
                List list = (List) picBGActivity.getIntent().getSerializableExtra("PicPathList");
                StickerView stickerView = ((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).stickerView;
                String path = (String) list.get(0);
                // When the path is blank, the sticker view gets a null bitmap. decodeFile
                // also returns null for an unreadable file.
                if (StringUtils.isSpace(path)) {
                    bitmap = null;
                } else {
                    bitmap = BitmapFactory.decodeFile(path);
                }
                stickerView.addSticker(bitmap);
                return;
        }
    }
}
