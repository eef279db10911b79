/*
 * Inflates the layout id returned by the no-argument onCreate(), sets it as the content, and
 * builds the binding by reflection. It reads the subclass's type argument T and instantiates the
 * class named after T plus "Impl" with a null DataBindingComponent and the root. initView and
 * initData then run in that order, after mContext and mDataBinding are set. Clicks go through
 * onClick and onItemClick to overridable callbacks that do nothing by default. One ProgressDialog
 * is created lazily and reused.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen: inflates the layout that onCreate() names, binds it to T's generated Impl,
 * then runs initView() and initData(). Clicks of views and list items come back through the two
 * callbacks.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener {
    public T mDataBinding;
    public Context mContext;
    private ProgressDialog mDialog;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // With no parent given, the root's layout_ attributes have no parent to apply to.
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        // Must come before initView, which reads mDataBinding.
        mDataBinding = bind(root);
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    private T bind(View root) {
        // Needs the runtime class to extend BaseAc<X> directly with a concrete X; a subclass of
        // such a screen has a non-parameterized generic superclass, and this cast throws.
        Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The Impl needs a public (DataBindingComponent, View) constructor; for example,
            // ActivityPuzzleBinding resolves to ActivityPuzzleBindingImpl.
            return (T) Class.forName(type.getName() + "Impl")
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure ends onCreate with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void showDialog(String msg) {
        // Created once and reused, so later calls only change the message. It is not cancelable,
        // so it stays until dismissDialog.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog has never run.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
