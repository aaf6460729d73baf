/*
 * Base activity that inflates the subclass's ViewBinding by reflection, sets its root as the
 * content view, registers with the app's activity manager and gets an optional presenter. It then
 * runs the hooks getIntentData, initTitle, initView and loadData in that order. It also provides
 * the shared view operations: the loading dialog, toasts, adapter empty views and a permission
 * flow. That flow keeps the requested permissions and callback in fields, so a return from the
 * settings screen, delivered to onActivityResult with request code 1025, can still report the
 * final result.
 */
package com.evdavio.baselibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdavio.baselibrary.R;
import com.evdavio.baselibrary.base.iview.IBaseActivityView;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.evdavio.baselibrary.databinding.EmptyViewBinding;
import com.evdavio.baselibrary.databinding.PermissionDescDialogBinding;
import com.evdavio.baselibrary.dialog.LoadingDialog;
import com.evdavio.baselibrary.dialog.OperateConfirmDialog;
import com.evdavio.baselibrary.interces.TypeCallback;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.AppManager;
import com.evdavio.baselibrary.utils.StatusBarUtils;
import com.evdavio.baselibrary.utils.ToastUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：所有Activity的基类
 */

public abstract class BaseActivity<T extends ViewBinding, P> extends AppCompatActivity implements IBaseActivityView {

    /**
     * Set by initBinding from the first type argument of the subclass's declaration, and left null
     * if that reflection step does not apply.
     */
    public T binding;
    /**
     * Holds whatever getPresenter returned during onCreate, which is null unless a subclass
     * overrides it.
     */
    public P mPresenter;
    public Activity mActivity;
    /**
     * Kept only so subclasses can read the restore bundle later through getSavedInstanceState; it
     * is null on a fresh start.
     */
    private Bundle savedInstanceState;
    /**
     * perms and permsCallback are overwritten by each getPermission call and read back in
     * onActivityResult after the settings screen returns.
     */
    private String[] perms;
    /**
     * The description dialog shown at the top of the screen while a system permission request is
     * in progress; it is replaced on every request.
     */
    private ApplicationDialog permsDescDialog;
    private TypeCallback<Boolean> permsCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        this.savedInstanceState=savedInstanceState;
        // The binding must be inflated before setContentView, because setContentView uses its root
        // view.
        initBinding();
        setContentView(binding.getRoot());
        AppManager.getAppManager().addActivity(this);
        // The presenter is obtained after the binding and content view are set, and before any of
        // the init hooks run.
        mPresenter=getPresenter();
        // If getIntentData returns false, title, view and data setup are all skipped, leaving the
        // activity with only its content view.
        if (getIntentData()){
            initTitle();
            initView();
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        // The registration check lets activities that never subscribed to EventBus finish without
        // an unregister call; this runs before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initBinding() {
        // getGenericSuperclass only sees the immediate superclass. The subclass must therefore
        // declare BaseActivity with concrete type arguments itself; otherwise binding is left
        // null.
        Type type =getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType){
            try {
                // Index 0 is the ViewBinding type T. Its generated inflate(LayoutInflater) method
                // is static, so it is invoked with a null receiver.
                Class<T> vb = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
                Method method = vb.getMethod("inflate", LayoutInflater.class);
                binding= (T)method.invoke(null, getLayoutInflater());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // Reflection failures are rethrown as an unchecked exception naming the activity
                // class, so a binding that cannot be inflated stops the activity at creation.
                throw new IllegalStateException("Cannot inflate the binding of " + getClass().getName(), e);
            }
        }
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    @CallSuper
    public void initTitle(){
        StatusBarUtils.setStatusBarDarkIcon(this, true);
    }

    public boolean getIntentData() {
        return true;
    }

