/*
 * Loads images into views through Glide from one shared instance. Each load first checks the
 * context, and a load for a finishing or destroyed activity is skipped silently, leaving the view
 * as it was.
 */
package com.ralnevia.laotu.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide, skipping loads for an activity that is finishing or gone (Glide
 * refuses those).
 */
public class GlideLoadUtils {

    private static GlideLoadUtils instance;

    private GlideLoadUtils() {
    }

    public static synchronized GlideLoadUtils getInstance() {
        if (instance == null) {
            instance = new GlideLoadUtils();
        }
        return instance;
    }

    public void glideLoad(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public void glideLoad(Context context, String url, ImageView imageView, int placeholderRes) {
        if (!canLoad(context)) {
            return;
        }
        // centerCrop fills the view and cuts off the overflow. The same resource shows while the
        // image loads and when the load fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    private boolean canLoad(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Non-activity contexts, such as the application context, are accepted whenever they are
        // non-null.
        return context != null;
    }
}
