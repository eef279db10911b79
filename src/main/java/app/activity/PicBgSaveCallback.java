package app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityPicBgactivityBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import sticker.StickerItem;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import util.MatrixCalc;

/**
 * Draws the stickers onto a copy of bgImage's bitmap in doBackground. The file is saved only in
 * accept.
 */
public final class PicBgSaveCallback implements RxUtil.Callback {
    public final PicBGActivity activity;

    public PicBgSaveCallback(PicBGActivity picBGActivity) {
        this.activity = picBGActivity;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicBGActivity picBGActivity = this.activity;
        picBGActivity.dismissDialog();
        ((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).picBgSaveBtn.setClickable(true);
        // With a null result nothing is saved, but the dialog is closed and picBgSaveBtn is
        // re-enabled anyway.
        if (bitmap != null) {
            ImageUtils.save(bitmap, FileUtil.generateFilePath("/appMyPic", ".png"), Bitmap.CompressFormat.PNG);
            ToastUtils.showShort("保存成功！");
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap;
        PicBGActivity picBGActivity = this.activity;
        Matrix matrix = ((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).bgImage.getMatrix();
        bitmap = ImageUtils.view2Bitmap(((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).bgImage);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Canvas needs a mutable bitmap, hence the ARGB_8888 copy with mutable set to true.
        bitmap = createBitmap.copy(config, true);
        Canvas canvas = new Canvas(bitmap);
        float[] values = new float[9];
        matrix.getValues(values);
        Matrix inverseMatrix = new Matrix();
        // The inverse of bgImage's own matrix undoes that view's transform, so sticker positions
        // line up with the captured bitmap.
        inverseMatrix.setValues(new MatrixCalc(values).inverse().getValues());
        LinkedHashMap<Integer, StickerItem> bank = ((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).stickerView.getBank();
        // LinkedHashMap keeps insertion order, so later stickers are drawn on top of earlier ones.
        for (Integer key : bank.keySet()) {
            StickerItem stickerItem = bank.get(key);
            Matrix drawMatrix = new Matrix(stickerItem.matrix);
            drawMatrix.postConcat(inverseMatrix);
            canvas.drawBitmap(stickerItem.bitmap, drawMatrix, null);
        }
        observableEmitter.onNext(bitmap);
    }
}
