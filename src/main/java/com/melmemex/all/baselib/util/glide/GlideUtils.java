package com.melmemex.all.baselib.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmemex.all.baselib.util.DensityUtil;

/**
 * Loads pictures (urls or file paths) into ImageViews with Glide.
 */
public class GlideUtils {

    /**
     * The picture as it is, scaled by the ImageView's own scale type.
     */
    public static void setImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The picture cropped to fill the ImageView (covers, thumbnails).
     */
    public static void setImageRes(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    /**
     * The picture cropped to width x height dp with corners rounded by radius dp.
     */
    public static void setRoundImageView(Context context, String url, ImageView imageView, int radius, int width, int height) {
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, radius)))
                .override(DensityUtil.dip2px(context, width), DensityUtil.dip2px(context, height));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
