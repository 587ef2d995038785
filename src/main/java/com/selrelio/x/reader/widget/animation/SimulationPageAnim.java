package com.selrelio.x.reader.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

/**
 * SIMULATION mode: a page curl. The turning sheet's right corner (the top or the bottom one, by
 * where the drag began) is brought towards the finger, and the sheet folds along the line halfway
 * between the corner and where it is brought: the folded part, mirrored over the fold, shows the
 * back of the page in the background colour; beyond the fold the page below shows; shadows run
 * along the fold. Turning back runs the turn to the next page backwards, the previous page being
 * the sheet.
 */
public class SimulationPageAnim extends HorizontalPageAnim {

    /** The half-plane on the corner's side of the fold. */
    private final Path mFolded = new Path();
    private final Matrix mMirror = new Matrix();
    private final Paint mShadowPaint = new Paint();

    public SimulationPageAnim(int width, int height, View view, OnPageChangeListener listener) {
        super(width, height, view, listener);
    }

    @Override
    protected void drawTurn(Canvas canvas, Bitmap oldPage, Bitmap newPage) {
        Bitmap sheet = mNext ? oldPage : newPage;
        Bitmap below = mNext ? newPage : oldPage;
        float turned = Math.abs(mDx) / mViewWidth;
        float curl = mNext ? turned : 1 - turned;
        float cornerY = mStartY < mViewHeight / 2f ? 0 : mViewHeight;
        float dy = cornerY == 0 ? Math.max(0, mDy) : Math.min(0, mDy);
        canvas.drawBitmap(sheet, 0, 0, null);
        // the corner (width, cornerY) is brought to (width - 2 * width * curl, cornerY + dy)
        float vx = 2 * mViewWidth * curl;
        float vy = -dy;
        float length = (float) Math.hypot(vx, vy);
        if (length < 1) {
            return;
        }
        float nx = vx / length;
        float ny = vy / length;
        float mx = mViewWidth - vx / 2;
        float my = cornerY - vy / 2;
        float far = 2 * (mViewWidth + mViewHeight);
        mFolded.reset();
        mFolded.moveTo(mx - ny * far, my + nx * far);
        mFolded.lineTo(mx + ny * far, my - nx * far);
        mFolded.lineTo(mx + ny * far + nx * far, my - nx * far + ny * far);
        mFolded.lineTo(mx - ny * far + nx * far, my + nx * far + ny * far);
        mFolded.close();
        float shadow = mViewWidth / 10f;
        mShadowPaint.setShader(new LinearGradient(mx, my, mx + nx * shadow, my + ny * shadow,
                0x55000000, 0x00000000, Shader.TileMode.CLAMP));
        // the mirror over the fold: p - 2 ((p - m) . n) n
        float d = 2 * (mx * nx + my * ny);
        mMirror.setValues(new float[]{1 - 2 * nx * nx, -2 * nx * ny, d * nx, -2 * nx * ny, 1 - 2 * ny * ny, d * ny, 0, 0, 1});

        canvas.save();
        canvas.clipPath(mFolded);
        canvas.drawBitmap(below, 0, 0, null);
        canvas.drawPaint(mShadowPaint);
        canvas.restore();

        canvas.save();
        canvas.concat(mMirror);
        canvas.clipRect(0, 0, mViewWidth, mViewHeight);
        canvas.clipPath(mFolded);
        canvas.drawColor(mListener.getBgColor());
        canvas.drawPaint(mShadowPaint);
        canvas.restore();
    }
}
