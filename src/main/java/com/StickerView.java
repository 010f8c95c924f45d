/*
 * Shows a bitmap with text wrapped and centred over it, and lets the user drag, rotate, scale,
 * mirror, delete or raise it by touch. Two matrices hold the transform: every gesture applies the
 * same translate, rotate or scale to both, but a flip changes only matrix, so matrix draws the
 * picture while baseMatrix drives the corners, handles and hit tests. onDraw recomputes the four
 * corners and drawControls places the handle rects from them, which onTouchEvent then hit-tests,
 * so setBitmap and one draw must come before touches work. Delete, raise, drag start and each
 * handled touch are reported through OperationListener.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;

import com.talteren.cuttigphoto.waterreflection.R;

import java.util.ArrayList;

public class StickerView extends ImageView {
    public OperationListener operationListener;

    /**
     * Font size in sp for the text, recomputed in each onDraw from the current scale and held
     * between 14 and 100; setBitmap resets it to 16.
     */
    public float textSize;

    public String text;
    public int textColor;
    public Paint.FontMetrics fontMetrics;

    /**
     * bitmap is the mutable ARGB_8888 copy of sourceBitmap that receives the text, and its width
     * and height feed every corner and hit-test computation.
     */
    public Bitmap bitmap;
    public Bitmap deleteBitmap, flipBitmap, resizeBitmap, topBitmap;
    public Bitmap sourceBitmap;
    public Canvas bitmapCanvas;
    public Rect deleteRect = null;
    public Rect flipRect = null;
    public Rect resizeRect = null;
    public Rect topRect = null;
    /**
     * Gesture flags: ACTION_MOVE checks scaling first, then rotating, then pressedOnBody, and only
     * the first one set drives the move.
     */
    public boolean pressedOnBody = false;
    public boolean moving = false;
    public boolean moveStarted = false;
    public boolean scaling = false;
    public boolean rotating = false;
    public float lastX;
    public float lastY;
    /**
     * startDistance is the finger distance when a pinch starts; lastDistance is the resize
     * pointer's last distance from center, the base of each rotate-drag scale step.
     */
    public float startDistance;
    public float lastDistance;
    public float lastAngle;

    /**
     * Pivot for rotation and scaling, set when a resize-handle drag or a pinch starts.
     */
    public PointF center;

    public Paint borderPaint;
    public Matrix baseMatrix;
    public Matrix matrix = null;
    public int deleteWidth;
    public int deleteHeight;
    public int resizeWidth;
    public int resizeHeight;
    public int flipWidth;
    public int flipHeight;
    public int topWidth;
    public int topHeight;
    /**
     * Half the unscaled bitmap diagonal; a pointer's distance from center divided by this gives
     * roughly the current scale.
     */
    public double halfDiagonal;
    /**
     * Unscaled bitmap width, used during a pinch to turn the distance between handles into a
     * scale.
     */
    public float sourceWidth;

    /**
     * Screen corners of the bitmap under baseMatrix, refreshed by onDraw and read by drawControls.
     */
    public float leftTopX;
    public float leftTopY;
    public float rightTopX;
    public float rightTopY;
    public float leftBottomX;
    public float leftBottomY;
    public float rightBottomX;
    public float rightBottomY;

    public static ArrayList<View> allViews = new ArrayList<>();
    public DisplayMetrics displayMetrics;
    public TextPaint textPaint;
    public int viewWidth;
    public int viewHeight;
    /**
     * Limits set by loadIcons on how far gestures may shrink or grow the sticker.
     */
    public float minScale;
    public float maxScale;
    public float lineOffset;

    public Typeface textTypeface;
    public boolean inEdit;
    public boolean cancelled = false;
    /**
     * Cleared at the start of every touch event and set only by a press on the body, so it stays
     * true from that press until the next event.
     */
    public boolean selected;

    public String getText() {
        return text;
    }

    /**
     * Typeface and color are read back from textPaint, which setTextFont and setTextcolor write.
     */
    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    /**
     * Resets both matrices so the centring translation in setBitmap starts from identity; this
     * needs the Context constructor, because the protected one leaves the matrices null.
     */
    @Override
    public void setImageResource(int resId) {
        matrix.reset();
        baseMatrix.reset();
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Redraws at once so the border and handle icons appear or disappear.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Passes a null Context and creates no paints, matrices or rects, so members that use them
     * cannot run on such an instance.
     */
    protected StickerView() {
        super(null);
    }

    /**
     * Sets up paints, matrices, handle rects and the view size (the display's); text starts as "",
     * which draws nothing.
     */
    public StickerView(Context context) {
        super(context);
        text = "";
        displayMetrics = context.getResources().getDisplayMetrics();
        viewWidth = displayMetrics.widthPixels;
        viewHeight = displayMetrics.heightPixels;
        matrix = new Matrix();
        baseMatrix = new Matrix();
        deleteRect = new Rect();
        flipRect = new Rect();
        resizeRect = new Rect();
        topRect = new Rect();
        center = new PointF();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fontMetrics = textPaint.getFontMetrics();
    }

    /**
     * Angle in degrees from the bitmap's left-top corner to the first pointer, e.g. corner
     * (100,100) and pointer (200,200) give 45. The second getValues overwrites the array, so the
     * corner comes from baseMatrix's translation.
     */
    public final float getRotationAngle(MotionEvent event) {
        float[] values = new float[9];
        matrix.getValues(values);
        baseMatrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - (values[3] * 0 + values[4] * 0 + values[5]), event.getX(0) - (values[0] * 0 + values[1] * 0 + values[2])));
    }

    /**
     * Puts center halfway between the left-top corner and the first pointer; for a press on the
     * resize handle at the right-bottom corner, that lands near the middle of the sticker.
     */
    public final void setCenterFromEvent(MotionEvent event) {
        float[] values = new float[9];
        matrix.getValues(values);
        baseMatrix.getValues(values);
        this.center.set((values[0] * 0 + values[1] * 0 + values[2] + event.getX(0)) / 2, (values[3] * 0 + values[4] * 0 + values[5] + event.getY(0)) / 2);
    }

    /**
     * Writes into the given point the midpoint of the left-top and right-bottom corners under
     * baseMatrix.
     */
    public final void computeCenter(PointF center) {
        float[] values = new float[9];
        matrix.getValues(values);
        baseMatrix.getValues(values);
        float rightBottomX = values[0] * bitmap.getWidth() + values[1] * bitmap.getHeight() + values[2];
        float rightBottomY = values[3] * bitmap.getWidth() + values[4] * bitmap.getHeight() + values[5];
        center.set((values[0] * 0 + values[1] * 0 + values[2] + rightBottomX) / 2, (values[3] * 0 + values[4] * 0 + values[5] + rightBottomY) / 2);
    }

    /**
     * Uses the unscaled size, e.g. 400x300 gives 250.
     */
    public final void computeHalfDiagonal() {
        this.halfDiagonal = Math.hypot(bitmap.getWidth(), bitmap.getHeight()) / 2;
    }

    public final float distanceToCenter(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - this.center.x, event.getY(0) - this.center.y);
    }

    /**
     * Returns 0 unless exactly two pointers are down; callers treat small or zero values as no
     * pinch.
     */
    public final float getPinchDistance(MotionEvent event) {
        if (event.getPointerCount() != 2) {
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating, e.g. 10dp at density 2.75 is 27.5, giving
     * 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Draws text on a copy so sourceBitmap stays clean. Then it centres the bitmap horizontally
     * with its bottom edge on the view's middle line: a 400x200 bitmap in a 1080x1920 view moves
     * by (340, 760). This adds to the current matrices, so callers reset them first, as
     * setImageResource does.
     */
    public void setBitmap(Bitmap bitmap) {
        this.textSize = 16;
        this.sourceBitmap = bitmap;
        this.bitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.bitmapCanvas = new Canvas(this.bitmap);
        computeHalfDiagonal();
        loadIcons();
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        sourceWidth = width;
        this.matrix.postTranslate((this.viewWidth / 2) - (width / 2), (this.viewHeight / 2) - height);
        this.baseMatrix.postTranslate((this.viewWidth / 2) - (width / 2), (this.viewHeight / 2) - height);
        invalidate();
    }
    /**
     * minScale lets the width shrink to an eighth of the view width and maxScale lets it grow to
     * the full view width, each pinned to 1 when the bitmap already lies past that bound: 400px in
     * a 1080px view gives 135/400 = 0.3375 and 1080/400 = 2.7.
     */
    public final void loadIcons() {
        float minWidth = viewWidth / 8;
        if (bitmap.getWidth() < minWidth) {
            minScale = 1F;
        } else {
            minScale = 1.0f * minWidth / bitmap.getWidth() ;
        }

        if (bitmap.getWidth() > viewWidth) {
            maxScale = 1F;
        } else {
            maxScale = 1.0f * viewWidth / bitmap.getWidth() ;
        }
        this.topBitmap = BitmapFactory .decodeResource(getResources(), R.mipmap.icon_top_enable);
        this.deleteBitmap = BitmapFactory .decodeResource(getResources(), R.mipmap.icon_delete);
        this.flipBitmap = BitmapFactory .decodeResource(getResources(), R.mipmap.icon_flip);
        this.resizeBitmap = BitmapFactory .decodeResource(getResources(), R.mipmap.icon_resize);
        // Handles are drawn at 60% of each icon's decoded size.
        this.deleteWidth = (int) (this.deleteBitmap.getWidth() * 0.6f);
        this.deleteHeight = (int) (this.deleteBitmap.getHeight() * 0.6f);
        this.resizeWidth = (int) (this.resizeBitmap.getWidth() * 0.6f);
        this.resizeHeight = (int) (this.resizeBitmap.getHeight() * 0.6f);
        this.flipWidth = (int) (this.flipBitmap.getWidth() * 0.6f);
        this.flipHeight = (int) (this.flipBitmap.getHeight() * 0.6f);
        this.topWidth = (int) (this.topBitmap.getWidth() * 0.6f);
        this.topHeight = (int) (this.topBitmap.getHeight() * 0.6f);
    }

    // The resize handle accepts touches up to 20px outside its drawn bounds
    public final boolean isInsideResizeHandle(MotionEvent event) {
        Rect resizeRect = this.resizeRect;
        int top = resizeRect.top - 20;
        int right = resizeRect.right + 20;
        int bottom = resizeRect.bottom + 20;
        return event.getX(0) >= this.resizeRect.left - 20 && event.getX(0) <= right && event.getY(0) >= top && event.getY(0) <= bottom;
    }

    /**
     * Builds the screen corners under baseMatrix in the order left-top, right-top, right-bottom,
     * left-bottom, which is the edge order isPointInQuad expects.
     */
    public final boolean isInsideBody(MotionEvent event) {
        float[] values = new float[9];
        matrix.getValues(values);
        baseMatrix.getValues(values);
        float rightBottomX = values[0] * bitmap.getWidth() + values[1] * bitmap.getHeight() + values[2];
        float rightBottomY = values[3] * bitmap.getWidth() + values[4] * bitmap.getHeight() + values[5];
        float xArr[] = new float[]{
                values[0] * 0 + values[1] * 0 + values[2],
                values[0] * bitmap.getWidth() + values[1] * 0 + values[2],
                rightBottomX,
                values[0] * 0 + values[1] * bitmap.getHeight() + values[2]};
        float yArr[] = new float[]{values[3] * 0 + values[4] * 0 + values[5],
                values[3] * bitmap.getWidth() + values[4] * 0 + values[5],
                rightBottomY,
                values[3] * 0 + values[4] * bitmap.getHeight() + values[5]};

        return isPointInQuad(xArr, yArr, event.getX(0), event.getY(0));
    }

    /**
     * Inclusive on every edge and with no margin, unlike the resize handle.
     */
    public final boolean isInsideRect(MotionEvent event, Rect rect) {
        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;
        return event.getX(0) >= left && event.getX(0) <= right && event.getY(0) >= top && event.getY(0) <= bottom;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until setBitmap has supplied a bitmap.
        if (this.bitmap != null) {
            float[] values = new float[9];
            this.matrix.getValues(values);
            this.baseMatrix.getValues(values);
            // Corners are the bitmap's (0,0), (w,0), (0,h) and (w,h) mapped by the affine entries
            // of baseMatrix; the perspective entries are ignored.
            this.leftTopX = values[0] * 0 + values[1] * 0 + values[2];
            this.leftTopY = values[3] * 0 + values[4] * 0 + values[5];
            this.rightTopX = values[0] * bitmap.getWidth() + values[1] * 0 + values[2];
            this.rightTopY = values[3] * bitmap.getWidth() + values[4] * 0 + values[5];
            this.leftBottomX = values[0] * 0 + values[1] * bitmap.getHeight() + values[2];
            this.leftBottomY = values[3] * 0 + values[4] * bitmap.getHeight() + values[5];
            this.rightBottomX = values[0] * bitmap.getWidth() + values[1] * bitmap.getHeight() + values[2];
            this.rightBottomY = values[3] * bitmap.getWidth() + values[4] * bitmap.getHeight() + values[5];
            canvas.save();
            // A fresh copy of sourceBitmap on each frame keeps text from earlier frames, drawn at
            // other sizes, from piling up.
            this.bitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.bitmapCanvas.setBitmap(this.bitmap);
            // PaintFlagsDrawFilter(0, flags) adds anti-aliasing and bitmap filtering to every draw
            // on both canvases.
            bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // 15dp in pixels; lines are wrapped to the bitmap width minus three of these.
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);

            // sqrt(v0²+v3²) is the x-axis scale of baseMatrix, also when it is rotated. Times
            // 0.75·16 it gives the size: scale 2 gives 24, while scale 1 gives 12, which the clamp
            // raises to 14.
            float currentTextSize = (float)Math.sqrt(values[0] * values[0] + values[3] * values[3]) * 0.75f * 16;
            if(currentTextSize > 100)
                textSize = 100;
            else if(currentTextSize < 14)
                textSize = 14;
            else
                textSize = currentTextSize;
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, displayMetrics));
            String[] lines = splitTextToLines(text, textPaint, bitmap.getWidth() - padding * 3);
            // First baseline, chosen so the block of lines.length steps of leading plus lineOffset
            // sits centred vertically in the bitmap; fontMetrics is the one read in the
            // constructor.
            float y = (bitmap.getHeight() - (lines.length * (fontMetrics.leading+lineOffset)+lineOffset)) / 2 + lineOffset;
            for (String line : lines) {
                // Skips empty and null entries, such as unused trailing slots from
                // splitTextToLines.
                if (!TextUtils.isEmpty(line))
                {
                    // Because textPaint aligns to CENTER, each line is centred on the bitmap's
                    // horizontal middle.
                    bitmapCanvas.drawText(line, bitmap.getWidth() / 2 , y, textPaint);
                    y += (fontMetrics.leading+lineOffset);
                }

            }

            // Draws with matrix rather than baseMatrix, so a flip mirrors the picture while the
            // handles stay put.
            canvas.drawBitmap(this.bitmap, this.matrix, null);

            drawControls(canvas);
            canvas.restore();
        }
    }

    /**
     * Centres each handle rect on a corner: delete on right-top, resize on right-bottom, top on
     * left-top and flip on left-bottom. The rects are updated even outside edit mode, so
     * onTouchEvent can still hit-test them when only the icons are hidden.
     */
    public final void drawControls(Canvas canvas) {
        this.deleteRect.left = (int) (this.rightTopX - (this.deleteWidth / 2));
        this.deleteRect.right = (int) (this.rightTopX + (this.deleteWidth / 2));
        this.deleteRect.top = (int) (this.rightTopY - (this.deleteHeight / 2));
        this.deleteRect.bottom = (int) (this.rightTopY + (this.deleteHeight / 2));
        this.resizeRect.left = (int) (this.rightBottomX - (this.resizeWidth / 2));
        this.resizeRect.right = (int) (this.rightBottomX + (this.resizeWidth / 2));
        this.resizeRect.top = (int) (this.rightBottomY - (this.resizeHeight / 2));
        this.resizeRect.bottom = (int) (this.rightBottomY + (this.resizeHeight / 2));

        this.topRect.left = (int) (this.leftTopX - (this.topWidth / 2));
        this.topRect.right = (int) (this.leftTopX + (this.topWidth / 2));
        this.topRect.top = (int) (this.leftTopY - (this.topHeight / 2));
        this.topRect.bottom = (int) (this.leftTopY + (this.topHeight / 2));

        this.flipRect.left = (int) (this.leftBottomX - (this.flipWidth / 2));
        this.flipRect.right = (int) (this.leftBottomX + (this.flipWidth / 2));
        this.flipRect.top = (int) (this.leftBottomY - (this.flipHeight / 2));
        this.flipRect.bottom = (int) (this.leftBottomY + (this.flipHeight / 2));
        if(inEdit) {
            canvas.drawLine(leftTopX, leftTopY, rightTopX, rightTopY, borderPaint);
            canvas.drawLine(rightTopX, rightTopY, rightBottomX, rightBottomY, borderPaint);
            canvas.drawLine(leftBottomX, leftBottomY, rightBottomX, rightBottomY, borderPaint);
            canvas.drawLine(leftBottomX, leftBottomY, leftTopX, leftTopY, borderPaint);
            canvas.drawBitmap(this.deleteBitmap, null, this.deleteRect, null);
            canvas.drawBitmap(this. resizeBitmap, null, this.resizeRect, null);
            canvas.drawBitmap(this.flipBitmap, null, this.flipRect, null);
            canvas.drawBitmap(this.topBitmap, null, this.topRect, null);
        }
    }


    /**
     * Returns false only for a press that misses every handle and the body; under Android's touch
     * dispatch this view then gets no more events of that gesture. Every handled event, whatever
     * its action, ends with onTouchUp.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        this.selected = false;
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Handles are checked before the body, in the order delete, resize, flip, top, so
                // where they overlap the earlier one wins.
                if (isInsideRect(event, deleteRect)) {//delete
                    if (this.operationListener != null) {
                        this.operationListener.onDelete();
                    }
                    this.moving = false;
                } else if (isInsideResizeHandle(event)) {
                    // Dragging the resize handle rotates and scales around center, starting from
                    // the pointer's current angle and distance.
                    this.rotating = true;
                    this.lastAngle = getRotationAngle(event);
                    setCenterFromEvent(event);
                    this.lastDistance = distanceToCenter(event);
                    this.moving = false;
                } else if (isInsideRect(event, this.flipRect)) {//change direction
                    // Mirrors only matrix about the bitmap's own vertical middle, so the drawn
                    // image keeps the place and angle of baseMatrix, the handles and hit tests.
                    this.matrix.preScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                    this.moving = false;
                    invalidate();
                } else if (isInsideRect(event, this.topRect)) {//on top
                    // Outside edit mode, a press on the top handle only clears the gesture flags,
                    // so the moves that follow do nothing.
                    if (inEdit && this.operationListener != null) {
                        this.operationListener.onTop(this);
                    } else {
                        this.rotating = false;
                        this.pressedOnBody = false;
                        this.scaling = false;
                        this.cancelled = true;
                    }
                } else if (isInsideBody(event)) {
                    this.pressedOnBody = true;
                    this.lastX = event.getX(0);
                    this.lastY = event.getY(0);
                    this.moving = true;
                    this.moveStarted = false;
                    this.scaling = false;
                    this.cancelled = false;
                    selected = true;
                    // Raises this view above its siblings in the parent's drawing order before the
                    // listener hears of the drag.
                    this.bringToFront();
                    if (this.operationListener != null) {
                        this.operationListener.onDragStart(this);
                    }
                    this.moving = false;
                } else {
                    handled = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float scale;
                if (!this.scaling) {
                    if (!this.rotating) {
                        if (this.pressedOnBody) {
                            float currX = event.getX(0);
                            float currY = event.getY(0);
                            // moveStarted turns true once the pointer has moved at least half a
                            // pixel on either axis, and stays true until the next press.
                            if (this.moveStarted || Math.abs(currX - this.lastX) >= 0.5f || Math.abs(currY - this.lastY) >= 0.5f) {
                                this.moveStarted = true;
                            } else {
                                this.moveStarted = false;
                            }
                            // Both matrices take the same translation so the picture and the hit
                            // tests stay aligned.
                            this.matrix.postTranslate(currX - this.lastX, currY - this.lastY);
                            this.baseMatrix.postTranslate(currX - this.lastX, currY - this.lastY);
                            this.lastX = currX;
                            this.lastY = currY;
                            invalidate();
                        }
                        // With no gesture flag set, a move ends here without scaling or redrawing.
                        break;
                    }
                    // Rotates by twice the change in pointer angle around center; lastAngle is
                    // read after both rotations, so it is measured from the corner's new position.
                    this.matrix.postRotate((getRotationAngle(event) - lastAngle) * 2, this.center.x, this.center.y);
                    this.baseMatrix.postRotate((getRotationAngle(event) - lastAngle) * 2, this.center.x, this.center.y);
                    this.lastAngle = getRotationAngle(event);
                    scale = distanceToCenter(event) / this.lastDistance;
                    // A step is refused only if it would push distance/halfDiagonal further past a
                    // limit: with halfDiagonal 250 and maxScale 2.7, a pointer 700 away (ratio
                    // 2.8) still allows shrinking, but any growth becomes scale 1.
                    if ((distanceToCenter(event) / this.halfDiagonal > minScale || scale >= 1) && (distanceToCenter(event) / this.halfDiagonal < maxScale || scale <= 1)) {
                        this.lastDistance = distanceToCenter(event);
                    } else {
                        // A refused step ends the rotate gesture only if the pointer has also left
                        // the resize handle's touch area; lastDistance keeps its old value.
                        if (!isInsideResizeHandle(event))
                            this.rotating = false;
                        scale = 1;
                    }
                } else {
                    scale = 1;
                    float pinchDistance = getPinchDistance(event);

                    // Distances under 10px, including the 0 returned when the pointer count is not
                    // two, leave scale at 1.
                    if (pinchDistance != 0 && !(pinchDistance < 10)) {//add tolerance
                        // Damps the pinch to 9% of the change in ratio: a start of 200 and a
                        // current 300 give 1 + 0.5·0.09 = 1.045. startDistance stays fixed, so
                        // each move event applies the factor again while the fingers stay apart.
                        scale = ((pinchDistance / this.startDistance - 1.0f) * 0.09f) + 1.0f;
                    }
                    // Uses the distance between the flip and resize handles over sourceWidth as the
                    // current scale, at any angle, with the same one-way limits as above.
                    if ((Math.hypot(flipRect.left - resizeRect.left, flipRect.top - resizeRect.top) * scale / sourceWidth > minScale || scale >= 1)
                            && (Math.hypot(flipRect.left - resizeRect.left, flipRect.top - resizeRect.top) * scale / sourceWidth < maxScale || scale <= 1)) {
                        this.lastDistance = distanceToCenter(event);
                    }  else {
                        scale = 1;
                    }
                }
                // Scales both matrices about center; a scale of 1 still causes a redraw.
                this.matrix.postScale(scale, scale, this.center.x, this.center.y);
                this.baseMatrix.postScale(scale, scale, this.center.x, this.center.y);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch only if the two fingers are more than 10px apart;
                // either way, dragging and rotating stop.
                if (getPinchDistance(event) > 10) {
                    this.startDistance = getPinchDistance(event);
                    this.scaling = true;
                    setCenterFromEvent(event);
                } else {
                    this.scaling = false;
                }
                this.pressedOnBody = false;
                this.rotating = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears every gesture flag, so later moves do nothing until the
                // next press.
                this.rotating = false;
                this.pressedOnBody = false;
                this.scaling = false;
                this.cancelled = true;
                break;
            default:
                break;
        }

        if (handled && operationListener != null)
            operationListener.onTouchUp(this);

        return handled;
    }

    // Sums the four triangle areas (Heron's formula) between the point and the quad's edges
    public final boolean isPointInQuad(float[] xArr, float[] yArr, float x, float y) {
        double a = Math.hypot(xArr[0] - xArr[1], yArr[0] - yArr[1]);
        double b = Math.hypot(xArr[1] - xArr[2], yArr[1] - yArr[2]);
        double c = Math.hypot(xArr[3] - xArr[2], yArr[3] - yArr[2]);
        double d = Math.hypot(xArr[0] - xArr[3], yArr[0] - yArr[3]);

        double e = Math.hypot(x - xArr[0], y - yArr[0]);
        double f = Math.hypot(x - xArr[1], y - yArr[1]);
        double g = Math.hypot(x - xArr[2], y - yArr[2]);
        double h = Math.hypot(x - xArr[3], y - yArr[3]);

        double p1 = (a + e + f) / 2;
        double p2 = (b + f + g) / 2;
        double p3 = (c + g + h) / 2;
        double p4 = (d + h + e) / 2;

        double s1 = Math.sqrt(p1 * (p1 - a) * (p1 - e) * (p1 - f));
        double s2 = Math.sqrt(p2 * (p2 - b) * (p2 - f) * (p2 - g));
        double s3 = Math.sqrt(p3 * (p3 - c) * (p3 - g) * (p3 - h));
        double s4 = Math.sqrt(p4 * (p4 - d) * (p4 - h) * (p4 - e));

        // For the rectangle that isInsideBody passes, a·b is its area. The four triangles add up
        // to that area only for a point inside or on an edge, and to more for a point outside. For
        // 100x50 with the point at the centre: 1250+1250+1250+1250 = 5000. The 0.5 absorbs
        // rounding.
        return Math.abs(a * b - (s1 + s2 + s3 + s4)) < 0.5;
    }

    /**
     * Returns the whole text as one line if it fits. Otherwise it allots ceil(total width / line
     * width) slots, e.g. 250 against 100 gives 3. It then cuts greedily, each line ending at the
     * first character that pushes the measured width past textLineWidth, that character included.
     */
    public final String[] splitTextToLines(String text, Paint mTextPaint, float textLineWidth) {
        String[] results;
        int len = text.length();
        float measuredWidth = mTextPaint.measureText(text);
        if (measuredWidth <= textLineWidth) {
            results = new String[1];
            results[0] = text;
        } else {
            results = new String[(int) Math.ceil(measuredWidth / textLineWidth)];

            int currLineStart = 0, iResult = 0, currChar = 1;

            while (currLineStart < len) {
                float width = mTextPaint.measureText(text, currLineStart, currChar);
                if (width > textLineWidth) {
                    results[iResult++] = (String) text.subSequence(currLineStart, currChar);
                    currLineStart = currChar;
                }

                // At the end of the text the remainder goes into the current slot; it is empty if
                // the last cut fell exactly at the end.
                if (currChar == len) {
                    results[iResult] = (String) text.subSequence(currLineStart, currChar);
                    break;
                }

                ++currChar;
            }
        }

        return results;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Callbacks to the owner: onDragStart for a press on the body, onTop for the top handle in
     * edit mode, onDelete for the delete handle and onTouchUp after each handled touch event.
     */
    public interface OperationListener {
        void onDragStart(StickerView stickerView);
        void onTop(StickerView stickerView);
        void onTouchUp(StickerView stickerView);
        void onDelete();
    }

    /**
     * The new typeface is used at the next onDraw; this setter does not call invalidate.
     */
    public void setTextFont(Typeface textTypeface) {
        this.textTypeface = textTypeface;
        textPaint.setTypeface(this.textTypeface);
    }

    /**
     * The new color is used at the next onDraw; like setTextFont, this setter does not call
     * invalidate.
     */
    public void setTextcolor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(this.textColor);
    }
}
