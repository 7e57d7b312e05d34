/*
 * Teaches Glide to turn an ApplicationInfo into a Drawable: registerComponents appends a factory
 * whose loader fetches the app's icon from PackageManager. For each load, the loader builds a
 * cache key from the package name and APK path, and its fetcher returns the icon synchronously.
 * applyOptions leaves Glide's defaults unchanged.
 */
package com.vellaria.speed.booster.util.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.signature.ObjectKey;

/**
 * The app's Glide module, declared in the manifest's meta-data (Glide reads it there when no
 * annotation-generated module exists): Glide.with(..).load(ApplicationInfo) draws the app's
 * icon, loaded through PackageManager.
 */
public class AppIconGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // One PackageManager is captured here and shared by every loader the factory builds.
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // append places this loader after any loaders Glide already has for ApplicationInfo.
        registry.append(ApplicationInfo.class, Drawable.class, new ModelLoaderFactory<ApplicationInfo, Drawable>() {
            @NonNull
            @Override
            public ModelLoader<ApplicationInfo, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new AppIconLoader(packageManager);
            }

            @Override
            public void teardown() {
            }
        });
    }

    /**
     * Holds nothing but the PackageManager, so each build call can return a fresh instance.
     */
    private static final class AppIconLoader implements ModelLoader<ApplicationInfo, Drawable> {
        private final PackageManager packageManager;

        AppIconLoader(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        @Override
        public LoadData<Drawable> buildLoadData(@NonNull ApplicationInfo info, int width, int height, @NonNull Options options) {
            // The key joins the package name and sourceDir, so an app that moves to a new APK path
            // gets a new key and its old cached icon is not reused.
            return new LoadData<>(new ObjectKey(info.packageName + "@" + info.sourceDir), new DataFetcher<Drawable>() {
                @Override
                public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Drawable> callback) {
                    // The icon is loaded and delivered within this call, and no stream or handle
                    // is opened, so cleanup and cancel have nothing to do.
                    callback.onDataReady(info.loadIcon(packageManager));
                }

                @Override
                public void cleanup() {
                }

                @Override
                public void cancel() {
                }

                @NonNull
                @Override
                public Class<Drawable> getDataClass() {
                    return Drawable.class;
                }

                @NonNull
                @Override
                public DataSource getDataSource() {
                    // LOCAL tells Glide the data came from the device rather than the network,
                    // which Glide uses in its caching decisions.
                    return DataSource.LOCAL;
                }
            });
        }

        @Override
        public boolean handles(@NonNull ApplicationInfo info) {
            // Every ApplicationInfo is accepted, so this loader serves all models of that type.
            return true;
        }
    }
}
