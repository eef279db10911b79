/*
 * Arranges the pictures named by the PicPathList extra into a puzzle, or joins them into one strip
 * image, and saves the result. initView reads the path list and starts PuzzleLoadCallback.
 * initData then builds the layout list and the first PuzzleLayout from the picture count and the
 * Position extra. Picking a layout goes through onPuzzleLayoutSelected to applyPuzzleLayout, which
 * refills puzzleView from mBmpList; the two strip buttons instead hide puzzleView and start
 * PuzzleBitmapCallback. The static accessors open the private state (oriBitmap, isOri, the two
 * lists, and the scale and join helpers) to the package's callback and task classes.
 */
package app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPuzzleBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PuzzleActivity extends BaseAc<ActivityPuzzleBinding> {
    private PuzzleLayout puzzleLayout;
    private List<String> listPath;
    /**
     * Bitmaps that applyPuzzleLayout hands to puzzleView.addPieces; other classes reach this list
     * through getBmpList.
     */
    private List<Bitmap> mBmpList = new ArrayList<>();
    protected boolean isPicTooLarge = false;
    /**
     * True while the strip view is showing after ivOneSize or ivVPin; applyPuzzleLayout sets it
     * back to false. Other classes read it through isOriMode.
     */
    private boolean isOri = false;
    /**
     * Written and read only through setOriBitmap and getOriBitmap.
     */
    private Bitmap oriBitmap;


    @Override
    public int onCreate() {
        return R.layout.activity_puzzle;
    }

    /**
     * Uses listPath, which initView assigns, so initView has to have run first or the size() calls
     * throw NullPointerException.
     */
    @Override
    public void initData() {
        ((ActivityPuzzleBinding) this.mDataBinding).rvLayout.setLayoutManager(new LinearLayoutManager(this.mContext, 0, false));
        PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        puzzleLayoutAdapter.setListDatas(PuzzleUtils.getPuzzleLayouts(listPath.size()));
        puzzleLayoutAdapter.setListener(new PuzzleLayoutClickListener(this, 6));
        ((ActivityPuzzleBinding) this.mDataBinding).rvLayout.setAdapter(puzzleLayoutAdapter);
        // Type 0 is picked only for two pictures, or for three pictures with Position 0. Three
        // pictures at Position 2 give type 1, and four or more always do. applyPuzzleLayout uses
        // the same numbers: 0 for NumberSlantLayout and 1 for NumberStraightLayout.
        int position = getIntent().getIntExtra("Position", 0);
        int size = listPath.size();
        int type = 0;
        if (size != 2 && (listPath.size() != 3 || position != 0)) {
            type = 1;
        }
        int pieceCount = listPath.size();
        PuzzleLayout layout = PuzzleUtils.getPuzzleLayout(type, pieceCount, position);
        puzzleLayout = layout;
        ((ActivityPuzzleBinding) this.mDataBinding).puzzleView.setPuzzleLayout(layout);
        puzzleLayoutAdapter.setSelectIdx(position);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityPuzzleBinding) this.mDataBinding).container);
        ((ActivityPuzzleBinding) this.mDataBinding).ivBack.setOnClickListener(new FinishClickListener(this, 8));
        // An absent extra leaves listPath null, which then fails in initData.
        listPath = (List) getIntent().getSerializableExtra("PicPathList");
        ((ActivityPuzzleBinding) this.mDataBinding).ivSave.setOnClickListener(this);
        ((ActivityPuzzleBinding) this.mDataBinding).tvLayoutSet.setOnClickListener(this);
        ((ActivityPuzzleBinding) this.mDataBinding).tvBgSet.setOnClickListener(this);
        ((ActivityPuzzleBinding) this.mDataBinding).ivVPin.setOnClickListener(this);
        ((ActivityPuzzleBinding) this.mDataBinding).ivOneSize.setOnClickListener(this);
        setPic();
    }

    private void setPic() {
        RxUtil.create(new PuzzleLoadCallback(this));
    }

    /**
     * vertical is true when started from ivOneSize and false from ivVPin; PuzzleBitmapCallback receives
     * it unchanged.
     */
    public void doPinTu(boolean vertical) {
        showDialog(getString(R.string.str_processing));
        RxUtil.create(new PuzzleBitmapCallback(this, vertical));
    }

    /**
     * The task is posted one second later on this thread's Looper. saveImg is only called from
     * onClickCallback after ivSave was made unclickable, so further taps do not queue more saves
     * during the wait.
     */
    private void saveImg() {
        showDialog("图片保存中...");
        new Handler().postDelayed(new PuzzleSaveTask(this), 1000L);
    }

    /**
     * Hides both panels and resets both tabs to no background and grey text, so the caller can
     * then highlight exactly one tab; 8 is View.GONE.
     */
    private void clearView() {
        ((ActivityPuzzleBinding) this.mDataBinding).rvLayout.setVisibility(8);
        ((ActivityPuzzleBinding) this.mDataBinding).bgSetPanel.setVisibility(8);
        ((ActivityPuzzleBinding) this.mDataBinding).tvLayoutSet.setBackground(null);
        ((ActivityPuzzleBinding) this.mDataBinding).tvBgSet.setBackground(null);
        ((ActivityPuzzleBinding) this.mDataBinding).tvLayoutSet.setTextColor(Color.parseColor("#50333333"));
        ((ActivityPuzzleBinding) this.mDataBinding).tvBgSet.setTextColor(Color.parseColor("#50333333"));
    }

    @Override
    public void onClickCallback(View view) {
        // Only ivSave reaches the save below; every other id returns inside the switch, and ids
        // not listed do nothing.
        int id = view.getId();
        if (id != R.id.ivSave) {
            switch (id) {
                case R.id.ivOneSize:
                    // Strip mode hides the puzzle view and shows ivPinTu; isOri stays true until
                    // applyPuzzleLayout resets it.
                    isOri = true;
                    ((ActivityPuzzleBinding) this.mDataBinding).puzzleView.setVisibility(8);
                    ((ActivityPuzzleBinding) this.mDataBinding).ivPinTu.setVisibility(0);
                    ((ActivityPuzzleBinding) this.mDataBinding).ivVPin.setBackground(null);
                    ((ActivityPuzzleBinding) this.mDataBinding).ivOneSize.setBackgroundResource(R.drawable.strip_selected);
                    doPinTu(true);
                    return;
                // Same as ivOneSize, except that ivVPin gets the selected background and doPinTu
                // receives false.
                case R.id.ivVPin:
                    isOri = true;
                    ((ActivityPuzzleBinding) this.mDataBinding).puzzleView.setVisibility(8);
                    ((ActivityPuzzleBinding) this.mDataBinding).ivPinTu.setVisibility(0);
                    ((ActivityPuzzleBinding) this.mDataBinding).ivVPin.setBackgroundResource(R.drawable.strip_selected);
                    ((ActivityPuzzleBinding) this.mDataBinding).ivOneSize.setBackground(null);
                    doPinTu(false);
                    return;
                case R.id.tvBgSet:
                    clearView();
                    ((ActivityPuzzleBinding) this.mDataBinding).bgSetPanel.setVisibility(0);
                    ((ActivityPuzzleBinding) this.mDataBinding).tvBgSet.setBackgroundResource(R.drawable.tab_selected);
                    ((ActivityPuzzleBinding) this.mDataBinding).tvBgSet.setTextColor(-1);
                    return;
                case R.id.tvLayoutSet:
                    clearView();
                    ((ActivityPuzzleBinding) this.mDataBinding).rvLayout.setVisibility(0);
                    ((ActivityPuzzleBinding) this.mDataBinding).tvLayoutSet.setBackgroundResource(R.drawable.tab_selected);
                    ((ActivityPuzzleBinding) this.mDataBinding).tvLayoutSet.setTextColor(-1);
                    return;
                default:
                    return;
            }
        }
        ((ActivityPuzzleBinding) this.mDataBinding).ivSave.setClickable(false);
        saveImg();
    }

    /**
     * Item layout for the PuzzleLayoutAdapter built in initData; the method is public and not
     * final, so a subclass can supply another layout.
     */
    @LayoutRes
    public int getPuzzleItemLayoutId() {
        return R.layout.item_puzzle_layout;
    }

    /**
     * Rebuilds the puzzle from the clicked layout's kind and theme. NumberSlantLayout maps to type
     * 0, NumberStraightLayout to type 1, and any other layout to type 0 with theme 0. A new layout
     * is fetched for the current picture count rather than reusing the clicked object, then filled
     * from mBmpList. The strip image is hidden and isOri is cleared.
     */
    private void applyPuzzleLayout(PuzzleLayout piecePuzzleLayout) {
        int theme;
        int type;
        if (piecePuzzleLayout instanceof NumberSlantLayout) {
            theme = ((NumberSlantLayout) piecePuzzleLayout).getTheme();
            type = 0;
        } else if (piecePuzzleLayout instanceof NumberStraightLayout) {
            theme = ((NumberStraightLayout) piecePuzzleLayout).getTheme();
            type = 1;
        } else {
            theme = 0;
            type = 0;
        }
        ((ActivityPuzzleBinding) this.mDataBinding).puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, listPath.size(), theme));
        ((ActivityPuzzleBinding) this.mDataBinding).puzzleView.addPieces(this.mBmpList);
        ((ActivityPuzzleBinding) this.mDataBinding).puzzleView.setVisibility(0);
        ((ActivityPuzzleBinding) this.mDataBinding).ivPinTu.setVisibility(8);
        this.isOri = false;
    }

    // Loads the picture at the given size through Glide, falling back to decoding the file directly.
    private Bitmap getScaleBitmap(String path, int width, int height) {
        try {
            // get() blocks until Glide finishes, and Glide refuses this call on the main thread,
            // so this method must run from background work.
            return (Bitmap) Glide.with(this).asBitmap().load(path).submit(width, height).get();
        } catch (ExecutionException e) {
            // Either failure is only logged; the code below then decodes the file directly.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The fallback stretches the decoded file to exactly width by height and ignores aspect.
        // If the file cannot be decoded, decodeFile returns null and so does this.
        Bitmap decoded = BitmapFactory.decodeFile(path);
        return decoded == null ? null : Bitmap.createScaledBitmap(decoded, width, height, true);
    }

    // Joins two bitmaps side by side; the height is capped at 1024 and the right one is scaled to match.
    private Bitmap horizontalPintu(Bitmap left, Bitmap right) {
        // Only the left image's height is capped. When it is 1024 or less, the right image is
        // scaled to that height even if the right image is taller.
        int height = left.getHeight();
        if (height > 1024) {
            // Keeps the aspect ratio with integer division: a 2000x3000 left image becomes
            // 2000*1024/3000 = 682 wide and 1024 high.
            left = ImageUtils.scale(left, left.getWidth() * 1024 / left.getHeight(), 1024);
            height = 1024;
        }
        if (right.getHeight() != height) {
            // The right image's width is scaled by the same ratio as its height. For example,
            // 800x600 against height 1024 gives 800*1024/600 = 1365, so the result is the left
            // width plus 1365 wide.
            int scaledWidth = right.getWidth() * height / right.getHeight();
            Bitmap result = Bitmap.createBitmap(left.getWidth() + scaledWidth, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Bitmap scaled = ImageUtils.scale(right, scaledWidth, height);
            canvas.drawBitmap(left, 0.0F, 0.0F, null);
            canvas.drawBitmap(scaled, left.getWidth(), 0.0F, null);
            return result;
        }
        // Heights already match, so the right bitmap is drawn unscaled directly after the left
        // one.
        int width = left.getWidth();
        Bitmap result = Bitmap.createBitmap(right.getWidth() + width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(left, 0.0F, 0.0F, null);
        canvas.drawBitmap(right, left.getWidth(), 0.0F, null);
        return result;
    }

    // Stacks two bitmaps vertically; the width is capped at 1024 and the lower one is scaled to match.
    private Bitmap verticalPintu(Bitmap top, Bitmap bottom) {
        // Only the top image's width is capped; below that cap, the bottom image is scaled to the
        // top's width, up or down.
        int width = top.getWidth();
        if (width > 1024) {
            // A 3000x2000 top image becomes 1024 wide and 2000*1024/3000 = 682 high.
            top = ImageUtils.scale(top, 1024, top.getHeight() * 1024 / top.getWidth());
            width = 1024;
        }
        if (bottom.getWidth() != width) {
            // A 600x800 bottom image against width 1024 becomes 800*1024/600 = 1365 high and is
            // placed directly under the top.
            int scaledHeight = bottom.getHeight() * width / bottom.getWidth();
            Bitmap result = Bitmap.createBitmap(width, top.getHeight() + scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Bitmap scaled = ImageUtils.scale(bottom, width, scaledHeight);
            canvas.drawBitmap(top, 0.0F, 0.0F, null);
            canvas.drawBitmap(scaled, 0.0F, top.getHeight(), null);
            return result;
        }
        // Widths match, so the bottom bitmap is drawn as is below the top.
        int height = top.getHeight();
        Bitmap result = Bitmap.createBitmap(width, bottom.getHeight() + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(top, 0.0F, 0.0F, null);
        canvas.drawBitmap(bottom, 0.0F, top.getHeight(), null);
        return result;
    }

    // Accessors for the callback classes of this package.
    public static void onPuzzleLayoutSelected(PuzzleActivity activity, PuzzleLayout layout) {
        activity.applyPuzzleLayout(layout);
    }

    public static Bitmap getOriBitmap(PuzzleActivity activity) {
        return activity.oriBitmap;
    }

    /**
     * Lets callbacks tell whether the strip view or the puzzle view is current.
     */
    public static boolean isOriMode(PuzzleActivity activity) {
        return activity.isOri;
    }

    public static List getListPath(PuzzleActivity activity) {
        return activity.listPath;
    }

    public static List getBmpList(PuzzleActivity activity) {
        return activity.mBmpList;
    }

    public static void setOriBitmap(PuzzleActivity activity, Bitmap bitmap) {
        activity.oriBitmap = bitmap;
    }

    /**
     * Goes to getScaleBitmap, which blocks on Glide, so callers must be off the main thread.
     */
    public static Bitmap scaleBitmap(PuzzleActivity activity, String path, int width, int height) {
        return activity.getScaleBitmap(path, width, height);
    }

    public static Bitmap joinHorizontal(PuzzleActivity activity, Bitmap left, Bitmap right) {
        return activity.horizontalPintu(left, right);
    }

    public static Bitmap joinVertical(PuzzleActivity activity, Bitmap top, Bitmap bottom) {
        return activity.verticalPintu(top, bottom);
    }
}
