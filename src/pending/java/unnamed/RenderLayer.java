/*
 * Holds the drawing state of one layer in a Compose view: its size, position, pivot and a lazily
 * rebuilt transform matrix with a cached inverse. invalidate and setInvalidated keep the view's
 * dirty-layer holders in step with isInvalidated. updateLayer later records the layer through
 * state.record and clears that flag. setPosition and resize push geometry changes, while
 * updateMatrix builds a 4x4 matrix from the implementation's translation, rotation and scale,
 * which getInverseMatrix then inverts and caches.
 */
package unnamed;

import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderLayer implements ModifierTarget {

    public final LayerContext renderNode;
    public boolean isInvalidated;
    public boolean isDirty;

    public final AndroidComposeView view;

    public Density density;

    public Tab layoutDirection;

    public LayerState state;
    public long layerSize;

    public final float[] matrix;
    public boolean hasIdentityMatrix;
    public boolean matrixDirty;
    public boolean inverseDirty;

    public final RecordLambda scratchState;

    public final LayerDrawScope outline;

    public ContentFactory pendingLayer;
    public long pivot;

    public float[] inverseMatrix;
    public boolean isDestroyed;
    public int mutatedFields;

    public Function2 drawBlock;

    public Function0 invalidateBlock;

    public RenderLayer(LayerState state, LayerContext renderNode, AndroidComposeView view, Function2 drawBlock, Function0 invalidateBlock) {
        this.state = state;
        this.renderNode = renderNode;
        this.view = view;
        this.drawBlock = drawBlock;
        this.invalidateBlock = invalidateBlock;
        this.layerSize = 9223372034707292159L;
        this.matrix = TransformUtils.createMatrix();
        this.density = s31.d();
        this.layoutDirection = Tab.Ltr;
        this.outline = new LayerDrawScope();
        // The pivot is stored as a fraction of the layer size; updateLayer multiplies it by width
        // and height.
        this.pivot = TransformOrigin.Center;
        this.hasIdentityMatrix = true;
        this.scratchState = new RecordLambda(this, (byte) 3);
    }

    public final void invalidate() {
        // Returns early when the layer is already queued or isDirty is set, so repeated calls
        // cause only one view invalidation.
        if (this.isInvalidated || this.isDirty) {
            return;
        }
        this.view.invalidate();
        setInvalidated(true);
    }

    public final void setPosition(long topLeft) {
        if (AndroidComposeView.o()) {
            this.view.P(-4.0f);
        }
        // Positions are packed with x in the high 32 bits and y in the low 32 bits; the
        // implementation receives x, the current size and y, in that order.
        if (!PackedOffsets.equal(this.state.topLeft, topLeft)) {
            this.state.topLeft = topLeft;
            long size = this.state.size;
            this.state.impl.setPosition((int) (topLeft >> 32), size, (int) (topLeft & 4294967295L));
        }
        // The parent is told about the invalidation even when the position did not change.
        ViewParent parent = this.view.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(this.view, this.view);
        }
    }

    public final void resize(long size) {
        // An equal size returns early, so only a real size change invalidates the layer.
        if (NodeUtils.sameSize(size, this.layerSize)) {
            return;
        }
        if (AndroidComposeView.o()) {
            this.view.P(-4.0f);
        }
        this.layerSize = size;
        invalidate();
    }

    // Registers or unregisters this layer with the view's list of dirty layers
    public final void setInvalidated(boolean value) {
        if (value != this.isInvalidated) {
            this.isInvalidated = value;
            AndroidComposeView androidComposeView = this.view;
            MutableHolder mutableHolder = androidComposeView.A;
            // While the view's C flag is set, new registrations go to holder B, which is created
            // on first use, and clears are skipped.
            boolean z = androidComposeView.C;
            if (value) {
                if (!z) {
                    mutableHolder.add(this);
                    return;
                }
                MutableHolder pendingHolder = androidComposeView.B;
                if (pendingHolder == null) {
                    pendingHolder = new MutableHolder();
                    androidComposeView.B = pendingHolder;
                }
                pendingHolder.add(this);
                return;
            }
            // While C is set, a clear leaves both holders untouched; otherwise the layer is
            // removed from A and, when it exists, from B.
            if (z) {
                return;
            }
            mutableHolder.remove(this);
            MutableHolder pendingHolder = androidComposeView.B;
            if (pendingHolder != null) {
                pendingHolder.remove(this);
            }
        }
    }

    public final void updateLayer() {
        AndroidComposeView.o();
        if (this.isInvalidated) {
            // The pivot offset is recomputed only for a non-centre pivot when the recorded size
            // differs from layerSize; for example, pivot (0.25, 0.5) on a 200x100 layer gives
            // offset (50, 50).
            if (!TransformOrigin.a(this.pivot, TransformOrigin.Center) && !NodeUtils.sameSize(this.state.size, this.layerSize)) {
                LayerState layerState = this.state;
                float pivotX = Float.intBitsToFloat((int) (this.pivot >> 32)) * ((int) (this.layerSize >> 32));
                float pivotY = Float.intBitsToFloat((int) (this.pivot & 4294967295L)) * ((int) (this.layerSize & 4294967295L));
                // Packs the x bits high and the y bits low, the same layout updateMatrix reads
                // back.
                long pivotOffset = (Float.floatToRawIntBits(pivotY) & 4294967295L) | ((long) Float.floatToRawIntBits(pivotX) << 32);
                if (!r68.c(layerState.pivotOffset, pivotOffset)) {
                    layerState.pivotOffset = pivotOffset;
                    layerState.impl.setPivotOffset(pivotOffset);
                }
            }
            this.state.record(this.density, this.layoutDirection, this.layerSize, this.scratchState);
            // Clearing the flag after recording lets the next invalidate queue the layer again.
            setInvalidated(false);
        }
    }

    // Returns the inverse of the layer matrix, or null when it cannot be inverted
    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrix;
        if (inverse == null) {
            // The inverse buffer is allocated once and then reused.
            inverse = TransformUtils.createMatrix();
            this.inverseMatrix = inverse;
        }
        // The inverse is recomputed only when inverseDirty is set; otherwise the cached inverse is
        // returned, or null when it was marked not invertible.
        if (this.inverseDirty) {
            this.inverseDirty = false;
            float[] matrix = updateMatrix();
            // With an identity matrix, the matrix itself is returned as its own inverse and the
            // inverse buffer is left as it was.
            if (this.hasIdentityMatrix) {
                return matrix;
            }
            if (!ArrowBackIcons.invertTo(matrix, inverse)) {
                // NaN in slot 0 marks the cache as not invertible, so later calls return null
                // without trying again.
                inverse[0] = Float.NaN;
                return null;
            }
        } else if (Float.isNaN(inverse[0])) {
            return null;
        }
        return inverse;
    }

    // Rebuilds the layer matrix from pivot, translation, rotation and scale
    public final float[] updateMatrix() {
        boolean matrixDirty = this.matrixDirty;
        float[] matrix = this.matrix;
        // The matrix is rebuilt only while matrixDirty is set, and the flag is cleared afterwards,
        // so callers must set it again after changing any transform property.
        if (matrixDirty) {
            LayerState layerState = this.state;
            long pivotOffset = layerState.pivotOffset;
            LayerImpl layerImpl = layerState.impl;
            // An unspecified pivot offset is derived from the layer size
            if ((0x7fffffff7fffffffL & pivotOffset) == 9205357640488583168L) {
                pivotOffset = TaskFileUtils.halveFloatPacked(ImageModifiers.roundOffsetHalves(this.layerSize));
            }
            float pivotX = Float.intBitsToFloat((int) (pivotOffset >> 32));
            float pivotY = Float.intBitsToFloat((int) (pivotOffset & 4294967295L));
            float translationX = layerImpl.getTranslationX();
            float translationY = layerImpl.getTranslationY();
            float rotationX = layerImpl.getRotationX();
            float rotationY = layerImpl.getRotationY();
            float rotationZ = layerImpl.getRotationZ();
            float scaleX = layerImpl.getScaleX();
            float scaleY = layerImpl.getScaleY();
            // Degrees are converted to radians; the rotations about X, Y and Z are combined in
            // that order.
            double radiansX = rotationX * 0.017453292519943295d;
            float sinX = (float) Math.sin(radiansX);
            float cosX = (float) Math.cos(radiansX);
            float negSinX = -sinX;
            float rotatedTranslationY = translationY * cosX - 0.0f * sinX;
            float rotatedTranslationZ = 0.0f * cosX + translationY * sinX;
            double radiansY = rotationY * 0.017453292519943295d;
            float sinY = (float) Math.sin(radiansY);
            float cosY = (float) Math.cos(radiansY);
            float negSinY = -sinY;
            float sinXSinY = sinX * sinY;
            float sinXCosY = sinX * cosY;
            float cosXSinY = cosX * sinY;
            float cosXCosY = cosX * cosY;
            float offsetX = rotatedTranslationZ * sinY + translationX * cosY;
            float offsetZ = rotatedTranslationZ * cosY + -translationX * sinY;
            double radiansZ = rotationZ * 0.017453292519943295d;
            float sinZ = (float) Math.sin(radiansZ);
            float cosZ = (float) Math.cos(radiansZ);
            float negSinZ = -sinZ;
            // Rows 0 and 1 carry scaleX and scaleY, and the third row is unscaled.
            float m00 = (sinXSinY * sinZ + cosY * cosZ) * scaleX;
            float m01 = sinZ * cosX * scaleX;
            float m02 = (sinZ * sinXCosY + cosZ * negSinY) * scaleX;
            float m10 = (cosZ * sinXSinY + negSinZ * cosY) * scaleY;
            float m11 = cosX * cosZ * scaleY;
            float m12 = (cosZ * sinXCosY + negSinZ * negSinY) * scaleY;
            float m20 = cosXSinY * 1.0f;
            float m21 = negSinX * 1.0f;
            float m22 = cosXCosY * 1.0f;
            // Nothing is written into a buffer shorter than 16 floats.
            if (matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0f;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0f;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0f;
                float negPivotX = -pivotX;
                // The translation column moves the pivot to the origin, applies rotation and
                // scale, moves it back and adds the rotated translation; for example, with no
                // rotation, scale 2 and pivot (10, 0), matrix[12] = 2 * -10 + 10 = -10.
                matrix[12] = m00 * negPivotX - pivotY * m10 + offsetX + pivotX;
                matrix[13] = m01 * negPivotX - pivotY * m11 + rotatedTranslationY + pivotY;
                matrix[14] = negPivotX * m02 - pivotY * m12 + offsetZ;
                matrix[15] = 1.0f;
            }
            this.matrixDirty = false;
            // hasIdentityMatrix lets getInverseMatrix skip the inversion.
            this.hasIdentityMatrix = MiscUtils3.isIdentityMatrix(matrix);
        }
        return matrix;
    }
}
