/*
 * Flattens the sticker layer onto the edited picture and saves the result as a PNG. In
 * doBackground the image view is rendered to a bitmap, each sticker's matrix is mapped through the
 * inverse of the view's matrix and drawn on top, and the bitmap is emitted. accept receives that
 * bitmap, closes the dialog, re-enables the save button and writes the file.
 */
package app.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;
import java.util.Set;

import util.MatrixCalc;
import sticker.StickerItem;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * The type Sticker save callback.
 */
public final class StickerSaveCallback implements RxUtil.Callback<Bitmap> {

    /**
     * The Activity.
     */
    public final StickerActivity activity;

    /**
     * Instantiates a new Sticker save callback.
     *
     * @param activity the activity
     */
    public StickerSaveCallback(StickerActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void accept(Bitmap bitmap) {
        StickerActivity activity = this.activity;
        activity.dismissDialog();
        ((ActivityStickerBinding) activity.mDataBinding).ivSave.setClickable(true);
        if (bitmap == null) {
            return;
        }
        // Each save gets a generated PNG path under the appMyPic folder.
        String picPath = FileUtil.generateFilePath("/appMyPic", ".png");
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ImageUtils.save(bitmap, picPath, format);
        ToastUtils.showShort("保存成功！");
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        StickerActivity activity = this.activity;

        // The image view's transform is read here so the stickers can be moved into the picture's
        // own coordinates.
        Matrix matrix = ((ActivityStickerBinding) activity.mDataBinding).ivImg.getMatrix();
        // The copy is a mutable ARGB_8888 bitmap, because Canvas can only draw into a mutable
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(ImageUtils.view2Bitmap(((ActivityStickerBinding) activity.mDataBinding).ivImg))
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);

        // 保证贴纸相对位置不变;
        float[] values = new float[9];
        matrix.getValues(values);

        // Inverting the view matrix undoes the view's transform; if the view is scaled by 2, a
        // sticker translated by 100 on screen lands 50 pixels in.
        MatrixCalc matrixCalc = new MatrixCalc(values);
        matrixCalc = matrixCalc.inverse();
        Matrix curMatrix = new Matrix();
        curMatrix.setValues(matrixCalc.getValues());

        // 将贴纸层的贴纸均加到背景图上;
        LinkedHashMap<Integer, StickerItem> bank = ((ActivityStickerBinding) activity.mDataBinding).stickerView.getBank();
        Set<Integer> keys = bank.keySet();
        // LinkedHashMap keeps insertion order, so earlier stickers are drawn under later ones.
        // postConcat changes a copy, so the stickers on screen keep their own matrices.
        for (Integer key : keys) {
            StickerItem stickerItem = bank.get(key);
            Matrix drawMatrix = new Matrix(stickerItem.matrix);
            drawMatrix.postConcat(curMatrix);
            canvas.drawBitmap(stickerItem.bitmap, drawMatrix, null);
        }

        // The finished bitmap is emitted to accept, which does the file write.
        emitter.onNext(bitmap);
    }
}
