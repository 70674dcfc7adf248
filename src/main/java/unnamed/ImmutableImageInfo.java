/*
 * An immutable value holding one image's tag bundle, timestamp, rotation, sensor-to-buffer matrix
 * and flash state. equals and hashCode both use all five fields, so instances built from equal
 * parts compare and hash alike.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo implements ImageMetadata {
    public final ImageInfoTag tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransformMatrix;

    public final int flashState;

    /**
     * Only tagBundle is checked for null. The Matrix is kept by reference, so later changes to the
     * caller's Matrix show up here and in equals and hashCode.
     */
    public ImmutableImageInfo(ImageInfoTag tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix, int flashState) {
        if (tagBundle != null) {
            this.tagBundle = tagBundle;
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
            this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
            this.flashState = flashState;
            return;
        }
        throw new NullPointerException("Null tagBundle");
    }

    @Override // unnamed.ImageMetadata
    public ImageInfoTag getTagBundle() {
        return this.tagBundle;
    }

    @Override // unnamed.ImageMetadata
    public int getFlashState() {
        return this.flashState;
    }

    @Override // unnamed.ImageMetadata
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ImmutableImageInfo) {
            ImmutableImageInfo otherInfo = (ImmutableImageInfo) object;
            return this.tagBundle.equals(otherInfo.tagBundle) && this.timestamp == otherInfo.timestamp && this.rotationDegrees == otherInfo.rotationDegrees && this.sensorToBufferTransformMatrix.equals(otherInfo.sensorToBufferTransformMatrix) && this.flashState == otherInfo.flashState;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by XOR and multiplied by 1000003, in the same order that equals
        // compares them; flashState is XOR-ed in last with no further multiply. The long timestamp
        // is folded to 32 bits by XOR-ing its high and low halves, so 0x0000000100000002 folds to
        // 3.
        int hashCode = (this.tagBundle.hashCode() ^ 1000003) * 1000003;
        long timestamp = this.timestamp;
        int result = (((hashCode ^ (int) ((timestamp >>> 32) ^ timestamp)) * 1000003 ^ this.rotationDegrees) * 1000003 ^ this.sensorToBufferTransformMatrix.hashCode()) * 1000003;
        return this.flashState ^ result;
    }

    @Override
    public String toString() {
        // The output has the form ImmutableImageInfo{tagBundle=..., timestamp=...,
        // rotationDegrees=..., sensorToBufferTransformMatrix=..., flashState=...}.
        StringBuilder description = new StringBuilder("ImmutableImageInfo{tagBundle=");
        description.append(this.tagBundle);
        description.append(", timestamp=");
        description.append(this.timestamp);
        description.append(", rotationDegrees=");
        description.append(this.rotationDegrees);
        description.append(", sensorToBufferTransformMatrix=");
        description.append(this.sensorToBufferTransformMatrix);
        description.append(", flashState=");
        description.append(this.flashState);
        description.append("}");
        return description.toString();
    }
}
