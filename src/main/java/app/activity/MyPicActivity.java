/*
 * Lists the files in the appMyPic folder under the external-first files path as a three-column
 * grid, in reverse of the order the listing returns. Outside edit mode a tap opens LookActivity on
 * that file. In edit mode taps toggle selection, and isSelAllPic rebuilds listSave and the
 * select-all state after every change. Delete and save act on listSave through RxUtil callbacks,
 * which read it via getListSave. reloadMyPicData lets other code rescan the folder.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.PicItem;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyPicAdapter;
import flc.ast.databinding.ActivityMyPicBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class MyPicActivity extends BaseAc<ActivityMyPicBinding> {
    private MyPicAdapter myPicAdapter;
    /**
     * Holds the PicItem objects shown by the adapter. Flags set through adapter.getItem change
     * these same objects, so isSelAllPic sees them when it walks this list.
     */
    private List<PicItem> listPic = new ArrayList<>();
    /**
     * isEdit is true while taps select instead of open. isSel is true when every item is selected,
     * and it drives the select-all icon.
     */
    private boolean isEdit = false, isSel = false;
    /**
     * Rebuilt from the items' selected flags by isSelAllPic and emptied on every reload. The
     * background callbacks read it through getListSave.
     */
    private List<String> listSave = new ArrayList<>();

    /**
     * The caller has already made deleteBtn unclickable; this class does not make it clickable
     * again.
     */
    private void deletePic() {
        showDialog("删除中...");
        RxUtil.create(new MyPicDeleteCallback(this));
    }

    /**
     * Returns the field itself, not a copy, so the callbacks see the current selection and any
     * change they make shows here.
     */
    public static List getListSave(MyPicActivity activity) {
        return activity.listSave;
    }

    /**
     * Both lists are cleared first, so a rescan never keeps stale entries or a selection for files
     * that are gone. The false argument lists the folder without recursing into subfolders.
     */
    private void getMyPicData() {
        listPic.clear();
        listSave.clear();

        List<File> pictureFileList = com.blankj.utilcode.util.FileUtils.listFilesInDir(com.blankj.utilcode.util.FileUtils.getFileByPath(com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst()
                + "/appMyPic"), false);

        if (pictureFileList.size() > 0) {
            for (File pictureFile : pictureFileList) {
                PicItem item = new PicItem();
                item.path = pictureFile.getPath();
                item.selected = false;
                listPic.add(item);
            }
        }
        // With files found the list is reversed in place and shown. With none, edit mode, the
        // select-all state and the bottom bar are reset so an empty screen is not left in edit
        // mode.
        if (listPic != null && listPic.size() > 0) {
            Collections.reverse(listPic);
            myPicAdapter.setList(listPic);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            listPic.clear();
            isEdit = false;
            isSel = false;
            mDataBinding.editBtn.setImageResource(R.drawable.edit_off);
            mDataBinding.selectAllBtn.setImageResource(R.drawable.sel_all_off);
            mDataBinding.bottomBar.setVisibility(View.GONE);

            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public static void reloadMyPicData(MyPicActivity activity) {
        activity.getMyPicData();
    }

    /**
     * Collects the paths of selected items, then compares counts. For example, 5 items with 5
     * selected set isSel and the "on" icon, while 4 of 5 clear it. With an empty list, 0 equals 0
     * and the icon turns on.
     */
    private void isSelAllPic() {
        listSave.clear();
        for (PicItem picItem : listPic) {
            if (picItem.selected) {
                listSave.add(picItem.path);
            }
        }

        if (listSave.size() == listPic.size()) {
            isSel = true;
            mDataBinding.selectAllBtn.setImageResource(R.drawable.sel_all_on);
        } else {
            isSel = false;
            mDataBinding.selectAllBtn.setImageResource(R.drawable.sel_all_off);
        }
    }

    /**
     * The caller has already made savePicBtn unclickable; MyPicCopyCallback does the work off the
     * click handler.
     */
    private void savePic() {
        showDialog("保存中...");
        RxUtil.create(new MyPicCopyCallback(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_my_pic;
    }

    @Override
    public void initData() {
        getMyPicData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.backBtn.setOnClickListener(new FinishClickListener(this, 4));
        mDataBinding.editBtn.setOnClickListener(this);
        mDataBinding.selectAllBtn.setOnClickListener(this);
        mDataBinding.deleteBtn.setOnClickListener(this);
        mDataBinding.savePicBtn.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        myPicAdapter = new MyPicAdapter();
        mDataBinding.recyclerView.setAdapter(myPicAdapter);
        myPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.editBtn: // 编辑
                // Edit mode can only be entered when there is at least one picture.
                if (listPic == null || listPic.size() == 0) {
                    ToastUtils.showShort("暂无数据！");
                } else {
                    // Leaving edit mode drops every selection, empties listSave and resets
                    // select-all. Entering it only switches the adapter into select mode.
                    if (isEdit) {
                        isEdit = false;
                        mDataBinding.editBtn.setImageResource(R.drawable.edit_off);
                        mDataBinding.bottomBar.setVisibility(View.GONE);

                        myPicAdapter.selectMode = false;
                        Iterator iterator = listPic.iterator();
                        while (iterator.hasNext()) {
                            PicItem item = (PicItem) iterator.next();
                            item.selected = false;
                        }
                        listSave.clear();
                        isSel = false;
                        mDataBinding.selectAllBtn.setImageResource(R.drawable.sel_all_off);
                    } else {
                        isEdit = true;
                        mDataBinding.editBtn.setImageResource(R.drawable.edit_on);
                        mDataBinding.bottomBar.setVisibility(View.VISIBLE);

                        myPicAdapter.selectMode = true;
                    }
                    myPicAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.selectAllBtn: // 全选
                // The choice follows isSel: when all are selected, all are cleared; otherwise,
                // including a partial selection, all are selected. isSelAllPic then recomputes
                // listSave and the icon.
                if (isSel) {
                    Iterator iterator = listPic.iterator();
                    while (iterator.hasNext()) {
                        PicItem item = (PicItem) iterator.next();
                        item.selected = false;
                    }
                } else {
                    Iterator iterator = listPic.iterator();
                    while (iterator.hasNext()) {
                        PicItem item = (PicItem) iterator.next();
                        item.selected = true;
                    }
                }
                isSelAllPic();
                myPicAdapter.notifyDataSetChanged();
                break;
            case R.id.deleteBtn: // 删除
                // Needs at least one selected path. The button is made unclickable before the
                // background delete starts, to block a second tap.
                if (listSave == null || listSave.size() == 0) {
                    ToastUtils.showShort("请选择要删除的图片！");
                } else {
                    mDataBinding.deleteBtn.setClickable(false);
                    deletePic();
                }
                break;
            case R.id.savePicBtn: // 保存
                if (listSave == null || listSave.size() == 0) {
                    ToastUtils.showShort("请选择要保存的图片！");
                } else {
                    mDataBinding.savePicBtn.setClickable(false);
                    savePic();
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap flips only that item, then listSave and the select-all state are
        // rebuilt from all flags.
        if (isEdit) {
            myPicAdapter.getItem(position).selected = !myPicAdapter.getItem(position).selected;
            isSelAllPic();
            myPicAdapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(this, LookActivity.class);
            intent.putExtra("PicPath", myPicAdapter.getItem(position).path);
            startActivity(intent);
        }
    }
}
