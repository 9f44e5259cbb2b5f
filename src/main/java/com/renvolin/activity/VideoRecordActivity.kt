/*
 * Runs a full-screen camera screen that records video through a GPU camera recorder drawn into a
 * GL view. onResume builds the view and recorder, and onStop frees them; camera switching frees
 * them and rebuilds them once the recorder reports its thread has finished. A tap on the record
 * button starts or stops a recording. While recording, a PlayerTimer drives two progress bars and
 * stops the recording when the selected length is reached. A finished file, or an item picked in
 * the media bottom sheet, is handed to AddVideoActivity.
 */
package com.renvolin.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvolin.R
import com.renvolin.camera.camerarecorder.CameraRecordListener
import com.renvolin.camera.camerarecorder.GPUCameraRecorder
import com.renvolin.camera.camerarecorder.GPUCameraRecorderBuilder
import com.renvolin.camera.camerarecorder.LensFacing
import com.renvolin.databinding.ActivityVideoRecordBinding
import com.renvolin.fragment.MediaFragment
import com.renvolin.model.MediaItem
import com.renvolin.utils.CameraHelper
import com.renvolin.view.PlayerTimer
import com.renvolin.view.RecordingButtonView
import com.renvolin.view.SampleCameraGLView
import com.permissionx.guolindev.PermissionX
import java.io.File

class VideoRecordActivity : AppCompatActivity() {

    private var playerTimer: PlayerTimer? = null
    private var filepath: String = ""
    var isVideoCaptureTimerEnable: Boolean = false
    var flashOn: Boolean = false
    var isPermission: Boolean = false
    var emoji: Boolean = false
    lateinit var video: File
    lateinit var binding: ActivityVideoRecordBinding
    /**
     * Recording length on the same scale as the timer's ticks. setupTimerRecyclerView replaces the
     * 30 here with 60 during onCreate.
     */
    private var selectedTime: Long = 30
    private var sampleGLView: SampleCameraGLView? = null
    protected var gpuCameraRecorder: GPUCameraRecorder? = null
    protected var lensFacing: LensFacing = LensFacing.FRONT

