/*
 * Opens a camera preview and, on the shutter, takes a picture and hands it to ShotResultActivity
 * through its static sPicResult before starting that screen. initData asks for the camera
 * permission and passes the answer to ShotPermissionCallback. startShot binds the camera view to
 * this activity and adds the listener, so no result is forwarded unless startShot has run.
 */
package app.activity;

import android.Manifest;
import android.view.View;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Camera screen: once the camera permission is granted the preview opens, and the shutter takes a
 * picture that ShotResultActivity shows.
 */
public class ShotActivity extends BaseAc<ActivityShotBinding> {

    public static void startShot(ShotActivity activity) {
        // Tying the camera view to the activity lifecycle makes it open and close the camera as
        // the activity resumes and pauses.
        activity.mDataBinding.cameraView.setLifecycleOwner(activity);
        activity.mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // Set before the start so the new screen finds it when it opens; being static, it
                // holds only the latest result.
                ShotResultActivity.sPicResult = result;
                activity.startActivity(ShotResultActivity.class);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishClickListener(this, 10));
        mDataBinding.ivShutter.setOnClickListener(this);
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
            .reqPermissionDesc(getString(R.string.str_permission_camera))
            .callback(new ShotPermissionCallback(this)).request();
    }

    @Override
    public void onClickCallback(View view) {
        mDataBinding.cameraView.takePicture();
    }
}
