package me.bakumon.moneykeeper;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Animation that stores view properties and applies them as a zero-duration, fill-after
 * transformation. Each view gets one instance, obtained through wrap.
 */
public final class AnimatorProxy extends Animation {
    public static final boolean IS_BEFORE_HONEYCOMB = Integer.valueOf(Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;

    /**
     * Weak keys let a view be collected. The proxy holds its view only through viewRef, so the
     * cached value never pins its own key.
     */
    private static final WeakHashMap<View, AnimatorProxy> CACHE = new WeakHashMap<View, AnimatorProxy>();

    private final Camera camera;
    private boolean hasPivot;
    private float alpha;
    private float pivotX;
    private float pivotY;
    private float rotationX;
    private float rotationY;
    private float rotation;
    private float scaleX;
    private float scaleY;
    private float translationX;
    private float translationY;
    /**
     * Weak so the proxy, which the view holds as its animation, does not keep the view alive.
     */
    private final WeakReference<View> viewRef;
    private final RectF oldBounds;
    private final RectF dirtyRect;
    private final Matrix tempMatrix;

    /**
     * Create a new instance for the specified view
     */
    private AnimatorProxy(View view) {
        camera = new Camera();
        hasPivot = false;
        alpha = 1;
        pivotX = 0;
        pivotY = 0;
        rotation = 0;
        rotationX = 0;
        rotationY = 0;
        scaleX = 1;
        scaleY = 1;
        translationX = 0;
        translationY = 0;
        oldBounds = new RectF();
        dirtyRect = new RectF();
        tempMatrix = new Matrix();
        //Zero-length animation, only used to apply the transformation
        setDuration(0);
        //freeze at last Frame
        setFillAfter(true);
        // Installing the proxy as the view's animation is what makes applyTransformation run. wrap
        // also compares against getAnimation to decide reuse.
        view.setAnimation(this);
        viewRef = new WeakReference(view);
    }

    /**
     * Return the AnimatorProxy associated with an View
     */
    public static AnimatorProxy wrap(View view) {
        AnimatorProxy proxy = CACHE.get(view);
        // A cached proxy is replaced when the view's animation is now something else, because the
        // old proxy would no longer be applied. The new proxy starts from default values, so
        // earlier property settings are lost.
        if (((proxy == null) || (proxy != view.getAnimation()))) {
            proxy = new AnimatorProxy(view);
            CACHE.put(view, proxy);
        }
        return proxy;
    }

    /**
     * Invalidates the area of the parent covered by the old and the new bounds
     */
    private void invalidateParent() {
        View view = viewRef.get();
        if (view != null) {
            if (view.getParent() != null) {
                RectF dirtyRect = this.dirtyRect;
                calculateBounds(dirtyRect, view);
                dirtyRect.union(oldBounds);
                ((View) view.getParent()).invalidate((int) Math.floor(dirtyRect.left), (int) Math.floor(dirtyRect.top), (int) Math.ceil(dirtyRect.right), (int) Math.ceil(dirtyRect.bottom));
            }
        }
    }

    /**
     * Stores the current bounds of the view before a property changes
     */
    private void saveBounds() {
        View view = viewRef.get();
        if (view != null) {
            calculateBounds(oldBounds, view);
        }
    }

    /************************************************      getter and setter             **********************************************/

    /**
     * Pivot point X, half the view's width unless set
     *
     * @return PivotX
     */
    public float getPivotX() {
        return pivotX;
    }

    /**
     * Rotation around the Z axis
     *
     * @return Rotation
     */
    public float getRotation() {
        return rotation;
    }

    /**
     * Pivot point Y, half the view's height unless set
     *
     * @return PivotY
     */
    public float getPivotY() {
        return pivotY;
    }

    /**
     * Around the X axis rotation angle
     *
     * @return RotationX
     */
    public float getRotationX() {
        return rotationX;
    }

    /**
     * Around the Y axis rotation angle
     *
     * @return RotationY
     */
    public float getRotationY() {
        return rotationY;
    }

    /**
     * Scale factor in the X direction
     *
     * @return ScaleX
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     * Scale factor in the Y direction
     *
     * @param scaleY scaleY
     */
    public void setScaleY(float scaleY) {
        // Equal values return early, skipping both the bounds work and the invalidation.
        if (this.scaleY != scaleY) {
            saveBounds();
            this.scaleY = scaleY;
            invalidateParent();
        }
    }

    /**
     * Scale factor in the Y direction
     *
     * @return ScaleY
     */
    public float getScaleY() {
        return scaleY;
    }

    /**
     * Translation in the X direction
     *
     * @param translationX TranslationX
     */
    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            saveBounds();
            this.translationX = translationX;
            invalidateParent();
        }
    }

    /**
     * X direction of the scroll distance
     *
     * @return ScrollX
     */
    public int getScrollX() {
        View view = viewRef.get();
        if (view == null) return 0;
        return view.getScrollX();
    }

    /**
     * Y direction of the scroll distance
     *
     * @return ScrollY
     */
    public int getScrollY() {
        View view = viewRef.get();
        if (view == null) return 0;
        return view.getScrollY();
    }

    /**
     * Translation in the Y direction
     *
     * @return TranslationY
     */
    public float getTranslationY() {
        return translationY;
    }

    /**
     * Translation in the X direction
     *
     * @return TranslationX
     */
    public float getTranslationX() {
        return translationX;
    }

    /**
     * Left of the view plus the X translation
     *
     * @return X
     */
    public float getX() {
        View view = viewRef.get();
        if (view == null) return 0;
        return view.getLeft() + translationX;
    }

    /**
     * Top of the view plus the Y translation
     *
     * @return Y
     */
    public float getY() {
        View view = viewRef.get();
        if (view == null) return 0;
        return view.getTop() + translationY;
    }

    /**
     * interpolatedTime is ignored, so every frame gets the same transformation. Once the view is
     * collected, t is left untouched.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final View view = viewRef.get();
        if (view != null) {
            t.setAlpha(alpha);
            transformMatrix(t.getMatrix(), view);
        }
    }

    /**
     * Pivot point X, half the view's width unless set
     *
     * @param pivotX PivotX
     */
    public void setPivotX(float pivotX) {
        // The first call goes through even when the value equals the current one, because it
        // switches from the centre default to explicit pivots. After setting only pivotX, pivotY
        // is used as 0 rather than half the height.
        if (!hasPivot || (this.pivotX != pivotX)) {
            saveBounds();
            hasPivot = true;
            this.pivotX = pivotX;
            invalidateParent();
        }
    }

    /**
     * Rotation around the Z axis
     *
     * @param rotation Rotation
     */
    public void setRotation(float rotation) {
        if (this.rotation != rotation) {
            saveBounds();
            this.rotation = rotation;
            invalidateParent();
        }
    }

    /**
     * Pivot point Y, half the view's height unless set
     *
     * @param pivotY PivotY
     */
    public void setPivotY(float pivotY) {
        if (!hasPivot || (this.pivotY != pivotY)) {
            saveBounds();
            hasPivot = true;
            this.pivotY = pivotY;
            invalidateParent();
        }
    }

    /**
     * Around the X axis rotation angle
     *
     * @param rotationX RotationX
     */
    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            saveBounds();
            this.rotationX = rotationX;
            invalidateParent();
        }
    }

    /**
     * Around the Y axis rotation angle
     *
     * @param rotationY RotationY
     */
    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            saveBounds();
            this.rotationY = rotationY;
            invalidateParent();
        }
    }

    /**
     * Scale factor in the X direction
     *
     * @param scaleX ScaleX
     */
    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            saveBounds();
            this.scaleX = scaleX;
            invalidateParent();
        }
    }

    /**
     * Translation in the Y direction
     *
     * @param translationY TranslationY
     */
    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            saveBounds();
            this.translationY = translationY;
            invalidateParent();
        }
    }

    /**
     * Sets the X translation so that the view's left lands at x
     *
     * @param x X
     */
    public void setX(float x) {
        View view = viewRef.get();
        if (view != null) {
            // Example: left 40 and x 100 give translationX 60.
            setTranslationX(x - view.getLeft());
        }
    }

    /**
     * Sets the Y translation so that the view's top lands at y
     *
     * @param y Y
     */
    public void setY(float y) {
        View view = viewRef.get();
        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }

    /**
     * View transparency value
     *
     * @return alpha
     */
    public float getAlpha() {
        return alpha;
    }

    /**
     * View transparency value
     *
     * @param alpha alpha
     */
    public void setAlpha(float alpha) {
        // Alpha does not change the view's bounds, so only the view itself is invalidated, not an
        // area of the parent.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    /**
     * Computes the transformed bounds of the view in its parent's coordinates
     *
     * @param rect receives the bounds
     * @param view Control
     */
    private void calculateBounds(RectF rect, View view) {
        // Starts from the view's own size in local coordinates, maps it through the current
        // transform, then shifts it by left/top into parent coordinates.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        Matrix matrix = tempMatrix;
        // Reset is needed because transformMatrix only concatenates onto the matrix when no
        // rotation is set. tempMatrix is reused across calls.
        matrix.reset();
        transformMatrix(matrix, view);
        matrix.mapRect(rect);
        rect.offset(view.getLeft(), view.getTop());
        //Keep left <= right and top <= bottom
        if (rect.right < rect.left) {
            final float f = rect.left;
            rect.left = rect.right;
            rect.right = f;
        }
        if (rect.bottom < rect.top) {
            final float f = rect.top;
            rect.top = rect.bottom;
            rect.bottom = f;
        }
    }

    /**
     * Builds the matrix for rotation, scale and translation of the view
     *
     * @param matrix receives the transformation
     * @param view   Control
     */
    private void transformMatrix(Matrix matrix, View view) {
        // Builds rotation about the pivot, then scale, then translation. When all rotations are 0
        // the matrix is not overwritten, so callers pass one that starts as identity.
        float w = view.getWidth();
        float h = view.getHeight();
        final boolean hasPivot = this.hasPivot;
        // Without an explicit pivot, the pivot is the view's centre.
        float centerX = hasPivot ? pivotX : w / 2.0f, centerY = hasPivot ? pivotY : h / 2.0f;
        final float rotationX = this.rotationX;
        final float rotationY = this.rotationY;
        final float rotation = this.rotation;
        if ((rotationX != 0) || (rotationY != 0) || (rotation != 0)) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotation);
            camera.getMatrix(matrix);
            camera.restore();
            //Rotate around the pivot point
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
        final float scaleX = this.scaleX;
        final float scaleY = this.scaleY;
        if ((scaleX != 1.0f) || (scaleY != 1.0f)) {
            matrix.postScale(scaleX, scaleY);
            //Keep the pivot point in place while scaling
            matrix.postTranslate(-(centerX / w) * ((w * scaleX) - w), -(centerY / h) * ((h * scaleY) - h));
        }
        // Translation comes last, so it is not affected by rotation or scale.
        matrix.postTranslate(this.translationX, this.translationY);
    }


}
