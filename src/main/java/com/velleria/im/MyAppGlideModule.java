/*
 * Glide finds this annotated app module and, after the base class's registrations, makes OkHttp
 * the only loader that turns GlideUrl models into streams.
 */
package com.velleria.im;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.Registry;

import java.io.InputStream;

/**
 * Adds one Glide registry entry that loads GlideUrl models into an InputStream through OkHttp.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // replace drops Glide's default HttpURLConnection-based loader for this model and data
        // pair, instead of adding OkHttp alongside it.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
