/*
 * Feeds video frames into a projected scene. createSurfaceTexture makes GLES20 calls, so it needs
 * a current GL context on the calling thread; it sets up an external texture that decoded frames
 * are delivered to. updateProjection records each frame's release time against its presentation
 * time. Only when the projection bytes or the stereo mode change does it parse new meshes, or
 * build a default sphere, and queue the result at that release time. getOrientation queues
 * rotations in the rotation tracker, and reset clears the timestamp and rotation history.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;

import androidx.media3.common.util.GlUtil.GlException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SceneRenderer implements VideoFrameMetadataListener, CameraMotionListener {
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public byte[] lastProjectionData;
    /**
     * -1 before the first update; updateProjection compares it with the newly resolved mode to
     * detect a change.
     */
    public int stereoMode = -1;
    public final AtomicBoolean projectionReady = new AtomicBoolean();
    /**
     * Starts true and is set back to true by reset.
     */
    public final AtomicBoolean frameAvailable = new AtomicBoolean(true);
    public final ProjectionRenderer sceneMesh = new ProjectionRenderer();
    public final RotationTracker rotationTracker = new RotationTracker((byte) 1);
    public final TimedQueue frameTimestamps = new TimedQueue((byte) 4);
    public final TimedQueue projectionQueue = new TimedQueue((byte) 4);
    public final float[] viewMatrix = new float[16];
    public final float[] rotationMatrix = new float[16];
    /**
     * Stereo mode used when a frame reports -1; volatile, so a value written on another thread is
     * seen by the next update.
     */
    public volatile int defaultStereoMode = 0;

    public final SurfaceTexture createSurfaceTexture() {
        try {
            GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
            // checkGlError follows every GL call so an error is caught right after the call that
            // raised it.
            AppHelpers4.checkGlError();
            this.sceneMesh.initialize();
            AppHelpers4.checkGlError();
            int[] textureIds = new int[1];
            GLES20.glGenTextures(1, textureIds, 0);
            AppHelpers4.checkGlError();
            int textureid = textureIds[0];
            GLES20.glBindTexture(36197, textureid);
            AppHelpers4.checkGlError();
            GLES20.glTexParameteri(36197, 10240, 9729);
            AppHelpers4.checkGlError();
            GLES20.glTexParameteri(36197, 10241, 9729);
            AppHelpers4.checkGlError();
            GLES20.glTexParameteri(36197, 10242, 33071);
            AppHelpers4.checkGlError();
            GLES20.glTexParameteri(36197, 10243, 33071);
            AppHelpers4.checkGlError();
            this.textureId = textureid;
        } catch (GlException e) {
            ChatBody.logError("SceneRenderer", "Failed to initialize the renderer", e);
        }
        this.surfaceTexture = new SurfaceTexture(this.textureId);
        this.surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this));
        return this.surfaceTexture;
    }

    /**
     * Clears frame timestamps and rotation history, drops the computed recenter, and marks a frame
     * as available again.
     */
    @Override
    public final void reset() {
        this.frameTimestamps.clear();
        RotationTracker rotationTracker = this.rotationTracker;
        ((TimedQueue) rotationTracker.rotations).clear();
        rotationTracker.recenterComputed = false;
        this.frameAvailable.set(true);
    }

    /**
     * Returns nothing; it stores orientation under timeUs in the rotation tracker's queue.
     */
    @Override
    public final void getOrientation(long timeUs, float[] orientation) {
        ((TimedQueue) this.rotationTracker.rotations).add(timeUs, orientation);
    }

    @Override
    public final void updateProjection(long presentationTimeUs, long releaseTimeNs, FrameMetadata frameMetadata, MediaFormat format) {
        ProjectionData projectionData;
        // Every call records the release time against the presentation time, even when the
        // projection is unchanged and the method returns early.
        this.frameTimestamps.add(releaseTimeNs, Long.valueOf(presentationTimeUs));
        byte[] newData = frameMetadata.data;
        int frameStereoMode = frameMetadata.stereoMode;
        byte[] oldData = this.lastProjectionData;
        int oldStereoMode = this.stereoMode;
        this.lastProjectionData = newData;
        // A frame stereo mode of -1 falls back to defaultStereoMode; e.g. with defaultStereoMode
        // 0, a frame reporting -1 resolves to 0.
        int resolvedStereoMode = frameStereoMode == -1 ? this.defaultStereoMode : frameStereoMode;
        this.stereoMode = resolvedStereoMode;
        // An unchanged mode together with byte-equal data, both null included, queues nothing new.
        if (oldStereoMode == resolvedStereoMode && Arrays.equals(oldData, this.lastProjectionData)) {
            return;
        }
        byte[] data = this.lastProjectionData;
        ProjectionData projection = null;
        // With null data no mesh is parsed and the fallback sphere is used.
        if (data != null) {
            int typeDefault = ProjectionParser.typeDefault;
            ByteReader reader = new ByteReader(data);
            ArrayList<MeshEntry> meshes;
            parse:
            {
                try {
                    // Box types are big-endian four-character codes.
                    reader.skip(4);
                    int boxType = reader.readInt();
                    // Reads the type at offset 4, after the 4-byte size, then rewinds so either
                    // path starts from the beginning.
                    reader.setPosition(0);
                    if (boxType != 1886547818) {
                        // Any other top-level type is parsed as meshes from the whole buffer.
                        meshes = ProjectionParser.parseMeshes(reader);
                    } else {
                        // Walk the child boxes until a mesh box is found.
                        reader.skip(8);
                        int position = reader.position;
                        int limit = reader.limit;
                        int childEnd;
                        for (; position < limit; position = childEnd) {
                            // Each child's size counts from its own start; e.g. a child at
                            // position 8 with size 40 ends at 48.
                            childEnd = reader.readInt() + position;
                            // A size that does not move forward, or that runs past the limit,
                            // stops the walk and leaves meshes null.
                            if (childEnd <= position || childEnd > limit) {
                                break;
                            }
                            int childType = reader.readInt();
                            if (childType == 2037673328 || childType == 1836279920) {
                                // A matching child narrows the reader's limit to its end, so mesh
                                // parsing cannot read into the boxes after it.
                                reader.setLimit(childEnd);
                                meshes = ProjectionParser.parseMeshes(reader);
                                break parse;
                            }
                            reader.setPosition(childEnd);
                        }
                        meshes = null;
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    meshes = null;
                }
            }
            if (meshes != null) {
                // One mesh fills both slots and two meshes fill one slot each; any other count
                // leaves projection null.
                switch (meshes.size()) {
                    case 1:
                        MeshEntry meshData = meshes.get(0);
                        projection = new ProjectionData(meshData, meshData, resolvedStereoMode);
                        break;
                    case 2:
                        projection = new ProjectionData(meshes.get(0), meshes.get(1), resolvedStereoMode);
                        break;
                }
            }
        }
        // Falls back whenever nothing was parsed or isSingleZeroOffsetEntry rejects the parsed
        // projection.
        if (projection == null || !ProjectionRenderer.isSingleZeroOffsetEntry(projection)) {
            // Fall back to a full equirectangular sphere of radius 50.
            float verticalFovRadians = (float) Math.toRadians(180.0);
            float horizontalFovRadians = (float) Math.toRadians(360.0);
            // Both steps come to 5 degrees: 180/36 for rows and 360/72 for columns.
            float verticalStep = verticalFovRadians / 36.0f;
            float horizontalStep = horizontalFovRadians / 72.0f;
            // 36 rows × 73 columns × 2 vertices gives 5256, plus 2 duplicated vertices per row
            // gives 5328 vertices, so 15984 position floats (×3) and 10656 texture floats (×2).
            float[] vertices = new float[15984];
            float[] textureCoords = new float[10656];
            int vIndex = 0;
            int tIndex = 0;
            int nextRow;
            for (int row = 0; row < 36; row = nextRow) {
                float halfFov = verticalFovRadians / 2.0f;
                nextRow = row + 1;
                // Each row strip spans lat0 to lat1, from -90° at the bottom of row 0 to +90° at
                // the top of row 35.
                float lat1 = nextRow * verticalStep - halfFov;
                float lat0 = row * verticalStep - halfFov;
                for (int col = 0; col < 73; col++) {
                    for (int vertIdx = 0; vertIdx < 2; vertIdx++) {
                        float lat = vertIdx == 0 ? lat0 : lat1;
                        float lon = col * horizontalStep;
                        // With horizontalFovRadians/2 about π, lonRad about equals lon, 0 to 2π
                        // across the columns; e.g. col 18 gives 90°, so x = -50·cos(lat) and z is
                        // about 0.
                        double lonRad = lon + 3.1415927f - horizontalFovRadians / 2.0f;
                        double sinLon = Math.sin(lonRad) * 50.0;
                        double latRad = lat;
                        vertices[vIndex] = -(float) (Math.cos(latRad) * sinLon);
                        vertices[vIndex + 1] = (float) (Math.sin(latRad) * 50.0);
                        int nextVIndex = vIndex + 3;
                        double cosLon = Math.cos(lonRad) * 50.0;
                        vertices[vIndex + 2] = (float) (Math.cos(latRad) * cosLon);
                        // u runs 0 to 1 with longitude and v runs 0 to 1 from the bottom row edge
                        // to the top; e.g. row 18 with vertIdx 0 gives v = 0.5.
                        textureCoords[tIndex] = lon / horizontalFovRadians;
                        int nextTIndex = tIndex + 2;
                        textureCoords[tIndex + 1] = (row + vertIdx) * verticalStep / verticalFovRadians;
                        // Duplicate the first and last vertex of each strip to join strips.
                        if ((col == 0 && vertIdx == 0) || (col == 72 && vertIdx == 1)) {
                            System.arraycopy(vertices, vIndex, vertices, nextVIndex, 3);
                            vIndex += 6;
                            System.arraycopy(textureCoords, tIndex, textureCoords, nextTIndex, 2);
                            tIndex += 4;
                        } else {
                            vIndex = nextVIndex;
                            tIndex = nextTIndex;
                        }
                    }
                }
            }
            TimedQueue vertexData = new TimedQueue(0, 1, vertices, textureCoords);
            MeshEntry mesh = new MeshEntry(vertexData);
            projectionData = new ProjectionData(mesh, mesh, resolvedStereoMode);
        } else {
            projectionData = projection;
        }
        // The projection, parsed or fallback, is queued under the frame's release time.
        this.projectionQueue.add(releaseTimeNs, projectionData);
    }
}
