/*
 * Caches icon bitmaps keyed by their server path and loads missing ones with Glide. While a key
 * holds the placeholder or a bitmap, setBitmap sends no new request for it; getIconBitmap returns
 * null for a key never requested or whose load failed, the blank placeholder while loading, and
 * the decoded bitmap once ready.
 */
package com.jalriza.locator.managers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalriza.locator.MyApplication;
import com.jalriza.locator.network.soap.SoapServices;
import com.jalriza.locator.utils.Util;

import java.util.HashMap;

public class IconsManager {
    private static IconsManager instance;

    public static IconsManager getInstance() {
        if (instance == null) {
            synchronized (IconsManager.class) {
                if (instance == null) {
                    instance = new IconsManager();
                }
            }
        }
        return instance;
    }

    private IconsManager() {
    }

    private Bitmap dummyBmp;
    /**
     * Per-key state: absent means not requested or failed, the placeholder means in flight, any
     * other bitmap is the loaded icon.
     */
    private HashMap<String, Bitmap> hm = new HashMap<>();

    {
        // The instance initializer runs before the constructor body, so the 50x50 blank
        // placeholder exists before any setBitmap call.
        dummyBmp = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
    }

    /**
     * Treated as dp: it passes through convertDpToPixel before becoming the Glide override size.
     */
    public static final int ICON_SIZE_IN_PIXEL = 40;

    public void setBitmap(final String icon) {
        if (hm.get(icon) == null) {
            // placeholder marks the icon as loading so it is requested only once
            hm.put(icon, dummyBmp);
            String url;
            // The scheme follows the secured-connection setting and the icon path is appended
            // directly to the server prefix, so any separator must come from one of the two.
            if (SettingsManager.getInstance().isSecuredConnection()) {
                url = "https://" + SoapServices.getInstance().getPrefix() + icon;
            } else {
                url = "http://" + SoapServices.getInstance().getPrefix() + icon;
            }
            Glide.with(MyApplication.context)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions().override(Util.convertDpToPixel(ICON_SIZE_IN_PIXEL, MyApplication.context),
                            Util.convertDpToPixel(ICON_SIZE_IN_PIXEL, MyApplication.context)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Only a successful load calls this. A failed load removes the
                            // placeholder in onLoadFailed, so that icon can be requested again.
                            if (resource != null) {
                                hm.put(icon, resource);
                            } else {
                                hm.remove(icon);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            hm.remove(icon);
                        }
                    });
        }
    }

    public Bitmap getIconBitmap(String icon) {
        return hm.get(icon);
    }
}
