/*
 * Fits a bitmap into the view, then lets the user pinch-zoom between minZoom and maxZoom and drag
 * the zoomed image without its edges pulling inside the view. setImageBitmap records the bitmap
 * size. onMeasure derives the fitted matrix, centering offsets, content size and overflow from
 * that size. The touch listener and ScaleListener then update the shared matrix, currentScale and
 * touchMode. A release within 3 pixels of the press is reported as a click.
 */
package com.almevik.trainnr.member.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomableImageView extends AppCompatImageView {
    public ScaleGestureDetector scaleDetector;
    public Matrix matrix = new Matrix();
    /**
     * 0 means no gesture, 1 a one-finger drag, 2 a pinch or multi-finger gesture.
     */
    public int touchMode = 0;
    public PointF lastTouch = new PointF();
    public PointF startTouch = new PointF();
    public float minZoom = 1.0F;
    public float maxZoom = 4.0F;
    /**
     * Zoom relative to the fitted size set in onMeasure, so 1 means fitted, not the bitmap's own
     * pixel size.
     */
    public float currentScale = 1.0F;
    public float imageWidth;
    public float imageHeight;
    public float viewHeight;
    public float viewWidth;
    public float offsetX;
    public float offsetY;
    /**
     * Size of the fitted image at scale 1; multiplied by currentScale it gives the on-screen size.
     */
    public float contentWidth;
    public float contentHeight;
    /**
     * How far the scaled image reaches past the view; translation is held between -overflowX and
     * 0, and between -overflowY and 0. It is negative while the image is narrower than the view.
     */
    public float overflowX;
    public float overflowY;
    public float[] matrixValues;

    public ZoomableImageView( Context context,  AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomableImageView.ScaleListener());
        // onMeasure replaces this translation when it resets the matrix with setScale.
        this.matrix.setTranslate(1.0F, 1.0F);
        this.matrixValues = new float[9];
        this.setImageMatrix(this.matrix);
        // MATRIX makes the view draw through imageMatrix, so the matrix edits below are what move
        // and scale the image.
        this.setScaleType( ImageView.ScaleType.MATRIX);
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch( View v,  MotionEvent event) {
                // The detector sees each event first, so onScaleBegin can set touchMode to 2
                // before the switch handles the same event.
                ZoomableImageView.this.scaleDetector.onTouchEvent(event);
                ZoomableImageView.this.matrix.getValues(ZoomableImageView.this.matrixValues);
                // Indices 2 and 5 of a Matrix's values are its x and y translation.
                float x = ZoomableImageView.this.matrixValues[2];
                float y = ZoomableImageView.this.matrixValues[5];
                PointF curr = new PointF(event.getX(), event.getY());
                switch(event.getActionMasked()) {
                    // ACTION_DOWN stores the press point for later drag deltas and for the click
                    // test.
                    case 0:
                        ZoomableImageView.this.lastTouch.set(event.getX(), event.getY());
                        ZoomableImageView.this.startTouch.set(ZoomableImageView.this.lastTouch);
                        ZoomableImageView.this.touchMode = 1;
                        break;
                    // ACTION_UP ends the drag.
                    case 1:
                        ZoomableImageView.this.touchMode = 0;
                        int xDiff = (int)Math.abs(curr.x - ZoomableImageView.this.startTouch.x);
                        int yDiff = (int)Math.abs(curr.y - ZoomableImageView.this.startTouch.y);
                        // A barely moving touch counts as a click
                        if(xDiff < 3 && yDiff < 3) {
                            ZoomableImageView.this.performClick();
                        }
                        break;
                    // ACTION_MOVE pans during a multi-finger gesture, or with one finger only when
                    // zoomed past minZoom.
                    case 2:
                        if(ZoomableImageView.this.touchMode == 2 || ZoomableImageView.this.touchMode == 1 && ZoomableImageView.this.currentScale > ZoomableImageView.this.minZoom) {
                            float deltaX = curr.x - ZoomableImageView.this.lastTouch.x;
                            float deltaY = curr.y - ZoomableImageView.this.lastTouch.y;
                            float fixTransX = (float)Math.round(ZoomableImageView.this.contentWidth * ZoomableImageView.this.currentScale);
                            float fixTransY = (float)Math.round(ZoomableImageView.this.contentHeight * ZoomableImageView.this.currentScale);
                            // Keep the image edges inside the view while panning
                            if(fixTransX < ZoomableImageView.this.viewWidth) {
                                deltaX = 0.0F;
                                if(y + deltaY > 0.0F) {
                                    deltaY = -y;
                                } else if(y + deltaY < -ZoomableImageView.this.overflowY) {
                                    deltaY = -(y + ZoomableImageView.this.overflowY);
                                }
                            } else if(fixTransY < ZoomableImageView.this.viewHeight) {
                                deltaY = 0.0F;
                                if(x + deltaX > 0.0F) {
                                    deltaX = -x;
                                } else if(x + deltaX < -ZoomableImageView.this.overflowX) {
                                    deltaX = -(x + ZoomableImageView.this.overflowX);
                                }
                            } else {
                                // Example: x = -50 and deltaX = 80 would give 30 > 0, so deltaX
                                // becomes 50 and x lands on 0.
                                if(x + deltaX > 0.0F) {
                                    deltaX = -x;
                                } else if(x + deltaX < -ZoomableImageView.this.overflowX) {
                                    deltaX = -(x + ZoomableImageView.this.overflowX);
                                }

                                if(y + deltaY > 0.0F) {
                                    deltaY = -y;
                                } else if(y + deltaY < -ZoomableImageView.this.overflowY) {
                                    deltaY = -(y + ZoomableImageView.this.overflowY);
                                }
                            }

                            ZoomableImageView.this.matrix.postTranslate(deltaX, deltaY);
                            // lastTouch moves only when a pan is applied, so the next delta is
                            // measured from here.
                            ZoomableImageView.this.lastTouch.set(curr.x, curr.y);
                        }
                        break;
                    // ACTION_POINTER_DOWN, a further finger; getX here still reads the first
                    // pointer.
                    case 5:
                        ZoomableImageView.this.lastTouch.set(event.getX(), event.getY());
                        ZoomableImageView.this.startTouch.set(ZoomableImageView.this.lastTouch);
                        ZoomableImageView.this.touchMode = 2;
                        break;
                    // ACTION_POINTER_UP sets mode 0, and the remaining finger cannot pan until a
                    // new ACTION_DOWN.
                    case 6:
                        ZoomableImageView.this.touchMode = 0;
                }

                // Applied after every event; returning true keeps the rest of the gesture coming
                // to this listener.
                ZoomableImageView.this.setImageMatrix(ZoomableImageView.this.matrix);
                ZoomableImageView.this.invalidate();
                return true;
            }
        });
    }

    /**
     * Runs on every measure pass and resets the matrix and currentScale to 1, so a relayout drops
     * any zoom and pan. It expects setImageBitmap to have set imageWidth and imageHeight first.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = (float)MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = (float)MeasureSpec.getSize(heightMeasureSpec);
        // Fit the image into the view and center it
        float scale = Math.min(this.viewWidth / imageWidth, this.viewHeight / imageHeight);
        this.matrix.setScale(scale, scale);
        this.setImageMatrix(this.matrix);
        this.currentScale = 1.0F;
        this.offsetY = this.viewHeight - scale * imageHeight;
        this.offsetX = this.viewWidth - scale * imageWidth;
        this.offsetY /= 2.0F;
        this.offsetX /= 2.0F;
        this.matrix.postTranslate(this.offsetX, this.offsetY);
        // In that example, contentWidth and contentHeight are both 800.
        this.contentWidth = this.viewWidth - 2.0F * this.offsetX;
        this.contentHeight = this.viewHeight - 2.0F * this.offsetY;
        // At scale 1 this gives 1000 - 1000 - 200 = -200. At scale 2 it gives 600, which equals
        // 800 × 2 - 1000.
        this.overflowX = this.viewWidth * this.currentScale - this.viewWidth - 2.0F * this.offsetX * this.currentScale;
        this.overflowY = this.viewHeight * this.currentScale - this.viewHeight - 2.0F * this.offsetY * this.currentScale;
        this.setImageMatrix(this.matrix);
    }

    @Override
    public void setImageBitmap( Bitmap bm) {
        super.setImageBitmap(bm);
        // bm must be non-null; only its size is kept, and it takes effect at the next onMeasure.
        this.imageWidth = (float)bm.getWidth();
        this.imageHeight = (float)bm.getHeight();
    }

    /**
     * Only later pinches use the new limit; currentScale is not clamped again here.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin( ScaleGestureDetector detector) {
            ZoomableImageView.this.touchMode = 2;
            return true;
        }

        @Override
        public boolean onScale( ScaleGestureDetector detector) {
            float mScaleFactor = 1.0F;
            float scaleFactor = detector.getScaleFactor();
            float origScale = ZoomableImageView.this.currentScale;
            // Example: at 3.5 a factor of 1.5 gives 5.25, which is capped at 4, and mScaleFactor
            // becomes 4 / 3.5 ≈ 1.143, so the matrix ends at exactly 4.
            ZoomableImageView.this.currentScale *= scaleFactor;
            // Clamp the zoom between the minimum and maximum scale
            if(ZoomableImageView.this.currentScale > ZoomableImageView.this.maxZoom) {
                ZoomableImageView.this.currentScale = ZoomableImageView.this.maxZoom;
                mScaleFactor = ZoomableImageView.this.maxZoom / origScale;
            } else if(ZoomableImageView.this.currentScale < ZoomableImageView.this.minZoom) {
                ZoomableImageView.this.currentScale = ZoomableImageView.this.minZoom;
                mScaleFactor = ZoomableImageView.this.minZoom / origScale;
            } else {
                mScaleFactor = scaleFactor;
            }

            // Overflow is recomputed for the new scale before the translation corrections that use
            // it.
            ZoomableImageView.this.overflowX = ZoomableImageView.this.viewWidth * ZoomableImageView.this.currentScale - ZoomableImageView.this.viewWidth - 2.0F * ZoomableImageView.this.offsetX * ZoomableImageView.this.currentScale;
            ZoomableImageView.this.overflowY = ZoomableImageView.this.viewHeight * ZoomableImageView.this.currentScale - ZoomableImageView.this.viewHeight - 2.0F * ZoomableImageView.this.offsetY * ZoomableImageView.this.currentScale;
            // When the zoomed content exceeds the view both ways, it scales about the fingers'
            // focus point. When shrinking, it pulls the translation back into [-overflow, 0] so no
            // empty band opens.
            if(!(ZoomableImageView.this.contentWidth * ZoomableImageView.this.currentScale <= ZoomableImageView.this.viewWidth) && !(ZoomableImageView.this.contentHeight * ZoomableImageView.this.currentScale <= ZoomableImageView.this.viewHeight)) {
                ZoomableImageView.this.matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
                ZoomableImageView.this.matrix.getValues(ZoomableImageView.this.matrixValues);
                float x = ZoomableImageView.this.matrixValues[2];
                float y = ZoomableImageView.this.matrixValues[5];
                if(mScaleFactor < 1.0F) {
                    if(x < -ZoomableImageView.this.overflowX) {
                        ZoomableImageView.this.matrix.postTranslate(-(x + ZoomableImageView.this.overflowX), 0.0F);
                    } else if(x > 0.0F) {
                        ZoomableImageView.this.matrix.postTranslate(-x, 0.0F);
                    }

                    if(y < -ZoomableImageView.this.overflowY) {
                        ZoomableImageView.this.matrix.postTranslate(0.0F, -(y + ZoomableImageView.this.overflowY));
                    } else if(y > 0.0F) {
                        ZoomableImageView.this.matrix.postTranslate(0.0F, -y);
                    }
                }
            } else {
                // Otherwise at least one side fits, and scaling about the view center keeps that
                // side centered. When shrinking, only y is clamped if the width still fits;
                // otherwise only x is clamped.
                ZoomableImageView.this.matrix.postScale(mScaleFactor, mScaleFactor, ZoomableImageView.this.viewWidth / 2.0F, ZoomableImageView.this.viewHeight / 2.0F);
                if(mScaleFactor < 1.0F) {
                    ZoomableImageView.this.matrix.getValues(ZoomableImageView.this.matrixValues);
                    float x = ZoomableImageView.this.matrixValues[2];
                    float y = ZoomableImageView.this.matrixValues[5];
                    if(mScaleFactor < 1.0F) {
                        if((float)Math.round(ZoomableImageView.this.contentWidth * ZoomableImageView.this.currentScale) < ZoomableImageView.this.viewWidth) {
                            if(y < -ZoomableImageView.this.overflowY) {
                                ZoomableImageView.this.matrix.postTranslate(0.0F, -(y + ZoomableImageView.this.overflowY));
                            } else if(y > 0.0F) {
                                ZoomableImageView.this.matrix.postTranslate(0.0F, -y);
                            }
                        } else if(x < -ZoomableImageView.this.overflowX) {
                            ZoomableImageView.this.matrix.postTranslate(-(x + ZoomableImageView.this.overflowX), 0.0F);
                        } else if(x > 0.0F) {
                            ZoomableImageView.this.matrix.postTranslate(-x, 0.0F);
                        }
                    }
                }
            }
            return true;
        }
    }
}
