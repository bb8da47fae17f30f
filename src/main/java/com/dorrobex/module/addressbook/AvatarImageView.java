/*
 * Loads a remote picture into the view. Each setImageURL call starts its own thread, which opens
 * the URL, decodes the response into a bitmap and disconnects. It then posts the bitmap back to
 * the view's UI thread, the only thread allowed to change the view. Nothing is cached, so every
 * call downloads again.
 */
package com.dorrobex.module.addressbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 头像: setImageURL在子线程下载图片, 回到主线程显示
 */
public class AvatarImageView extends ImageView {

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Both limits are 10 seconds, so a stalled server ends the thread with an
                    // exception instead of blocking it forever.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    final Bitmap bitmap;
                    // try-with-resources closes the stream before finally disconnects, even when
                    // decoding throws.
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                    // decodeStream gives null for bytes it can't decode, and such a result is
                    // dropped without a message.
                    if (bitmap != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A picture that can't be had leaves the default image.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
