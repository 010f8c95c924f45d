package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

import java.util.ArrayList;

/**
 * Shows an editable copy of the source bitmap fitted in the view. Modes: 0 zoom/pan, 1 erase,
 * 2 repair (paints the original back), 3 magic (a tap clears the connected area of like colour).
 * All edits work on the int[] pixels, then setPixels shows them. Each stroke is one undo step.
 */
public class EraseView extends View {
    public ImageEditorActivity activity;
    public Bitmap bitmap;
    public int width, height;
    public int[] original, pixels;
    /** Pixel states after each step; historyIndex is the one shown. */
    public ArrayList<int[]> history = new ArrayList<>();
    public int historyIndex;
    public int mode, eraseOffset, circleSpace, eraseSmooth, magicThreshold;
    /** Bitmap to view: viewX = bitmapX * scale + transX. */
    public float scale = 1, transX, transY;
    public float lastX, lastY, lastDist, fingerX, fingerY;
    public boolean retrack, touching, changed;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraseView(ImageEditorActivity activity, Bitmap source) {
        super(activity);
        this.activity = activity;
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        original = new int[width * height];
        bitmap.getPixels(original, 0, width, 0, 0, width, height);
        pixels = original.clone();
        history.add(original);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
    }

    public void setMode(int mode) { this.mode = mode; }

    /** Brush size (diameter) in view pixels. */
    public void setEraseOffset(int size) { eraseOffset = size; }

    /** How far above the finger, in view pixels, the brush point sits. */
    public void setCircleSpace(int space) { circleSpace = space; }

    /** Soft edge, 0 hard to 20 soft over the whole radius. */
    public void setEraseSmooth(int smooth) { eraseSmooth = smooth; }

    /** Colour tolerance of the magic tap in percent of a channel's range; 0 is that exact colour. */
    public void setMagicThreshold(int threshold) { magicThreshold = threshold; }

    public Bitmap getResultBitmap() { return bitmap; }

    public boolean canUndo() { return historyIndex > 0; }

    public boolean canRedo() { return historyIndex < history.size() - 1; }

    public void undo() {
        if (canUndo()) show(history.get(--historyIndex));
    }

    public void redo() {
        if (canRedo()) show(history.get(++historyIndex));
    }

    /** Back to the original image, as a step of its own, so undo brings the edits back. */
    public void reset() {
        pixels = original.clone();
        commit();
    }

    void show(int[] state) {
        pixels = state.clone();
        apply();
        activity.updateUndoButton();
        activity.updateRedoButton();
    }

    /** Records the shown pixels as a new step, dropping the steps that were undone. */
    void commit() {
        while (history.size() > historyIndex + 1) history.remove(history.size() - 1);
        history.add(pixels.clone());
        historyIndex++;
        apply();
        activity.updateUndoButton();
        activity.updateRedoButton();
    }

    void apply() {
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        scale = Math.min((float) w / width, (float) h / height);
        transX = (w - width * scale) / 2;
        transY = (h - height * scale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        if (touching)
            canvas.drawCircle(fingerX, fingerY - circleSpace, eraseOffset / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (mode == 0) {
            zoom(e, action);
            return true;
        }
        fingerX = e.getX();
        fingerY = e.getY();
        float x = (fingerX - transX) / scale;
        float y = (fingerY - (mode == 3 ? 0 : circleSpace) - transY) / scale;
        if (mode == 3) {
            if (action == MotionEvent.ACTION_DOWN) magic((int) x, (int) y);
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            changed = false;
            touching = true;
            brush(x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Brush dabs at most half a radius apart, so a fast move leaves no gaps.
            float step = Math.max(1, eraseOffset / 4f / scale);
            int n = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / step);
            for (int i = 1; i <= n; i++)
                brush(lastX + (x - lastX) * i / n, lastY + (y - lastY) * i / n);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (changed) commit();
        }
        lastX = x;
        lastY = y;
        apply();
        return true;
    }

    /** Pinch scales about the fingers' midpoint, a drag moves the image. */
    void zoom(MotionEvent e, int action) {
        int n = e.getPointerCount();
        float mx = 0, my = 0;
        for (int i = 0; i < n; i++) {
            mx += e.getX(i) / n;
            my += e.getY(i) / n;
        }
        float d = n > 1 ? (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1)) : 0;
        if (action == MotionEvent.ACTION_MOVE && !retrack) {
            float f = n > 1 && lastDist > 0 ? d / lastDist : 1;
            scale *= f;
            transX = mx - (lastX - transX) * f;
            transY = my - (lastY - transY) * f;
            invalidate();
        }
        // After a finger lifts, the midpoint jumps: the next move only takes the new position.
        retrack = action == MotionEvent.ACTION_POINTER_UP;
        lastX = mx;
        lastY = my;
        lastDist = d;
    }

    /** One dab at bitmap point (cx, cy): erase lowers alpha, repair raises it to the original's. */
    void brush(float cx, float cy) {
        float r = eraseOffset / 2f / scale, soft = r * eraseSmooth / 20f;
        int x1 = Math.min(width - 1, (int) (cx + r)), y1 = Math.min(height - 1, (int) (cy + r));
        for (int y = Math.max(0, (int) (cy - r)); y <= y1; y++) {
            for (int x = Math.max(0, (int) (cx - r)); x <= x1; x++) {
                float d = (float) Math.hypot(x + .5f - cx, y + .5f - cy);
                if (d > r) continue;
                // Strength 1 inside the hard core, falling to 0 across the soft edge.
                float t = soft > 0 ? Math.min(1, (r - d) / soft) : 1;
                int i = y * width + x, p = pixels[i], a = p >>> 24, o = original[i], n;
                if (mode == 1)
                    n = Math.min(a, Math.round(255 * (1 - t))) << 24 | (p & 0xFFFFFF);
                else
                    n = Math.max(a, Math.round((o >>> 24) * t)) << 24 | (o & 0xFFFFFF);
                if (n != p) {
                    pixels[i] = n;
                    changed = true;
                }
            }
        }
    }

    /** Clears the 4-connected area whose colour is within the threshold of the pixel at (x, y). */
    void magic(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) return;
        int c = pixels[y * width + x], n = 0;
        int[] stack = new int[width * height];
        boolean[] seen = new boolean[width * height];
        stack[n++] = y * width + x;
        seen[y * width + x] = true;
        changed = false;
        while (n > 0) {
            int i = stack[--n], p = pixels[i];
            if (!near(p, c)) continue;
            if (p >>> 24 != 0) {
                pixels[i] = p & 0xFFFFFF;
                changed = true;
            }
            int px = i % width;
            if (px > 0 && !seen[i - 1]) { seen[i - 1] = true; stack[n++] = i - 1; }
            if (px < width - 1 && !seen[i + 1]) { seen[i + 1] = true; stack[n++] = i + 1; }
            if (i >= width && !seen[i - width]) { seen[i - width] = true; stack[n++] = i - width; }
            if (i + width < pixels.length && !seen[i + width]) { seen[i + width] = true; stack[n++] = i + width; }
        }
        if (changed) commit();
    }

    boolean near(int p, int c) {
        for (int s = 0; s < 32; s += 8)
            if (Math.abs((p >>> s & 255) - (c >>> s & 255)) * 100 > magicThreshold * 255) return false;
        return true;
    }
}
