package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/** Stands in for the device's camera, which never delivers a picture under Robolectric. */
public final class DevicePicture {
    public static PictureResult jpeg(byte[] data, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = data;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        return new PictureResult(stub);
    }
}
