/*
 * Shows one picture, taken from the PicPath extra, in rightImage; with no extra the view stays
 * empty, and a tap on leftImage closes the screen through FinishClickListener.
 */
package app.activity;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLookBinding;

import stark.common.basic.event.EventStatProxy;

public class LookActivity extends BaseAc<ActivityLookBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_look;
    }

    @Override
    public void initData() {
        String picPath = getIntent().getStringExtra("PicPath");
        if (picPath != null) {
            Glide.with(this).load(picPath).into(mDataBinding.rightImage);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.leftImage.setOnClickListener(new FinishClickListener(this, 3));
    }
}
