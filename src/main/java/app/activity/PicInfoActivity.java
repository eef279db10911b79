package app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.R$styleable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PicInfoAdapter;
import flc.ast.databinding.ActivityPicInfoBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;

/**
 * Shows picture paths from a tagged resource list in a three-column grid, loaded 15 per page, with
 * a classic pull-to-refresh header and a load-more footer.
 */
public class PicInfoActivity extends BaseAc<ActivityPicInfoBinding> {


    private PicInfoAdapter picInfoAdapter;
    private int page = 1;
    private int refreshTime = 200;
    private List<String> listPicPath = new ArrayList<>();

    /**
     * Clears the list before every request, so each response fills it with one page only. The page
     * number is read at call time, so callers set it first.
     */
    private void getData() {
        listPicPath.clear();
        StkApi.getTagResourceList(null,
            "https://resource-server.example/resource/getTagResourceList/TAG_RESOURCE_ID",
            StkApi.createParamMap(page, 15), new PicListCallback(this));
    }

    // Accessors used by the list callback
    public static List getListPicPath(PicInfoActivity activity) {
        return activity.listPicPath;
    }

    public static int getPage(PicInfoActivity activity) {
        return activity.page;
    }

    public static PicInfoAdapter getPicInfoAdapter(PicInfoActivity activity) {
        return activity.picInfoAdapter;
    }

    public static int getRefreshTime(PicInfoActivity activity) {
        return activity.refreshTime;
    }

    /**
     * Lets the list callback change the page before it calls requestData.
     */
    public static void setPage(PicInfoActivity activity, int page) {
        activity.page = page;
    }

    public static void requestData(PicInfoActivity activity) {
        activity.getData();
    }


    @Override
    public int onCreate() {
        return R.layout.activity_pic_info;
    }

