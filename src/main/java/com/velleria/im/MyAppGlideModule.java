package com.velleria.im;

import android.content.Context;

import androidx.annotation.NonNull;

import c2.a_2;

import com.bumptech.glide.Registry;

import f1.c;

import java.io.InputStream;

import s1.g_2;

/**
 * Adds one Glide registry entry that decodes g_2 models into InputStream.
 */
@c
public class MyAppGlideModule extends a_2 {

    @Override
    public void b(@NonNull Context context, @NonNull e1.c glide, @NonNull Registry registry) {
        // Super runs first so this entry is added after any parent registrations.
        super.b(context, glide, registry);
        registry.y(g_2.class, InputStream.class, new j1.c.a_2(g.c.c()));
    }
}