    private var currentProgress: Float = 0f
    /**
     * True only after the recorder calls onRecordStart, not when start is requested. It decides
     * whether the next tap, or the time limit, stops the recording.
     */
    private var isRecordingStart: Boolean = false
    /**
     * Set by the switch-camera button so that onCameraThreadFinish rebuilds the camera. Releases
     * from onStop leave it false, so onResume rebuilds the camera instead.
     */
    private var toggleClick: Boolean = false
    private var mScaleFactor = 1f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_record)
        // Full brightness, fullscreen, keep-screen-on and show-when-locked keep the preview
        // visible and lit while recording.
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.screenBrightness = 1F
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )

        initialization()
        setupTimerRecyclerView()

        findViewById<LinearLayout>(R.id.btn_switch_camera).setOnClickListener {
            // Switching does not rebuild here: the recorder is released first, and setUpCamera
            // runs later from onCameraThreadFinish using the flipped lensFacing.
            releaseCamera()
            lensFacing = if (lensFacing == LensFacing.BACK) LensFacing.FRONT else LensFacing.BACK
            toggleClick = true
        }

        findViewById<LinearLayout>(R.id.btn_gallery).setOnClickListener{
            val mediaView = MediaFragment()
            val fragmentManager = supportFragmentManager
            // Each tap replaces the fragment in the container, then toggles the bottom sheet
            // between expanded and hidden.
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame_container, mediaView, "MEDIA_TAG")
            fragmentTransaction.commit()
            val sheetBehavior = BottomSheetBehavior.from(binding.frameContainer)
            if (sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }


        binding.recordingButton.setActionListener(object : RecordingButtonView.OnActionListener{
            // A zoom that comes while no camera is set up is ignored.
            override fun onZoom(zoomLevel: Float) {
                mScaleFactor = zoomLevel
                gpuCameraRecorder?.setZoom(mScaleFactor)
            }

            override fun onTap() {
                if (!isVideoCaptureTimerEnable) {
                    startVideoRecording()
                }
            }
        })
    }

    /**
     * Toggles recording. The stop path resets the button, recorder and timer. The start path only
     * asks the recorder to start; UI changes wait for onRecordStart.
     */
    fun startVideoRecording() {
        // Without permission, nothing happens, and permission() may start a request as a side
        // effect.
        if (!permission()) return
        if (isRecordingStart) {
            binding!!.recordingButton.setCurrentState(0)
            gpuCameraRecorder?.stop()
            playerTimer?.stop()
            isRecordingStart = false
            showViews()
        } else {
            binding!!.recordingButton.setCurrentState(1)
            // A new timestamp-named file per recording; filepath is later read by
            // onVideoFileReady.
            filepath = CameraHelper.getOutputMediaFilePath(
                System.currentTimeMillis().toString() + "",
                2, true
            )
            gpuCameraRecorder?.start(filepath);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initialization() {
        binding.progressTopLine.setClickable(false)
        binding.progressTopLine.setOnTouchListener { arg0, event -> true }
        binding.progressPlayPause.setClickable(false)
        binding.progressPlayPause.setOnTouchListener { arg0, event -> true }
    }

    /**
     * Pairs with onStop: the camera is built on return to the screen when none is set up, and freed when it is
     * no longer visible.
     */
    override fun onResume() {
        super.onResume()

        setUpCamera()
    }

    override fun onStop() {
        super.onStop()

        // A recording in progress is ended in the UI state here; releaseCamera below stops the
        // recorder itself.
        if (isRecordingStart) {
            binding.recordingButton.setCurrentState(0)
            playerTimer?.stop()
            isRecordingStart = false
            showViews()
        }

        releaseCamera()
    }

    private fun setUpCameraView() {
        // When called on the UI thread, as from onResume or the camera-thread callback,
        // runOnUiThread runs at once, so sampleGLView exists before setUpCamera passes it to the
        // builder.
        runOnUiThread {
            val rootView = findViewById<FrameLayout>(R.id.wrap_view)
            rootView.removeAllViews()
            sampleGLView = null
            sampleGLView = SampleCameraGLView(applicationContext)
            // Taps on the preview are forwarded as a manual focus point, with the view's size so
            // the recorder can scale the coordinates.
            sampleGLView!!.setTouchListener { event, width, height ->
                gpuCameraRecorder?.changeManualFocusPoint(
                    event.x,
                    event.y,
                    width,
                    height
                )
            }
            rootView.addView(sampleGLView)
        }
    }

    /**
     * Builds the recorder once per release. It returns early without permission or when a recorder
     * already exists, so repeated onResume calls reuse the current one.
     */
    private fun setUpCamera() {
        if (!permission()) return
        if (gpuCameraRecorder != null) return
        // The recorder is rebuilt with flash off, so this flag is reset to match.
        flashOn = false
        setUpCameraView()
        gpuCameraRecorder = GPUCameraRecorderBuilder(this, sampleGLView)
            .cameraRecordListener(object : CameraRecordListener {
                override fun onGetFlashSupport(flashSupport: Boolean) {
                    runOnUiThread {
                    }
                }

                override fun onRecordComplete() {
                }

                // Recording-state UI is switched only once the recorder confirms the start.
                override fun onRecordStart() {
                    setUpTimer()
                    hideViews()
                    isRecordingStart = true
                }

                override fun onError(exception: java.lang.Exception) {
                    Log.e("GPUCameraRecorder", exception.toString())
                }

                // After a lens switch, this is where the camera is rebuilt; toggleClick is cleared
                // afterwards so later thread finishes do nothing.
                override fun onCameraThreadFinish() {
                    if (toggleClick) {
                        runOnUiThread { setUpCamera() }
                    }
                    toggleClick = false
                }

                override fun onCameraBrightness(
                    minBrightness: Float,
                    maxBrightness: Float,
                    brightnessStep: Float
                ) {
                }

                // An empty path means the user closed or backed out, so no editor is opened for
                // the file.
                override fun onVideoFileReady() {
                    if (filepath.isEmpty()) return
                    AddVideoActivity.openAddVideo(
                        this@VideoRecordActivity,
                        filepath
                    );
                }

                // Lets the record button clamp its zoom gesture to what the camera supports.
                override fun onCameraMaxZoom(maxZoom: Float) {
                    binding.recordingButton.setMaxZoomLevel(maxZoom)
                }
            })
            .lensFacing(lensFacing)
            .mute(false)
            .build()
    }

    /**
     * A second recording resumes the existing timer instead of creating another one.
     */
    private fun setUpTimer() {
        if (playerTimer != null) {
            playerTimer!!.resume()
            return
        }
        playerTimer = PlayerTimer()
        playerTimer!!.setCallback(object : PlayerTimer.Callback {
            override fun onTick(timeMillis: Float) {
                setProgress(timeMillis)
            }
        })
        playerTimer!!.start()
    }

    /**
     * Called on each timer tick. For example, with selectedTime 60 and a tick of 12.5, the top
     * line gets 1250 of 6000, the play-pause bar gets 12.5 of 60, and nothing stops yet; at 60 or
     * more, startVideoRecording sees isRecordingStart true and stops.
     */
    fun setProgress(progress: Float) {
        currentProgress = progress
        binding!!.progressTopLine.progress = (progress * 100).toInt()
        // The bar is only advanced while below its max, so the final tick does not overfill it.
        if (progress < binding.progressPlayPause.max)
            binding.progressPlayPause.progress = progress
        if (progress >= selectedTime)
            startVideoRecording()
    }

    /**
     * Frees everything setUpCamera built: pauses the GL view, stops and releases the recorder, and
     * removes the view. Nulling both fields lets setUpCamera pass its guard next time.
     */
    private fun releaseCamera() {
        if (sampleGLView != null)
            sampleGLView!!.onPause()
        if (gpuCameraRecorder != null) {
            gpuCameraRecorder!!.stop()
            gpuCameraRecorder!!.release()
            gpuCameraRecorder = null
        }
        if (sampleGLView != null) {
            val rootView = findViewById<FrameLayout>(R.id.wrap_view)
            rootView.removeView(sampleGLView)
            sampleGLView = null
        }
    }

    /**
     * Sets the two bars on different scales: the top line is an Int bar, so it uses 100 steps per
     * unit (60 gives max 6000), while the play-pause bar uses the raw value.
     */
    private fun setProgressTimeForVideo(time: Long) {
        selectedTime = time
        binding!!.progressPlayPause.progress = 0F
        binding!!.progressPlayPause.setMax(selectedTime.toFloat() * 1)
        binding!!.progressTopLine.progress = 0
        binding!!.progressTopLine.max = selectedTime.toInt() * 100
    }

    /**
     * Applies the 60 limit at start-up.
     */
    private fun setupTimerRecyclerView() {
        setProgressTimeForVideo(60)
    }

    fun onClick(view: View) {
        if (view.id == R.id.close_compose) {
            if (playerTimer != null) {
                playerTimer!!.stop()
            }
            // Cleared before finishing so onVideoFileReady, fired when the recorder stops on the
            // way out, does not open the editor.
            filepath = ""
            finish()
        }
    }

    private fun hideViews() {
        binding!!.progressPlayPause.visibility = View.VISIBLE
        binding!!.videoProperty.visibility = View.GONE
    }

    private fun showViews() {
        binding!!.videoProperty.visibility = View.VISIBLE
    }

    private fun initialTimerAndViews() {
        binding!!.progressPlayPause.progress = 0F
        binding!!.progressPlayPause.setMax(selectedTime.toFloat() * 1)
        binding!!.progressTopLine.progress = 0
        binding!!.progressTopLine.max = selectedTime.toInt() * 100
        binding!!.videoProperty.visibility = View.VISIBLE
        binding!!.closeCompose.visibility = View.VISIBLE
        binding!!.progressPlayPause.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Same reason as in onClick: an empty path keeps a late file-ready callback from opening
        // the editor.
        filepath = ""
        finish()
    }

    override fun setTheme(theme: Resources.Theme?) {
        super.setTheme(theme)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs the path of the returned Uri; nothing else uses it.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            val selectedfile = data!!.data //The uri with the location of the file
            Log.i("music_file", selectedfile?.path.toString())
        }
    }

    /**
     * Returns the cached isPermission flag. Before Android 6, access is assumed. Once the flag is
     * set, no request is made again.
     */
    fun permission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            isPermission = true;
            return true;
        } else {
            if (isPermission) {
                return true;
            } else {
                // Android 13 and later request the media and notification permissions; older
                // versions request external storage instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // PermissionX asks asynchronously. While its dialogs are shown, this call has
                    // already returned false, and isPermission is updated only in the request
                    // callback. A later call, such as the next onResume, then sees the result.
                    PermissionX.init(this)
                        .permissions(
                            android.Manifest.permission.RECORD_AUDIO,
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_PHONE_STATE,
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_VIDEO,
                            android.Manifest.permission.READ_MEDIA_AUDIO,
                            android.Manifest.permission.POST_NOTIFICATIONS
                        )
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "Core functionality are based on these permissions",
                                "OK",
                                "Cancel"
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "You need to allow necessary permissions in Settings manually",
                                "OK",
                                "Cancel"
                            )
                        }
                        .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?> ->
                            isPermission = allGranted
                            // On any denial the flag stays false, so camera setup and recording
                            // keep asking again on later calls.
                            if (!allGranted) Toast.makeText(
                                this,
                                "These permissions are denied: $deniedList",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                } else {
                    PermissionX.init(this)
                        .permissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.RECORD_AUDIO,
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_PHONE_STATE,
                        )
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "Core functionality are based on these permissions",
                                "OK",
                                "Cancel"
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "You need to allow necessary permissions in Settings manually",
                                "OK",
                                "Cancel"
                            )
                        }
                        .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?> ->
                            isPermission = allGranted
                            if (!allGranted) Toast.makeText(
                                this,
                                "These permissions are denied: $deniedList",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                }
            }
        }
        // This is the value before any request just started has completed.
        return isPermission;
    }

    /**
     * Called with the item picked in MediaFragment. It hides the sheet and sends the item's path
     * to the same editor that recorded files go to.
     */
    fun onMediaResult(items: MediaItem) {
        val sheetBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(binding.frameContainer)

        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        AddVideoActivity.openAddVideo(this, items.path)
    }
}
