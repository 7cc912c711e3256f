/*
 * Lets Glide load an app's icon from a package-name string. registerComponents puts AppIconLoader
 * ahead of Glide's own String loaders. handles() takes only strings with no slash or colon, and
 * each load asks the PackageManager for the icon, keyed by the package name. One object serves as
 * both the loader and its own factory.
 */
package com.mf.mainfunctions.modules.notifyorg;

import android.content.Context;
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

/** Teaches Glide to load a package name as that app's icon (declared in the manifest). */
@SuppressWarnings("deprecation")
public class AppIconGlideModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend, not append, so this loader is asked first. A model such as com.example.app has
        // no slash or colon and lands here.
        registry.prepend(String.class, Drawable.class, new AppIconLoader(context.getPackageManager()));
    }

    static final class AppIconLoader implements ModelLoader<String, Drawable>, ModelLoaderFactory<String, Drawable> {
        private final PackageManager packageManager;

        AppIconLoader(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        /** A package name has neither the slash of a path nor the colon of a URI. */
        @Override
        public boolean handles(@NonNull String model) {
            // A file path or a content URI is refused here and falls through to Glide's other
            // String loaders.
            return !model.contains("/") && !model.contains(":");
        }

        @Override
        public LoadData<Drawable> buildLoadData(@NonNull String packageName, int width, int height, @NonNull Options options) {
            // The key holds only the package name. Width, height and options are unused: the icon
            // comes at whatever size the package manager returns.
            return new LoadData<>(new ObjectKey(packageName), new DataFetcher<Drawable>() {
                @Override
                public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Drawable> callback) {
                    try {
                        // getApplicationIcon is called directly inside loadData. An unknown
                        // package throws NameNotFoundException, which is reported to Glide as a
                        // failed load.
                        callback.onDataReady(packageManager.getApplicationIcon(packageName));
                    } catch (PackageManager.NameNotFoundException e) {
                        callback.onLoadFailed(e);
                    }
                }

                // Nothing to release or stop: the icon is fetched in a single call.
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
                    // LOCAL tells Glide the data came from the device, not a remote source.
                    return DataSource.LOCAL;
                }
            });
        }

        @NonNull
        @Override
        public ModelLoader<String, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Returns itself, since the loader keeps no state besides the PackageManager.
            return this;
        }

        @Override
        public void teardown() {
        }
    }
}
