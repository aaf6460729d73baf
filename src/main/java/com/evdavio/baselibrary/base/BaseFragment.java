/*
 * Serves as the base fragment: it inflates the ViewBinding named by its first type argument
 * through reflection, and once the view exists it fetches the presenter and, if getIntentData
 * allows, runs initTitle, initView and loadData in that order. It implements the shared view
 * contract: a loading dialog, toasts, empty views on list adapters, and a permission request. The
 * permission request shows a description dialog while XXPermissions asks, then reports the outcome
 * through a TypeCallback. The fields perms and permsCallback keep the latest request, so that
 * onActivityResult can answer it again after the app settings screen returns. On destroy the
 * fragment leaves EventBus if it had registered.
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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdavio.baselibrary.base.iview.IBaseFragmentView;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.evdavio.baselibrary.databinding.EmptyViewBinding;
import com.evdavio.baselibrary.databinding.PermissionDescDialogBinding;
import com.evdavio.baselibrary.dialog.LoadingDialog;
import com.evdavio.baselibrary.dialog.OperateConfirmDialog;
import com.evdavio.baselibrary.interces.TypeCallback;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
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
 * T must be a binding class with a static inflate(LayoutInflater, ViewGroup, boolean) method,
 * because onCreateView calls that method by reflection. P is the presenter type and has no bound.
 */
public abstract class BaseFragment<T extends ViewBinding, P> extends Fragment implements IBaseFragmentView {

    /**
     * Set in onCreateView and null before it, so dismiss, showToast and showDialog work only after
     * the view has been created.
     */
    public Activity mActivity;
    public P mPresenter;
    public T binding;
    private Bundle savedInstanceState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Only the direct superclass is inspected, so the type arguments must be written on the
        // subclass itself; for example, class HomeFragment extends BaseFragment<HomeBinding,
        // HomePresenter> yields HomeBinding at index 0.
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            // Class对象，描述一个具体的类
            Class<T> clazz = (Class<T>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            // 反射
            Method method = null;
            try {
                // inflate is static, hence the null receiver in invoke. attachToParent is false
                // because the fragment manager adds the returned root to the container itself.
                method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                //绑定
                binding = (T) method.invoke(null, getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // Any reflective failure, including an exception thrown inside inflate, becomes an
                // IllegalStateException that names the binding class.
                throw new IllegalStateException("Cannot inflate binding " + clazz.getName(), e);
            }
        }
        // requireActivity throws if the fragment is not attached, so mActivity is non-null from
        // here on.
        mActivity = requireActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before the init hooks so that they can use mPresenter; by default getPresenter
        // returns null.
        mPresenter = getPresenter();
        // If the hook returns false, all three setup steps are skipped, leaving the view inflated
        // but never initialised.
        if(getIntentData()){
            initTitle();
            initView();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // The check makes fragments that never subscribed skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025 is the request code given to startPermissionActivity in onDenied. On return, the
        // permissions stored by the latest getPermission call are checked again and the result
        // goes to the stored callback.
        if (requestCode == 1025) { // 从应用权限设置界面返回
            if (permsCallback != null) {
                permsCallback.callback(XXPermissions.isGranted(requireActivity(), perms));
            }
        }
    }

    public void startActivity(Class<?> cls) {
        // The request code -1 is negative, and a negative code delivers no result back, so this
        // behaves like a plain start.
        startActivity(cls, -1);
    }
    public void startActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }
    @Override
    public Activity getMActivity() {
        return mActivity;
    }
    @Override
    public void showDialog() {
        LoadingDialog.build(mActivity);
    }