    public void initView() {

    }

    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025 matches the request code passed to startPermissionActivity in getPermission. The
        // check re-reads the grant state of all stored perms, not just the ones sent to settings.
        if (requestCode == 1025 && permsCallback != null) {
            permsCallback.callback(XXPermissions.isGranted(this, perms));
        }
    }

    public void startActivity(Class<?> clazz) {
        // A request code of -1 makes startActivityForResult behave like a plain start, so no
        // result is delivered to onActivityResult.
        startActivity(clazz, -1);
    }

    public void startActivity(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    @Override
    public Activity getMActivity() {
        return mActivity;
    }

    public P getPresenter(){
        return null;
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(this);
    }

    @Override
    public void dismiss(){
        if (isDestroyed())return;
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(this, getResources().getString(resId));
    }

    @Override
    public void showToast(BaseDataSimple result) {
        // Shows only the result's message text; result must not be null.
        showToast(result.getMessage());
    }

    @Override
    public void showEmptyView(BaseQuickAdapter adapter, int iconId, CharSequence emptyStr, String tipStr, String buttonStr, ViewSingleClickListener listener) {
        // Any previous empty view is removed first, so once the adapter has items the list shows
        // no empty view at all.
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }
        // A new empty view is built only when the adapter currently has no items.
        if (adapter.getItemCount() == 0) {
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.inflate(getLayoutInflater());
            // Each part is shown only when supplied: an icon id of 0, or a null or empty string,
            // hides the matching view.
            if (iconId != 0) {
                emptyViewBinding.emptyIcon.setVisibility(View.VISIBLE);
                emptyViewBinding.emptyIcon.setImageResource(iconId);
            } else {
                emptyViewBinding.emptyIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(emptyStr)) {
                emptyViewBinding.emptyText.setVisibility(View.VISIBLE);
                emptyViewBinding.emptyText.setText(emptyStr);
            } else {
                emptyViewBinding.emptyText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tipStr)) {
                emptyViewBinding.tipDesc.setVisibility(View.VISIBLE);
                emptyViewBinding.tipDesc.setText(tipStr);
            } else {
                emptyViewBinding.tipDesc.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(buttonStr)) {
                emptyViewBinding.emptyButton.setVisibility(View.VISIBLE);
                emptyViewBinding.emptyButton.setText(buttonStr);
                // The click listener is attached only when the button is shown and a listener is
                // given.
                if (listener != null) {
                    emptyViewBinding.emptyButton.setOnClickListener(listener);
                }
            } else {
                // The button is made invisible rather than gone, so it keeps its layout space,
                // unlike the hidden icon and texts.
                emptyViewBinding.emptyButton.setVisibility(View.INVISIBLE);
            }
            adapter.setEmptyView(emptyViewBinding.getRoot());
        }
    }

    @Override
    public void getPermission(BaseActivity activity, String[] perms, String title, String desc, TypeCallback<Boolean> callback) {
        // The request is stored first so that onActivityResult can report on it after a trip to
        // the settings screen.
        this.perms = perms;
        this.permsCallback = callback;
        // When every permission is already granted, the callback gets true at once and no dialog
        // or system request appears.
        if (XXPermissions.isGranted(activity, perms)) {
            if (callback != null) {
                callback.callback(true);
            }
        } else {
            // The description dialog stays up during the system request and is dismissed in both
            // result branches below.
            showPermsDescDialog(title, desc);
            XXPermissions.with(activity)
                    .permission(perms)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (permsDescDialog != null && permsDescDialog.isShowing()) {
                                permsDescDialog.dismiss();
                            }
                            // A false all means only some permissions were granted; the user is
                            // then asked whether to request again.
                            if (all) {
                                if (callback != null) {
                                    callback.callback(true);
                                }
                            } else {
                                OperateConfirmDialog.build(mActivity,
                                        "温馨提示",
                                        "多个权限中有部分权限授权成功，还存在有未正常授权权限，是否继续获取授权？",
                                        "取消",
                                        "获取授权",
                                        (goSettings) -> {
                                            if (goSettings) {
                                                // Retrying re-enters getPermission with the same
                                                // arguments, which re-checks the grants and shows
                                                // the description dialog again.
                                                getPermission(activity, perms, title, desc, callback);
                                            } else {
                                                if (callback != null) {
                                                    callback.callback(false);
                                                }
                                            }

                                        });
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (permsDescDialog != null && permsDescDialog.isShowing()) {
                                permsDescDialog.dismiss();
                            }
                            // never means at least one permission was permanently denied, so the
                            // user is offered the settings screen. Otherwise the denial is
                            // reported as false at once.
                            if (never) {
                                OperateConfirmDialog.build(mActivity,
                                        title,
                                        desc,
                                        "取消",
                                        "去授权",
                                        (goSettings) -> {
                                            if (goSettings) {
                                                // Only the denied permissions go to the settings
                                                // screen. The return comes to onActivityResult with
                                                // code 1025, which checks the full stored list.
                                                XXPermissions.startPermissionActivity(activity, permissions, 1025);
                                            } else {
                                                if (callback != null) {
                                                    callback.callback(false);
                                                }
                                            }
                                        });

                            } else {
                                if (callback != null) {
                                    callback.callback(false);
                                }
                            }
                        }
                    });
        }
    }

    private void showPermsDescDialog(String title, String desc) {
        // This local binding belongs to the dialog and shadows the activity's binding field.
        PermissionDescDialogBinding binding = PermissionDescDialogBinding.inflate(getLayoutInflater());
        binding.title.setText(title);
        binding.desc.setText(desc);
        // The dialog spans the screen width at the top, and the reference is kept so the request
        // callbacks can dismiss it.
        permsDescDialog = new ApplicationDialog.Builder(this, R.style.perms_desc_dialog)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.TOP)
                .show();
    }
}
