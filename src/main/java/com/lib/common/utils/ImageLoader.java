/*
 * Loads an image into an ImageView with Glide, either from a URL-style string or from an inline
 * base64 data URI, with an optional placeholder, error image and rounded corners. The shorter
 * overloads pass 0 for the resources or radius they omit. All of them end in the five-argument
 * method, which picks one of four request builds by source type and by whether the radius is
 * positive.
 */
package com.lib.common.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {


    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, 0);
    }

    public static void loadImage(ImageView imageView, String url, int radio) {
        loadImage(imageView, url, 0, 0, radio);
    }

    public static void loadImage(ImageView imgView, String url, int placeRid, int errorRid) {
        loadImage(imgView, url, placeRid, errorRid, 0);
    }

    public static void loadImage(ImageView imgView, String url, int placeRid, int errorRid, int radio) {
        if (isBase64Image(url)) {
            // Everything after the first comma is the base64 payload: for
            // "data:image/png;base64,xyz" the split yields "xyz", which is decoded with default
            // flags.
            byte[] decodeByte = Base64.decode(url.split(",")[1], 0);
            // A radius of 0 or less skips the RoundedCorners transform; the radius is in pixels.
            if (radio > 0) {
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(radio));
                Glide.with(imgView.getContext())
                        .load(decodeByte)
                        .placeholder(placeRid)
                        .error(errorRid)
                        .dontAnimate()
                        .apply(options)
                        .into(imgView);
            } else {
                // Without rounding, dontAnimate and the error image are set through RequestOptions
                // instead of on the builder, which gives the same settings as the rounded branch
                // minus the transform.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .error(errorRid);
                Glide.with(imgView.getContext())
                        .load(decodeByte)
                        .placeholder(placeRid)
                        .apply(options)
                        .into(imgView);
            }
        } else {
            if (radio > 0) {
                RequestOptions options = new RequestOptions()
                        .transform(new RoundedCorners(radio));
                Glide.with(imgView.getContext())
                        .load(url)
                        .placeholder(placeRid)
                        .error(errorRid)
                        .dontAnimate()
                        .apply(options)
                        .into(imgView);
            } else {
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .error(errorRid);
                Glide.with(imgView.getContext())
                        .load(url)
                        .placeholder(placeRid)
                        .apply(options)
                        .into(imgView);
            }
        }
    }

    /**
     * Only these three exact prefixes count; other data URIs, such as image/jpeg or image/gif,
     * take the URL branch and are loaded as plain strings.
     */
    public static boolean isBase64Image(String imgurl) {
        if (!TextUtils.isEmpty(imgurl)) {
            if (imgurl.startsWith("data:image/png;base64,") ||
                    imgurl.startsWith("data:image/*;base64,") ||
                    imgurl.startsWith("data:image/jpg;base64,")) {
                return true;
            }
        }
        return false;
    }
}
