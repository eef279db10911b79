/*
 * Shows device pictures in a three-column grid and the picked ones in a horizontal strip, then
 * starts the editor class received as "Class" with the picked paths. initData asks for the read
 * permission and hands the answer to SelPicturePermissionCallback; loadPictures runs
 * SelPictureLoadCallback through RxUtil.create. The static accessors expose listPicture and
 * pictureAdapter outside the class. Each tap toggles an item's selected flag and keeps listSel,
 * that flag and the strip in step, and confirm checks the count bounds before starting the editor.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.PictureItem;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PictureAdapter;
import flc.ast.adapter.SelShowAdapter;
import flc.ast.databinding.ActivitySelPictureBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lets the user choose pictures of the device, then opens the editor named by the "Class" extra
 * with them as "PicPathList", passing "Position" and "Flag" on. The puzzle takes 2 to 4 pictures,
 * every other editor one.
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {
    private PictureAdapter pictureAdapter;
    private SelShowAdapter selShowAdapter;
    private List<PictureItem> listPicture = new ArrayList<>();
    /**
     * Paths in the order they were chosen.
     */
    private ArrayList<String> listSel = new ArrayList<>();
    /**
     * Compared by identity with PuzzleActivity to set the count bounds; if the extra is absent it
     * is null, and both bounds are 1.
     */
    private Class<?> target;

    /**
     * Returns the field itself, not a copy, so items added by the caller land in this activity's
     * list.
     */
    public static List getPictureList(SelPictureActivity activity) {
        return activity.listPicture;
    }

    public static PictureAdapter getPictureAdapter(SelPictureActivity activity) {
        return activity.pictureAdapter;
    }

    public static void loadPictures(SelPictureActivity activity) {
        RxUtil.create(new SelPictureLoadCallback(activity));
    }

    /**
     * Checked only when adding a pick: 4 for the puzzle, 1 otherwise, so a one-picture editor
     * refuses a second pick until the first is undone.
     */
    private int maxCount() {
        return target == PuzzleActivity.class ? 4 : 1;
    }

    /**
     * Checked on confirm: the puzzle needs 2, so a single pick is refused with a toast naming 2.
     */
    private int minCount() {
        return target == PuzzleActivity.class ? 2 : 1;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 9));
        mDataBinding.tvConfirm.setOnClickListener(this);
        // A Class object travels as a Serializable extra, because Class implements Serializable.
        target = (Class<?>) getIntent().getSerializableExtra("Class");

        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        mDataBinding.rvPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelShow.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selShowAdapter = new SelShowAdapter();
        mDataBinding.rvSelShow.setAdapter(selShowAdapter);
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.str_permission_read))
            .callback(new SelPicturePermissionCallback(this)).request();
    }

    @Override
    public void onClickCallback(View view) {
        // Too few picks shows the minimum and keeps the screen open without starting anything.
        if (listSel.size() < minCount()) {
            ToastUtils.showShort(getString(R.string.str_sel_min, minCount()));
            return;
        }
        Intent intent = new Intent(this, target);
        intent.putExtra("PicPathList", listSel);
        // Position defaults to 0 when the caller sent none; Flag is null when absent or when the
        // caller sent null.
        intent.putExtra("Position", getIntent().getIntExtra("Position", 0));
        intent.putExtra("Flag", getIntent().getStringExtra("Flag"));
        // This screen is not finished, so going back returns to it with the picks still set.
        startActivity(intent);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PictureItem item = pictureAdapter.getItem(position);
        // A selected item's path is always in listSel, so unpicking removes it by value. The
        // maximum applies only to new picks, so a full selection can still be reduced.
        if (item.selected) {
            listSel.remove(item.path);
        } else if (listSel.size() >= maxCount()) {
            ToastUtils.showShort(getString(R.string.str_sel_max, maxCount()));
            return;
        } else {
            listSel.add(item.path);
        }
        // The flag is flipped only after listSel has changed; the refused case has already
        // returned, so the flag and the list stay in step.
        item.selected = !item.selected;
        pictureAdapter.notifyItemChanged(position);
        // The strip gets a copy, so later changes to listSel reach it only through the next
        // setList.
        selShowAdapter.setList(new ArrayList<>(listSel));
    }
}
