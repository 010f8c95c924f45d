// Replacement for the cropper library's CropImageView (not served): an ImageView that loads a
// URI off the UI thread and shows a crop rectangle the user drags by its edges, corners or middle.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    public Bitmap bitmap;
    /** The crop rectangle, in bitmap coordinates. */
    public RectF crop = new RectF();
    /** Edges being dragged: 1 left, 2 top, 4 right, 8 bottom; 15 moves the whole rectangle. */
    public int edges;
    public float lastX, lastY;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    /** Decodes the file or content URI on a background thread, then shows it on the UI thread. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(() -> {
            Bitmap b = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                b = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap loaded = b;
            post(() -> setBitmap(loaded));
        }).start();
    }

    /** Shows the bitmap at its own pixel size (no density scaling) with the whole of it selected. */
    public void setBitmap(Bitmap b) {
        bitmap = b;
        if (b != null) {
            b.setDensity(Bitmap.DENSITY_NONE);
            crop.set(0, 0, b.getWidth(), b.getHeight());
        }
        setImageBitmap(b);
    }

    /** The part of the loaded bitmap inside the rectangle, or null when none is loaded. */
    public Bitmap getCroppedImage() {
        if (bitmap == null)
            return null;
        int l = Math.round(crop.left), t = Math.round(crop.top);
        return Bitmap.createBitmap(bitmap, l, t, Math.round(crop.right) - l, Math.round(crop.bottom) - t);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null)
            return;
        RectF r = new RectF();
        getImageMatrix().mapRect(r, crop);
        canvas.drawRect(r, paint);
        canvas.drawCircle(r.left, r.top, 12, paint);
        canvas.drawCircle(r.right, r.top, 12, paint);
        canvas.drawCircle(r.left, r.bottom, 12, paint);
        canvas.drawCircle(r.right, r.bottom, 12, paint);
    }

    static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null)
            return false;
        Matrix inv = new Matrix();
        getImageMatrix().invert(inv);
        float[] p = {e.getX(), e.getY()};
        inv.mapPoints(p);
        float x = p[0], y = p[1], tol = inv.mapRadius(40), min = inv.mapRadius(60);
        RectF c = crop;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            edges = 0;
            if (y > c.top - tol && y < c.bottom + tol)
                edges |= Math.abs(x - c.left) < tol ? 1 : Math.abs(x - c.right) < tol ? 4 : 0;
            if (x > c.left - tol && x < c.right + tol)
                edges |= Math.abs(y - c.top) < tol ? 2 : Math.abs(y - c.bottom) < tol ? 8 : 0;
            if (edges == 0 && c.contains(x, y))
                edges = 15;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX, dy = y - lastY;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (edges == 15) {
                c.offset(clamp(dx, -c.left, w - c.right), clamp(dy, -c.top, h - c.bottom));
            } else {
                if ((edges & 1) != 0) c.left = clamp(c.left + dx, 0, c.right - min);
                if ((edges & 4) != 0) c.right = clamp(c.right + dx, c.left + min, w);
                if ((edges & 2) != 0) c.top = clamp(c.top + dy, 0, c.bottom - min);
                if ((edges & 8) != 0) c.bottom = clamp(c.bottom + dy, c.top + min, h);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
