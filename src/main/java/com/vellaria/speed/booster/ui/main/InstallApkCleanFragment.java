/*
 * Shows a prompt for a given APK file that offers to delete it. newInstance stores the
 * ApkInfoModel and a flag on the fragment. Without apkInfo, onCreate finishes the host and
 * onViewCreated does nothing. onViewCreated takes the app label and icon from the installed
 * package, or else from the model's own ApplicationInfo, and binds a handler for close, clean and
 * the checkbox. Clean deletes the file, opens the result screen with the formatted size, logs an
 * event and finishes the host.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.databinding.FragmentInstallApkCleanBinding;
import com.vellaria.speed.booster.model.ApkInfoModel;
import com.vellaria.speed.booster.ui.common.BaseFragment;
import com.vellaria.speed.booster.util.AnalyticsUtils;
import com.vellaria.speed.booster.util.ThreadUtils;
import com.phone.fast.boost.zclean.R;

import java.io.File;

public class InstallApkCleanFragment extends BaseFragment  {

    /**
     * The layout binding receives this handler and calls it from the close button, clean button
     * and checkbox.
     */
    public interface CleanActionHandler{
        void onClose();
        void onClean();
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private ApkInfoModel apkInfo;
    private FragmentInstallApkCleanBinding binding;

    private boolean fromResult;

    private void deleteApkFile(){
        try {
            // File.delete returns false rather than throwing when the file is missing, and that
            // result is not checked.
            ThreadUtils.runSafely(() -> new File(apkInfo.apkPath).delete());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only newInstance sets apkInfo. A fragment recreated by the system through the
        // no-argument constructor has no apkInfo, so it closes here.
        if (apkInfo == null) {
            finishHostActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_install_apk_clean, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (apkInfo == null) {
            return;
        }
        PackageManager pm = getLifecycleActivity().getPackageManager();
        ApplicationInfo info = null;
        try {
            // NameNotFoundException is thrown when the package is not installed, which leaves info
            // null for the fallback below.
            info = getLifecycleActivity().getPackageManager().getApplicationInfo(apkInfo.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) {
            info = apkInfo.applicationInfo;
        }

        // When neither the package lookup nor the model gives an ApplicationInfo, there is nothing
        // to show, so the host is closed.
        if (info == null) {
            finishHostActivity();
            return;
        }
        // The label and a readable size (for example "12 MB") fill the string resource.
        // Html.fromHtml renders any markup in it.
        String message = getString(R.string.install_apk_clean_message, info.loadLabel(pm), Formatter.formatFileSize(getContext(),apkInfo.apkSize));
        binding.titleText.setText(Html.fromHtml(message));

        // Glide loads the app icon from the ApplicationInfo and shows the default app icon until
        // it is ready.
        Glide.with(this).load(info).apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon)).into(binding.iconView);

        binding.setCleanActionHandler(new CleanActionHandler() {
            @Override
            public void onClose() {
                finishHostActivity();
            }

            @Override
            public void onClean() {
                deleteApkFile();

                // The size is formatted from apkSize, the same value shown in the prompt, and is
                // passed to the result screen.
                String size = Formatter.formatFileSize(getContext(), apkInfo.apkSize);
                OptimisizeResultActivity.start(getContext(), 0,getString(R.string.icon_junk_files), getString(R.string.clean_optimized_desc), size);
                AnalyticsUtils.logEvent2("清除安装残余，展示广告");
                finishHostActivity();
            }


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state goes straight to saveAskInstallCleanTime on every change.
                AppPrefs.saveAskInstallCleanTime(isChecked);
            }
        });
    }

    public static InstallApkCleanFragment newInstance(ApkInfoModel apkInfo, boolean fromResult) {
        InstallApkCleanFragment fragment = new InstallApkCleanFragment();
        fragment.apkInfo = apkInfo;
        fragment.fromResult = fromResult;
        return fragment;
    }
}