    @Override
    public void initData() {
        //设置默认数据 page 从1开始
        getData();
        // Classic refresh header, set up from its style attributes
        SmartRefreshLayout headerLayout = ((ActivityPicInfoBinding) mDataBinding).c;
        Context headerContext;
        // The header and the footer are both built on this activity's context, so the theme
        // attributes come from here.
        Y.c header = new Y.c(headerContext = this.mContext);
        // This prefix gets the context class name appended in the stored-time branch, giving one
        // key per screen, e.g. "LAST_UPDATE_TIME" + "app.activity.PicInfoActivity".
        header.q = "LAST_UPDATE_TIME";
        // Read again when the listeners are installed at the end of this method.
        boolean enableLoadMore = true;
        header.v = true;
        View.inflate(headerContext, 2131493798, header);
        ImageView headerArrow = (ImageView) header.findViewById(2131297888);
        header.e = headerArrow;
        TextView lastUpdateText = (TextView) header.findViewById(2131297892);
        header.s = lastUpdateText;
        ImageView headerProgress = (ImageView) header.findViewById(2131297890);
        header.f = headerProgress;
        header.d = (TextView) header.findViewById(2131297891);
        // Called with a null attribute set, so only theme and style defaults are read. Every index
        // below refers to this styleable and stays valid only until recycle().
        TypedArray headerArray = headerContext.obtainStyledAttributes(null, R$styleable.d);
        RelativeLayout.LayoutParams headerArrowParams = (RelativeLayout.LayoutParams) headerArrow.getLayoutParams();
        RelativeLayout.LayoutParams headerProgressParams = (RelativeLayout.LayoutParams) headerProgress.getLayoutParams();
        new LinearLayout.LayoutParams(-2, -2).topMargin = headerArray.getDimensionPixelSize(20, c0.b.c(0.0F));
        // The chained assignment gives the arrow and the progress image the same right margin.
        headerArrowParams.rightMargin = headerProgressParams.rightMargin = headerArray.getDimensionPixelSize(4, c0.b.c(20.0F));
        headerArrowParams.width = headerArray.getLayoutDimension(3, headerArrowParams.width);
        headerArrowParams.height = headerArray.getLayoutDimension(3, headerArrowParams.height);
        headerProgressParams.width = headerArray.getLayoutDimension(6, headerProgressParams.width);
        headerProgressParams.height = headerArray.getLayoutDimension(6, headerProgressParams.height);
        // Index 7 is read after indexes 3 and 6, so when it is set it overrides both earlier sizes
        // for both images.
        headerArrowParams.width = headerArray.getLayoutDimension(7, headerArrowParams.width);
        headerArrowParams.height = headerArray.getLayoutDimension(7, headerArrowParams.height);
        headerProgressParams.width = headerArray.getLayoutDimension(7, headerProgressParams.width);
        headerProgressParams.height = headerArray.getLayoutDimension(7, headerProgressParams.height);
        header.m = headerArray.getInt(9, header.m);
        // Kept in a local because it decides below whether the last-update text is shown.
        boolean showTime = header.v = headerArray.getBoolean(8, true);
        W.c[] spinnerStyles = W.c.h;
        // The stored int is used directly as an array index. A value outside the range of
        // spinnerStyles throws ArrayIndexOutOfBoundsException.
        header.b_3 = spinnerStyles[headerArray.getInt(1, header.b_3.a)];
        // An attribute drawable always wins. The default drawable is built only when the layout
        // gave the view none.
        if (headerArray.hasValue(2)) {
            header.e.setImageDrawable(headerArray.getDrawable(2));
        } else if (header.e.getDrawable() == null) {
            (header.h = new a0.a_2()).a(-10066330);
            header.e.setImageDrawable(header.h);
        }
        if (headerArray.hasValue(5)) {
            header.f.setImageDrawable(headerArray.getDrawable(5));
        } else if (header.f.getDrawable() == null) {
            (header.i = new a0.e_2()).a(-10066330);
            header.f.setImageDrawable(header.i);
        }
        if (headerArray.hasValue(19)) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value returned by
            // getDimensionPixelSize.
            header.d.setTextSize(0, headerArray.getDimensionPixelSize(19, c0.b.c(16.0F)));
        }
        if (headerArray.hasValue(18)) {
            lastUpdateText.setTextSize(0, headerArray.getDimensionPixelSize(18, c0.b.c(12.0F)));
        }
        // The colour is always stored on the header. It is forwarded only when a target is already
        // attached.
        if (headerArray.hasValue(10)) {
            int color = headerArray.getColor(10, 0);
            header.k = true;
            header.l = color;
            y0.d target = header.g;
            if (target != null) {
                target.C(header, color);
            }
        }
        if (headerArray.hasValue(0)) {
            header.k(headerArray.getColor(0, 0));
        }
        // Each text comes from its attribute when present, otherwise from the string resource.
        if (headerArray.hasValue(14)) {
            header.w = headerArray.getString(14);
        } else {
            header.w = headerContext.getString(2131755681);
        }
        if (headerArray.hasValue(13)) {
            header.y = headerArray.getString(13);
        } else {
            header.y = headerContext.getString(2131755680);
        }
        if (headerArray.hasValue(16)) {
            header.z = headerArray.getString(16);
        } else {
            header.z = headerContext.getString(2131755683);
        }
        if (headerArray.hasValue(12)) {
            header.A = headerArray.getString(12);
        } else {
            header.A = headerContext.getString(2131755679);
        }
        if (headerArray.hasValue(11)) {
            headerArray.getString(11);
        } else {
            headerContext.getString(2131755678);
        }
        if (headerArray.hasValue(17)) {
            header.C = headerArray.getString(17);
        } else {
            header.C = headerContext.getString(2131755684);
        }
        if (headerArray.hasValue(15)) {
            header.x = headerArray.getString(15);
        } else {
            header.x = headerContext.getString(2131755682);
        }
        if (headerArray.hasValue(21)) {
            header.B = headerArray.getString(21);
        } else {
            header.B = headerContext.getString(2131755685);
        }
        // Must follow the assignment of header.B just above, since the format pattern comes from
        // that string.
        header.u = new SimpleDateFormat(header.B, Locale.getDefault());
        // Recycled only after the last read from headerArray. Any read added after this line is
        // invalid.
        headerArray.recycle();
        headerProgress.animate().setInterpolator(null);
        lastUpdateText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        header.d.setText(header.isInEditMode() ? header.x : header.w);
        if (header.isInEditMode()) {
            headerArrow.setVisibility(View.GONE);
        } else {
            headerProgress.setVisibility(View.GONE);
        }
        // Last update time: now inside a fragment host, else the stored value
        setLastTime:
        {
            try {
                // If any fragment is attached, the header shows the current time and the break
                // skips the stored value. If the lookup throws, the code falls through to the
                // stored value.
                if (headerContext instanceof FragmentActivity) {
                    FragmentManager supportFragmentManager = ((FragmentActivity) headerContext).getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        List<Fragment> fragments = supportFragmentManager.getFragments();
                        if (fragments != null && fragments.size() > 0) {
                            header.l(new Date());
                            break setLastTime;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            String timeKey = header.q = header.q + headerContext.getClass().getName();
            SharedPreferences preferences = header.t = headerContext.getSharedPreferences("ClassicsHeader", 0);
            // Mode 0 is Context.MODE_PRIVATE. With no stored time for this key, the current time
            // is shown.
            header.l(new Date(preferences.getLong(timeKey, System.currentTimeMillis())));
        }
        headerLayout.q(header);
        // Classic load-more footer, set up from its style attributes
        SmartRefreshLayout footerLayout = ((ActivityPicInfoBinding) mDataBinding).c;
        Context footerContext;
        X.b footer = new X.b(footerContext = this.mContext);
        footer.w = false;
        View.inflate(footerContext, 2131493797, footer);
        ImageView footerArrow = (ImageView) footer.findViewById(2131297888);
        footer.e = footerArrow;
        ImageView footerProgress = (ImageView) footer.findViewById(2131297890);
        footer.f = footerProgress;
        footer.d = (TextView) footer.findViewById(2131297891);
        // Footer indexes belong to a different styleable from the header's. For example, footer
        // index 8 plays the part of header index 9, so index numbers can't be copied between the
        // two.
        TypedArray footerArray = footerContext.obtainStyledAttributes(null, R$styleable.c);
        RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrow.getLayoutParams();
        RelativeLayout.LayoutParams footerProgressParams = (RelativeLayout.LayoutParams) footerProgress.getLayoutParams();
        footerArrowParams.rightMargin = footerProgressParams.rightMargin = footerArray.getDimensionPixelSize(4, c0.b.c(20.0F));
        footerArrowParams.width = footerArray.getLayoutDimension(3, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(3, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(6, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(6, footerProgressParams.height);
        footerArrowParams.width = footerArray.getLayoutDimension(7, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(7, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(7, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(7, footerProgressParams.height);
        footer.m = footerArray.getInt(8, footer.m);
        // Reuses the array fetched for the header and carries the same out-of-range risk.
        footer.b_3 = spinnerStyles[footerArray.getInt(1, footer.b_3.a)];
        if (footerArray.hasValue(2)) {
            footer.e.setImageDrawable(footerArray.getDrawable(2));
        } else if (footer.e.getDrawable() == null) {
            (footer.h = new a0.a_2()).a(-10066330);
            footer.e.setImageDrawable(footer.h);
        }
        if (footerArray.hasValue(5)) {
            footer.f.setImageDrawable(footerArray.getDrawable(5));
        } else if (footer.f.getDrawable() == null) {
            (footer.i = new a0.e_2()).a(-10066330);
            footer.f.setImageDrawable(footer.i);
        }
        if (footerArray.hasValue(17)) {
            footer.d.setTextSize(0, footerArray.getDimensionPixelSize(17, c0.b.c(16.0F)));
        }
        if (footerArray.hasValue(9)) {
            int color = footerArray.getColor(9, 0);
            footer.k = true;
            footer.l = color;
            y0.d target = footer.g;
            if (target != null) {
                target.C(footer, color);
            }
        }
        if (footerArray.hasValue(0)) {
            footer.j(footerArray.getColor(0, 0));
        }
        if (footerArray.hasValue(14)) {
            footer.q = footerArray.getString(14);
        } else {
            footer.q = footerContext.getString(2131755675);
        }
        if (footerArray.hasValue(16)) {
            footer.r = footerArray.getString(16);
        } else {
            footer.r = footerContext.getString(2131755677);
        }
        if (footerArray.hasValue(12)) {
            footer.s = footerArray.getString(12);
        } else {
            footer.s = footerContext.getString(2131755673);
        }
        if (footerArray.hasValue(15)) {
            footer.t = footerArray.getString(15);
        } else {
            footer.t = footerContext.getString(2131755676);
        }
        if (footerArray.hasValue(11)) {
            footer.u = footerArray.getString(11);
        } else {
            footer.u = footerContext.getString(2131755672);
        }
        if (footerArray.hasValue(10)) {
            footerArray.getString(10);
        } else {
            footerContext.getString(2131755671);
        }
        if (footerArray.hasValue(13)) {
            footer.v = footerArray.getString(13);
        } else {
            footer.v = footerContext.getString(2131755674);
        }
        // No reads from footerArray may follow this line.
        footerArray.recycle();
        footerProgress.animate().setInterpolator(null);
        footer.d.setText(footer.isInEditMode() ? footer.s : footer.q);
        if (footer.isInEditMode()) {
            footerArrow.setVisibility(View.GONE);
        } else {
            footerProgress.setVisibility(View.GONE);
        }
        footerLayout.p(footer);
        // One callback serves both listeners
        SmartRefreshLayout listenerLayout = ((ActivityPicInfoBinding) mDataBinding).c;
        // A new callback instance, separate from the one passed to each data request, is installed
        // as both listeners.
        listenerLayout.W_3 = listenerLayout.V = new PicListCallback(this);
        // Stays false only when B was already false and U is set. In every other case it takes
        // enableLoadMore, which is true.
        listenerLayout.B = !listenerLayout.B && listenerLayout.U ? false : enableLoadMore;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityPicInfoBinding) mDataBinding).a);
        ((ActivityPicInfoBinding) mDataBinding).b.setOnClickListener(
            new FinishClickListener(this, 6));
        ((ActivityPicInfoBinding) mDataBinding).d.setLayoutManager(
            new GridLayoutManager(mContext, 3));
        picInfoAdapter = new PicInfoAdapter();
        ((ActivityPicInfoBinding) mDataBinding).d.setAdapter(picInfoAdapter);
        picInfoAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The target screen reads this static field, so it must be set before startActivity.
        PicPreviewActivity.path = picInfoAdapter.getItem(position);
        startActivity(PicPreviewActivity.class);
    }
}
