/*
 * Builds bitmaps for notification icons and map markers. Photo bytes go through
 * decodeSampledBitmapFromResource to a size near the target, then getUserPhoto cuts the result
 * into a circle. bitmapFromDrawable renders the bundled default picture for use before a photo is
 * at hand. The helpers keep no state.
 */
package com.is.android.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.is.android.R;

/**
 * Bitmaps for notifications and map markers: user photos decoded at the size they are shown and
 * cut into a circle.
 */
public final class ImageTools {

    private ImageTools() {
    }

    /**
     * The size of a notification's large icon, in pixels.
     */
    public static int sizeLargeIcon() {
        // Resources.getSystem gives the platform's resources, so this is the system's value for
        // the device density rather than an app override.
        return Resources.getSystem().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
    }

    /**
     * Decodes the image at the smallest power-of-two reduction that still covers the asked size; null
     * when the data is not an image.
     */
    @Nullable
    public static Bitmap decodeSampledBitmapFromResource(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        // Doubles while one more halving still covers both asked sides. Example: 1000x800 for
        // 200x200: 500/400 pass (2), 250/200 pass (4), 125 fails, so 4 and a 250x200 bitmap. With
        // positive asked sizes and data that is not an image, the sizes stay unread and the loop
        // does not run.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The decoder works in powers of two for inSampleSize, which is why the loop only doubles.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * The photo cut into the largest centred circle.
     */
    public static Bitmap getUserPhoto(Bitmap photo) {
        // The square's side is the shorter side of the photo.
        int size = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is drawn first as the mask; SRC_IN then keeps photo pixels only where it is
        // opaque, and anti-aliasing softens its edge. Drawing in the other order would leave no
        // mask.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centres the crop: a 300x200 photo gives size 200, left 50 and top 0, so columns 50 to
        // 250 are kept.
        int left = (photo.getWidth() - size) / 2;
        int top = (photo.getHeight() - size) / 2;
        canvas.drawBitmap(photo, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * The default user picture, for a user's position on a map before their photo is loaded.
     */
    public static Bitmap bitmapFromDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_user_image);
        // Drawables with no intrinsic size report -1, and createBitmap rejects a side below 1, so
        // each side falls back to at least 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