    @Override
    public void dismiss() {
        // Skips the dismiss once the host activity is destroyed.
        if (mActivity.isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String hint) {
        ToastUtils.showToast(mActivity, hint);
    }

    @Override
    public void showToast(int hint) {
        ToastUtils.showToast(mActivity, getResources().getString(hint));
    }

    @Override
    public void showToast(BaseDataSimple data) {
        // Falls back to the fixed network-error text when data is null or its message is empty.
        showToast(data != null && !TextUtils.isEmpty(data.getMessage()) ? data.getMessage() : "网络错误");
    }

    @Override
    public void showEmptyView(BaseQuickAdapter adapter, @DrawableRes int resId, CharSequence message, String tipDesc, String btnText, ViewSingleClickListener listener) {
        // Any previous empty view is removed first, so repeated calls replace it. When the adapter
        // has items, the call only removes the old one and sets nothing.
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }
        if (adapter.getItemCount() == 0) {
            //显示空布局
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.inflate(getLayoutInflater());
            // A resId of 0 hides the icon; each optional text view is likewise hidden when its
            // text is empty.
            if (0 != resId) {
                emptyViewBinding.emptyIcon.setVisibility(View.VISIBLE);
                emptyViewBinding.emptyIcon.setImageResource(resId);
            } else {
                emptyViewBinding.emptyIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(message)) {
                emptyViewBinding.emptyText.setVisibility(View.VISIBLE);
                emptyViewBinding.emptyText.setText(message);
            } else {
                emptyViewBinding.emptyText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(tipDesc)) {
                emptyViewBinding.tipDesc.setVisibility(View.VISIBLE);
                emptyViewBinding.tipDesc.setText(tipDesc);
            } else {
                emptyViewBinding.tipDesc.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(btnText)) {
                emptyViewBinding.emptyButton.setVisibility(View.VISIBLE);
                emptyViewBinding.emptyButton.setText(btnText);
                // The click listener is attached only when the button text is non-empty and a
                // listener is given.
                if(listener != null){
                    emptyViewBinding.emptyButton.setOnClickListener(listener);
                }
            } else {
                // INVISIBLE rather than GONE, so the button keeps its space in the layout.
                emptyViewBinding.emptyButton.setVisibility(View.INVISIBLE);
            }
            adapter.setEmptyView(emptyViewBinding.getRoot());
        }
    }

    /**
     * Default hook that allows setup. Overrides return false to stop initTitle, initView and
     * loadData from running.
     */
    public boolean getIntentData() {
        return true;
    }

    public void initTitle() {
    }

    public void initView() {
    }

    public void loadData() {
    }
    public P getPresenter() {
        return null;
    }

    // 权限描述弹窗
    private ApplicationDialog permsDescDialog;
    // 权限回调
    private TypeCallback<Boolean> permsCallback;
    /**
     * Each getPermission call overwrites these, so only the most recent request is answered after
     * the settings screen returns.
     */
    private String[] perms;

    @Override
    public void getPermission(BaseFragment fragment, String[] permissions, String title, String desc, TypeCallback<Boolean> callback) {
        perms = permissions;
        permsCallback = callback;
        // Checks against the passed fragment's activity, not this fragment's. When everything is
        // already granted, no dialog is shown and true is reported at once.
        if (XXPermissions.isGranted(fragment.mActivity, permissions)) {
            if (callback != null) {
                callback.callback(true);
            }
        } else {
            // The description dialog stays at the top while the system prompt is pending; both
            // onGranted and onDenied dismiss it.
            showPermsDescDialog(title, desc);
            XXPermissions.with(fragment)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> grantedList, boolean all) {
                            if (permsDescDialog != null && permsDescDialog.isShowing()) {
                                permsDescDialog.dismiss();
                            }
                            // On a partial grant the user is asked to retry. Confirming calls
                            // getPermission again with the same arguments, which re-checks and
                            // prompts only if needed. Cancelling reports false.
                            if (!all) {
                                OperateConfirmDialog.build(mActivity, "温馨提示", "多个权限中有部分权限授权成功，还存在有未正常授权权限，是否继续获取授权？", "取消", "获取授权", confirm -> {
                                    if (confirm) {
                                        getPermission(fragment, permissions, title, desc, callback);
                                    } else {
                                        if (callback != null) {
                                            callback.callback(false);
                                        }
                                    }
                                });
                                return;
                            }
                            if (callback != null) {
                                callback.callback(true);
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            if (permsDescDialog != null && permsDescDialog.isShowing()) {
                                permsDescDialog.dismiss();
                            }
                            // XXPermissions sets never when a permission is permanently denied. In
                            // that case the user is offered the settings screen under code 1025,
                            // and the result arrives in onActivityResult.
                            if (never) {
                                OperateConfirmDialog.build(fragment.getMActivity(), title, desc, "取消", "去授权", confirm -> {
                                    if (confirm) {
                                        XXPermissions.startPermissionActivity(fragment, permissions, 1025);
                                    } else {
                                        if (callback != null) {
                                            callback.callback(false);
                                        }
                                    }
                                });
                            } else {
                                // An ordinary denial reports false straight away.
                                if (callback != null) {
                                    callback.callback(false);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds the description dialog at full width and content height, anchored at the top. It is
     * kept in permsDescDialog so that the permission callbacks can dismiss it.
     */
    private void showPermsDescDialog(String title, String desc) {
        PermissionDescDialogBinding permsDescBinding = PermissionDescDialogBinding.inflate(getLayoutInflater());
        permsDescBinding.title.setText(title);
        permsDescBinding.desc.setText(desc);
        permsDescDialog = new ApplicationDialog.Builder(getActivity()).setContentView(permsDescBinding.getRoot()).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setGravity(Gravity.TOP).show();
    }

}
