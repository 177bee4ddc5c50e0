/*
 * Runs a camera preview in a square TextureView on the first camera that is not front-facing,
 * takes still JPEG pictures, and gathers them with gallery picks into one ordered picture list.
 * That list is shown in a horizontal RecyclerView and handed to the next edit screen through
 * SharedContViewModelA. onResume starts a HandlerThread and opens the camera once the texture is
 * available. setUpCameraOutputs picks the camera id and ImageReader before openCamera, and onPause
 * closes the camera before stopping the thread. A capture runs lockFocus, then the mState machine
 * in mCaptureCallback, then captureStillPicture and unlockFocus; the ImageReader callback hands
 * each JPEG to ImageSaver, which adds its Uri on the UI thread. mPictureList is the one shared
 * list: additions, removals and replacements also refresh the counter LiveData, and next_btn and
 * onDestroy copy the list into the view model as AmgData.
 */
package com.ixdetec.gcc_admin.edit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.provider.Settings
import android.util.Size
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.contents.data.AmgData
import com.ixdetec.gcc_admin.databinding.EditCmraAFragmentBinding
import com.ixdetec.gcc_admin.edit.adapter.PictureListAdapter
import com.ixdetec.gcc_admin.edit.data.EditPConADataA
import com.ixdetec.gcc_admin.edit.data.PictureData
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.sharedViewModel.SharedContViewModelA
import com.ixdetec.gcc_admin.util.view.ActivityType
import com.ixdetec.gcc_admin.util.view.CommonDialog
import com.ixdetec.gcc_admin.util.view.CustomAppBar
import com.ixdetec.gcc_admin.util.view.FragmentA
import com.ixdetec.gcc_admin.util.view.ItemTouchHelperCallback
import com.ixdetec.gcc_admin.util.view.autoCleared

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Implements OnClickListener for the capture, album and next buttons, and implements the
 * permissions-result callback.
 */
class EditCmraA : FragmentA(), View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private var binding by autoCleared<EditCmraAFragmentBinding>()

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var imageEditLauncher: ActivityResultLauncher<Intent>
    private lateinit var albumLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the picture-count label text. It is public, and initDataBinding hands this fragment to
     * the layout as cameraData.
     */
    val mPictureCounter = MutableLiveData<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EditCmraAFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Scoped to the activity, so the picture list written here survives navigation to and from the
     * next edit screen.
     */
    private val sharedContViewModelA: SharedContViewModelA by activityViewModels()

    override fun init() {
        initDataBinding()
        setFragmentResultListener()
        initListener()
        initAdapter()
        initRegister()
    }

    private fun initDataBinding() {
        // Starts the label at a count of zero before any picture is added; later updates always
        // use the current list size.
        mPictureCounter.value = "총 0장"

        binding.lifecycleOwner = viewLifecycleOwner
        binding.cameraData = this
    }

    /**
     * The camera is closed before its background thread is stopped, and initCamera starts a new
     * thread before reopening. While paused both are already stopped, and onResume reopens them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Skips the restart while paused, because onPause has already closed the camera and
        // stopped the thread, and onResume will reopen both.
        if (!isResumed) return

        closeCamera()
        stopBackgroundThread()
        initCamera()
    }

    private fun initRegister() {
        // Asks for every permission in permissionsList at once. The result map has one entry per
        // permission.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var isGranted = true
            Func.log(localClassName, "requestPermissionLauncher : $result")
            // A single denied permission is enough to treat the whole request as refused.
            for (item in result.values) {
                if (!item) isGranted = false
            }

            if (!isGranted) {
                requestPermissionsInAppInfo()
            }
        }
        // The result is ignored. On return from the settings screen, onResume calls initCamera
        // again, and openCamera re-checks the permissions.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

        imageEditLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK from EditImgA replaces the whole list with the returned one; the
                    // full refresh is needed because order, contents and size may all differ.
                    getPictureDataInIntent(result.data!!)
                    mAdapter.notifyDataSetChanged()
                }
            }

        // The picker returns either one Uri in data, or several in clipData when multiple
        // selection was used.
        albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Func.log(localClassName, "result.resultCode : ${result.resultCode}")

            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data == null) {
                    Func.showToast(requireActivity(), "이미지를 선택하지 않았습니다.")
                } else {
                    // A single pick arrives as data.data with clipData null.
                    if (data.clipData == null) {
                        addPicture(data.data!!)
                    } else {
                        val clipData = data.clipData!!
                        // Over 100 items, the whole selection is rejected and nothing is added.
                        if (clipData.itemCount > 100) {
                            Func.showToast(requireActivity(), "사진은 100장까지 선택 가능합니다.")
                        } else {
                            // Each Uri is added on its own, so a failing item is logged and
                            // skipped without losing the rest.
                            for (i in 0 until clipData.itemCount) {
                                val imageUri = clipData.getItemAt(i).uri
                                try {
                                    addPicture(imageUri)
                                } catch (e: Exception) {
                                    Func.log(localClassName, "File select error, $e")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The single source of picture order and contents. Saving, the editor screen and the counter
     * all read it.
     */
    private var mPictureList = ArrayList<PictureData>()

    private val mAdapter by lazy { PictureListAdapter() }

    private fun initAdapter() {
        binding.imageRecyclerview.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        // Removes the decoration left by an earlier call, so repeated setup does not stack
        // spacing.
        if (binding.imageRecyclerview.itemDecorationCount == 1) {
            binding.imageRecyclerview.removeItemDecorationAt(0)
        }
        // The decoration receives the list size at setup time, which is 0 on first setup.
        binding.imageRecyclerview.addItemDecoration(Func.SideSpaceDecoration(requireActivity(), mPictureList.size, 10))
        Func.log(localClassName, "imageRecyclerview.requestLayout()")
        // Sets the height to 100 dp converted to px plus 40 px; for example, 300 px + 40 = 340 px
        // at 3× density.
        binding.imageRecyclerview.layoutParams.height = Func.dpToPx(requireContext(), 100f) + 40
        binding.imageRecyclerview.requestLayout()

        binding.imageRecyclerview.adapter = mAdapter

        val mCallback = ItemTouchHelperCallback(mAdapter)
        ItemTouchHelper(mCallback).attachToRecyclerView(binding.imageRecyclerview)
        // Hands over the same ArrayList instance that later code mutates. Each mutation is
        // followed by an explicit notify call on the adapter.
        mAdapter.submitList(mPictureList)
    }

    private fun initListener() {
        binding.captureBtn.setOnClickListener(this)
        binding.albumBtn.setOnClickListener(this)
        binding.nextBtn.setOnClickListener(this)
        mAdapter.setOnClickListener(object : PictureListAdapter.SetOnClickListener {
            override fun onRemoveClick(position: Int) {
                removePicture(position)
            }

            override fun onImageClick(imageView: ImageView, position: Int) {
                val option = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), imageView, imageView.transitionName)
                val intent = Intent(requireContext(), EditImgA::class.java)
                // Sends the full list and the tapped position, so the editor can page through
                // every picture and return the edited list.
                intent.putParcelableArrayListExtra("PictureList", mPictureList)
                intent.putExtra("IsCameraInCameraOrContents", false)
                intent.putExtra("Position", position)
                intent.putExtra("TransitionName", imageView.transitionName)
                imageEditLauncher.launch(intent, option)
            }

            // Mirrors a drag in mPictureList, so next_btn and onDestroy save the order the user
            // arranged.
            override fun onItemMove(formPosition: Int, toPosition: Int) {
                val movePicture = mPictureList[formPosition]
                mPictureList.removeAt(formPosition)
                mPictureList.add(toPosition, movePicture)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The background thread is restarted here on every resume, because onPause always stops
        // it.
        initCamera()
    }

    private fun initCamera() {
        // Must run before openCamera: setUpCameraOutputs and openCamera capture mBackgroundHandler
        // for their callbacks.
        startBackgroundThread()

        // If the texture is not ready yet, mSurfaceTextureListener opens the camera once it is.
        if (binding.textureView.isAvailable) {
            openCamera()
        } else {
            binding.textureView.surfaceTextureListener = mSurfaceTextureListener
        }
    }

    override fun onPause() {
        // Closes the camera before stopping the thread that delivers its callbacks;
        // stopBackgroundThread dereferences the thread with !!, so it relies on a matching start.
        closeCamera()
        stopBackgroundThread()
        super.onPause()
    }

    /**
     * 앱 정보 화면에서 권한을 허용하도록 안내합니다.
     */
    private fun requestPermissionsInAppInfo() {
        // The positive button leads to this app's system details screen, where the user can grant
        // permissions by hand.
        mDialog.showConfirmationDialog(
            "권한을 허용해주세요.",
            "컨텐츠를 등록하기 위해선 카메라 권한이 필요합니다. 앱 정보의 권한 항목에서 카메라 권한을 허용해주세요."
        )
        mDialog.setOnConfirmationClickListener(object : CommonDialog.OnConfirmationClickListener {
            override fun positiveButtonClickListener() {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                permissionLauncher.launch(intent)
            }

            override fun negativeButtonClickListener() {}
        })
    }

    /**
     * 앱 안에서 권한을 요청합니다.
     */
    private fun requestPermissionsInThisApp() {
        mDialog.showOkDialog("권한을 허용해주세요.", "컨텐츠를 등록하기 위해선 카메라 권한이 필요합니다.")
        mDialog.setOnOKClickListener(object : CommonDialog.OnOKClickListener {
            override fun okButtonClickListener() {
                // Launching goes through requestPermissionLauncher, so a further denial leads on
                // to the app-info dialog.
                requestPermissionLauncher.launch(permissionsList)
            }
        })
    }

    private fun requestCameraPermission() {
        Func.log(localClassName, "requestCameraPermission")
        var showRationale = true
        // The loop stops at the first permission that needs no rationale. showRationale stays true
        // only if every permission returns true.
        for (permission in permissionsList) {
            Func.log(localClassName, "shouldShowRequestPermissionRationale : ${shouldShowRequestPermissionRationale(permission)}")
            if (!shouldShowRequestPermissionRationale(permission)) {
                showRationale = false
                break
            }
        }
        // A true result sends the user to app info; otherwise the permissions are requested
        // in-app.
        if (showRationale) {
            requestPermissionsInAppInfo()
        } else {
            requestPermissionsInThisApp()
        }
    }

    override fun initAppBar() {
        mCustomAppbar = CustomAppBar(this, binding.toolbarLayout, "사진 설정", ActivityType.BackButton)
        mCustomAppbar.setOnClickListener(object : CustomAppBar.OnClickListener {
            override fun onBackBtnClick() {}

            override fun onFirstBtnClick() {}

            override fun onSecondBtnClick() {}
        })
    }

    private var mImageReader: ImageReader? = null
    /**
     * Android 13 and later use READ_MEDIA_IMAGES, earlier versions READ_EXTERNAL_STORAGE. The
     * camera cannot open unless both entries are granted.
     */
    private val permissionsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA
    ) else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    )

    /**
     * Reassigned for each capture. ImageSaver keeps its own reference, so an overlapping capture
     * does not redirect an earlier save.
     */
    private lateinit var mFile: File

    private var mFlashSupported = false

    private var mSensorOrientation: Int = 0

    private lateinit var mCustomAppbar: CustomAppBar

    /**
     * 사전 capture 순서(precapture sequence)를 실행합니다.
     */
    private fun runPrecaptureSequence() {
        try {
            // The trigger is set on the shared builder, so it stays in every request built from it
            // afterwards.
            mPreviewRequestBuilder!!.set(
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )

            // Set before sending, so the first result of this request is already read in the
            // WAITING_PRECAPTURE branch.
            mState = STATE_WAITING_PRECAPTURE

            mCaptureSession!!.capture(
                mPreviewRequestBuilder!!.build(), mCaptureCallback, mBackgroundHandler
            )

        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * 정지 이미지를 캡쳐합니다.
     */
    private fun captureStillPicture() {
        try {
            if (mCameraDevice == null) return

            // Targets only the ImageReader surface, so the still frame is not drawn to the
            // preview.
            val captureBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(mImageReader!!.surface)

                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

                // orientation
                val rotation = requireActivity().windowManager.defaultDisplay.rotation
                set(CaptureRequest.JPEG_ORIENTATION, getOrientation(rotation))

            }

            // Completion of the still capture restores the preview through unlockFocus.
            val captureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult,
                ) {
                    unlockFocus()
                }
            }

            Func.log(localClassName, "captureStillPicture")
            // Repeating preview requests are stopped and pending ones dropped, so the still
            // request runs next. With a null handler, the callback runs on the calling thread's
            // looper, which is the background thread when called from process.
            mCaptureSession!!.stopRepeating()
            mCaptureSession!!.abortCaptures()
            mCaptureSession!!.capture(captureBuilder.build(), captureCallback, null)

        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * ORIENTATIONS 배열을 사용하여 JPEG 이미지가 사용자의 관점에서 올바른 방향으로 저장되도록 합니다.
     *
     * @param rotation 장치의 현재 회전
     * @return JPEG 파일의 방향
     */
    private fun getOrientation(rotation: Int): Int {
        // 센서 방향에 270도를 더해 360으로 나눈 나머지를 사용합니다.
        return (ORIENTATIONS.get(rotation) + mSensorOrientation + 270) % 360
    }

    /**
     * 포커스 잠금을 해제하고 미리보기를 다시 시작합니다.
     */
    private fun unlockFocus() {
        try {
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
            mCaptureSession!!.capture(mPreviewRequestBuilder!!.build(), mCaptureCallback, mBackgroundHandler)

            mState = STATE_PREVIEW
            mCaptureSession!!.setRepeatingRequest(mPreviewRequest!!, mCaptureCallback, mBackgroundHandler)

        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * 플래시를 지원하면 [CaptureRequest.CONTROL_AE_MODE]를 `CONTROL_AE_MODE_ON_AUTO_FLASH`
     * 로 설정합니다.
     *
     * @param requestBuilder CaptureRequest용 빌더
     */
    private fun setAutoFlash(requestBuilder: CaptureRequest.Builder?) {
        if (mFlashSupported) {
            requestBuilder!!.set(
                CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH,
            )
        }
    }

    /**
     * 카메라에서 "캡쳐된" 정지 이미지를 획득하려고 할 때마다 호출됩니다.
     */
    private val mOnImageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
        Func.log(localClassName, "mOnImageAvailableListener")
        // Saved files go under cacheDir/edit; mkdirs creates the folder on first use.
        val cacheDir = File(requireActivity().cacheDir, "edit")
        if(!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // The name joins "pic", the Sson.CeUser value and the current millis, so captures taken in
        // different milliseconds get different files.
        mFile = File(cacheDir, "pic${Sson.CeUser(requireContext())}${System.currentTimeMillis()}.jpg")

        // Writing runs on the background thread. acquireNextImage takes the frame out of the
        // reader, whose capacity is two images, and ImageSaver closes it.
        mBackgroundHandler?.post(ImageSaver(reader.acquireNextImage(), mFile))

        Func.log(localClassName, "mFile.exists() : ${mFile.exists()}")
    }

    private fun addPicture(uri: Uri) {
        // Any added picture sets Global.needToOpenPopUpInEdit.
        Global.needToOpenPopUpInEdit = true
        mPictureList.add(PictureData(uri.toString()))
        mPictureCounter.value = "총 ${mPictureList.size}장"
        mAdapter.notifyDataSetChanged()
    }

    private fun addAllPicture(list: ArrayList<PictureData>) {
        mPictureList.addAll(list)
        // Callers clear mPictureList first, so list.size equals the new total. For example, clear
        // and then add 3 gives a count of 3.
        mPictureCounter.value = "총 ${list.size}장"
    }

    private fun removePicture(index: Int) {
        mPictureList.removeAt(index)
        mPictureCounter.value = "총 ${mPictureList.size}장"
        mAdapter.notifyItemRemoved(index)
        // Rebinds the items after the removed one, so their positions are current for later remove
        // and click callbacks. Removing index 1 of 5 rebinds from index 1 over 4 items.
        mAdapter.notifyItemRangeChanged(index, mPictureList.size)
    }

    private fun getPictureDataInIntent(intent: Intent) {
        // The list is cleared before parsing, so a missing or unreadable extra leaves it empty,
        // not stale.
        mPictureList.clear()
        try {
            addAllPicture(intent.getParcelableArrayListExtra<PictureData>("PictureList")!!)
        } catch (e: InvocationTargetException) {
            Func.log(localClassName, "$e")
        } catch (e: Exception) {
            Func.log(localClassName, "$e")
        }
    }

    /**
     * Holds one of the STATE_* constants. lockFocus, runPrecaptureSequence and unlockFocus write
     * it, and mCaptureCallback reads and advances it on the background thread.
     */
    private var mState = 0

    /**
     * 열려 있는 [CameraDevice].
     */
    private var mCameraDevice: CameraDevice? = null

    private var mCameraId: String? = null

    /**
     * 캡쳐 결과를 받아 현재 상태에 따라 처리하는 콜백입니다.
     */
    private val mCaptureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
        // Partial and total results both pass through here. In STATE_PREVIEW and
        // STATE_PICTURE_TAKEN nothing happens, so captureStillPicture runs only on a move into
        // STATE_PICTURE_TAKEN.
        private fun process(result: CaptureResult) {
            when (mState) {
                STATE_PREVIEW -> {
                }

                // Any AF state other than null, FOCUSED_LOCKED, NOT_FOCUSED_LOCKED or INACTIVE,
                // such as scanning, does nothing. The next result of the repeating preview is then
                // checked again.
                STATE_WAITING_LOCK -> {
                    Func.log(localClassName, "mCaptureCallback : $result, mState : $mState")
                    val afState: Int? = result.get(CaptureResult.CONTROL_AF_STATE)

                    Func.log(localClassName, "afState : $afState")
                    // A device that reports no AF state is captured at once, with no wait for
                    // focus.
                    if (afState == null) {
                        Func.log(localClassName, "afState == null")
                        mState = STATE_PICTURE_TAKEN
                        captureStillPicture()
                    } else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState || CaptureResult.CONTROL_AF_STATE_INACTIVE == afState) {
                        Func.log(localClassName, "CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState")

                        val aeState: Int? = result.get(CaptureResult.CONTROL_AE_STATE)

                        Func.log(localClassName, "aeState || $aeState")
                        // Exposure that is missing or converged goes straight to capture. Any
                        // other AE state goes through the precapture metering sequence first.
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                            Func.log(localClassName, "aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED")
                            mState = STATE_PICTURE_TAKEN
                            captureStillPicture()
                        } else {
                            runPrecaptureSequence()
                        }
                    }
                }

                // Waits until AE reports PRECAPTURE or FLASH_REQUIRED, or no AE state, and only
                // then watches for the sequence to end.
                STATE_WAITING_PRECAPTURE -> {
                    val aeState: Int? = result.get(CaptureResult.CONTROL_AE_STATE)

                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE || aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED) {
                        mState = STATE_WAITING_NON_PRECAPTURE
                    }
                }

                STATE_WAITING_NON_PRECAPTURE -> {
                    val aeState: Int? = result.get(CaptureResult.CONTROL_AE_STATE)
                    // Any AE state other than PRECAPTURE means metering has finished, so the still
                    // is taken.
                    if (aeState == null || aeState != CaptureRequest.CONTROL_AE_STATE_PRECAPTURE) {
                        mState = STATE_PICTURE_TAKEN
                        captureStillPicture()
                    }
                }
            }
        }

        // Partial results let the state machine move on before the full result arrives.
        override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
            process(partialResult)
        }

        override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
            process(result)
        }
    }

    /**
     * 백그라운드 작업에 사용되는 부속 [HandlerThread]입니다.
     */
    private var mBackgroundThread: HandlerThread? = null

    /**
     * 백그라운드 작업에 사용되는 부속 [Handler]입니다.
     */
    private var mBackgroundHandler: Handler? = null

    /**
     * 사용할 [TextureView.SurfaceTextureListener]입니다.
     */
    private val mSurfaceTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {

        // Only opens the camera when initCamera found the texture not yet available.
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            openCamera()
        }

        // Recomputes the preview matrix for the new view size.
        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            configureTransform(width, height)
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    }

    /**
     * [CameraCaptureSession]의 [CameraCaptureSession.capture] 또는
     * [CameraCaptureSession.setRepeatingRequest] 호출을 위한 [CaptureRequest].
     */
    private var mPreviewRequest: CaptureRequest? = null

    /**
     * [CameraDevice]의 상태 변화를 받는 [CameraDevice.StateCallback].
     */
    private val mStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {

        // Each branch releases the semaphore taken in openCamera, so a waiting closeCamera or a
        // later open can proceed.
        override fun onOpened(cameraDevice: CameraDevice) {
            // This method is called when the camera is opened.  We start camera preview here.
            mCameraOpenCloseLock.release()
            mCameraDevice = cameraDevice
            createCameraPreviewSession()
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            mCameraOpenCloseLock.release()
            cameraDevice.close()
            mCameraDevice = null
        }

        // On an error the device is closed and the hosting activity finishes.
        override fun onError(cameraDevice: CameraDevice, error: Int) {
            mCameraOpenCloseLock.release()
            cameraDevice.close()
            mCameraDevice = null
            requireActivity().finish()
        }

    }

    /**
     * 면적을 기준으로 두 [Size]를 비교합니다.
     */
    class CompareSizesByArea : Comparator<Size> {

        // 오버플로를 막기 위해 Long으로 곱합니다.
        override fun compare(lhs: Size?, rhs: Size?) = java.lang.Long.signum(lhs!!.width.toLong() * lhs.height - rhs!!.width.toLong() * rhs.height)

    }

    /**
     * 카메라의 대한 [CameraCaptureSession] 입니다.
     */
    private var mCaptureSession: CameraCaptureSession? = null

    /**
     * 미리보기 요청 빌더입니다.
     */
    private var mPreviewRequestBuilder: CaptureRequest.Builder? = null

    /**
     * [Semaphore]는 카메라가 닫히기 전에 앱이 종료되는 것을 방지합니다.
     */
    private val mCameraOpenCloseLock = Semaphore(1)

    /**
     * 미리보기에 대한 카메라의 기본 크기입니다.
     */
    private var mPreviewSize: Size? = null

    /**
     * 전면이 아닌 카메라의 출력과 미리보기 크기를 설정합니다.
     */
    private fun setUpCameraOutputs(width: Int, height: Int) {
        // Only the first camera that passes the checks is used, and the method returns after
        // configuring it. If none passes, mCameraId stays as it was.
        val manager: CameraManager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {

            for (cameraId in manager.cameraIdList) {
                val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(cameraId)
                val facing: Int? = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue
                }

                // Cameras without a stream configuration map are skipped.
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: continue

                val jpegSizes = map.getOutputSizes(ImageFormat.JPEG).toList()
                // Starts from the largest JPEG size by area; CompareSizesByArea returns only -1, 0
                // or 1 through signum.
                var size: Size = Collections.max(jpegSizes, CompareSizesByArea())
                Func.log(localClassName, "mSize : $size")
                // 정사각형 출력 크기가 있으면 그것을 사용합니다.
                for (c: Size in jpegSizes) {
                    // The first square size in list order replaces the largest. With sizes
                    // [4000x3000, 3000x3000], the result is 3000x3000.
                    if (c.width == c.height) {
                        size = c
                        break
                    }
                }
                Func.log(localClassName, "mSize : $size")

                // At most two images are held at once. The listener runs on mBackgroundHandler,
                // which initCamera has already started.
                mImageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, /*maxImages*/2).apply {
                    setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler)
                }

                val displayRotation = requireActivity().windowManager.defaultDisplay.rotation
                // Stored for getOrientation, which sets JPEG_ORIENTATION on still captures.
                mSensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!

                when (displayRotation) {
                    Surface.ROTATION_0 -> {}
                    Surface.ROTATION_90 -> {}
                    Surface.ROTATION_180 -> {}
                    Surface.ROTATION_270 -> {}
                    else -> {
                        Func.log(localClassName, "Display rotation is invalid: $displayRotation")
                    }
                }

                // 미리보기는 가로, 세로 중 작은 쪽에 맞춘 정사각형입니다.
                val newSize = if (width > height) Size(height, height) else Size(width, width)

                // The preview size comes only from the width and height passed in. openCamera
                // passes a square, so a 1080x1500 control gives a 1080x1080 preview.
                mPreviewSize = newSize
                Func.log(localClassName, "mPreviewSize!!.width, mPreviewSize!!.height = ${mPreviewSize!!.width}, ${mPreviewSize!!.height}")

                // TextureView를 같은 크기로 상단 가운데에 배치합니다.
                binding.textureView.layoutParams = FrameLayout.LayoutParams(newSize.width, newSize.height, Gravity.TOP or Gravity.CENTER)
                // The new layout params take effect on the next layout pass.
                binding.textureView.requestLayout()

                // captureStillPicture and openCamera use the ImageReader and camera id chosen
                // together here.
                mCameraId = cameraId
                return
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            // A null value in the characteristics (the SENSOR_ORIENTATION !!) lands here and shows
            // the app-info permission dialog.
            requestPermissionsInAppInfo()
        }
    }

    /**
     * 카메라를 엽니다.
     */
    private fun openCamera() {
        // Every permission in permissionsList must be granted. A single denial sends the user to
        // the permission flow, and the camera stays closed.
        var isGranted = true
        for (permission in permissionsList) {
            val grant = ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED
            if (grant) isGranted = false
        }
        Func.log(localClassName, "1 isGranted : $isGranted")
        if (!isGranted) {
            requestCameraPermission()
        } else {
            // Uses the smaller side of the control view, so the preview is a square that fits
            // inside it.
            var size = binding.control.width
            Func.log(localClassName, "binding.control.width : ${binding.control.width}")
            Func.log(localClassName, "binding.control.height : ${binding.control.height}")
            if (binding.control.width > binding.control.height) {
                size = binding.control.height
            }
            // Setup must come first: configureTransform returns early while mPreviewSize is null,
            // and openCamera needs mCameraId.
            setUpCameraOutputs(size, size)
            configureTransform(size, size)
            val manager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                // The permit is released by mStateCallback in onOpened, onDisconnected or onError,
                // or here when the open is refused. If the previous open or close has not released
                // it within 2500 ms, this throws instead of opening.
                if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                    throw RuntimeException("Time out waiting to lock camera opening.")
                }
                Func.log(localClassName, "manager.openCamera")
                // The result comes back through mStateCallback on the background thread, which
                // then builds the preview session.
                manager.openCamera(mCameraId!!, mStateCallback, mBackgroundHandler)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                // The open was refused, so mStateCallback will not fire and the permit is returned
                // here.
                mCameraOpenCloseLock.release()
            } catch (e: InterruptedException) {
                throw RuntimeException("Interrupted while trying to lock camera opening.", e)
            }
        }
    }

    /**
     * 카메라를 닫습니다.
     */
    private fun closeCamera() {
        try {
            // Blocks until any open in progress has released the permit, so nothing is closed
            // while the camera is still opening.
            mCameraOpenCloseLock.acquire()
            mCaptureSession?.close()
            mCaptureSession = null
            mCameraDevice?.close()
            mCameraDevice = null
            mImageReader?.close()
            mImageReader = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } finally {
            // Released in finally, so the next openCamera can acquire it even if a close call
            // throws.
            mCameraOpenCloseLock.release()
        }
    }

    /**
     * 카메라 작업을 처리하는 데 사용되는 부속 스레드를 시작합니다.
     */
    private fun startBackgroundThread() {
        // A new thread and handler are made on each start. stopBackgroundThread clears both.
        mBackgroundThread = HandlerThread("CameraBackground").also { it.start() }
        mBackgroundHandler = Handler(mBackgroundThread!!.looper)
    }

    /**
     * 카메라 작업을 처리하는 데 사용되는 부속 스레드를 중지합니다.
     */
    private fun stopBackgroundThread() {
        // quitSafely lets messages already queued, such as a pending ImageSaver, run before the
        // looper ends.
        mBackgroundThread!!.quitSafely()

        try {
            // Waits for the thread to finish before dropping the references. If the wait is
            // interrupted, the fields keep their old values.
            mBackgroundThread!!.join()
            mBackgroundThread = null
            mBackgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    private fun createCameraPreviewSession() {
        try {
            // Runs from onOpened. The texture is already available, because openCamera is reached
            // only through isAvailable or onSurfaceTextureAvailable.
            val texture = binding.textureView.surfaceTexture!!

            // 버퍼의 기본 사이즈를 미리보기 크기로 구성합니다.
            texture.setDefaultBufferSize(mPreviewSize!!.width, mPreviewSize!!.height)

            // 미리보기를 출력할 Surface 생성
            val surface = Surface(texture)

            // The builder is kept in a field, because lockFocus, runPrecaptureSequence and
            // unlockFocus reuse it for one-shot triggers.
            mPreviewRequestBuilder = mCameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            // A request may target only surfaces that the session was created with. Both the
            // preview surface and the ImageReader surface are passed in for that reason.
            mPreviewRequestBuilder!!.addTarget(surface)

            // 미리보기와 ImageReader의 Surface로 CameraCaptureSession을 만듭니다.
            mCameraDevice!!.createCaptureSession(listOf(surface, mImageReader!!.surface), object : CameraCaptureSession.StateCallback() {
                // The null check covers a closeCamera that ran while the session was being
                // configured.
                override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                    // 카메라가 이미 닫혔으면 아무것도 하지 않습니다.
                    if (null == mCameraDevice) return

                    mCaptureSession = cameraCaptureSession
                    try {
                        // 미리보기 중에는 자동 포커스를 계속 유지합니다.
                        mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

                        // Built once, before any AF or AE trigger is set on the builder, so the
                        // repeating preview never re-sends a trigger. unlockFocus resumes this
                        // same request.
                        mPreviewRequest = mPreviewRequestBuilder!!.build()
                        mCaptureSession!!.setRepeatingRequest(mPreviewRequest!!, mCaptureCallback, mBackgroundHandler)
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                }

                override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                    // Configuration failure only shows a toast; no session is stored, and no
                    // preview starts.
                    Func.showToast(requireActivity(), "Failed")
                }
            }, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * [binding.textureView]에 필요한 [Matrix]를 구성합니다. 미리보기 크기와 뷰의
     * 크기가 설정될 때마다 호출됩니다.
     *
     * @param viewWidth [binding.textureView]의 너비 (px 단위)
     * @param viewHeight [binding.textureView]의 높이 (px 단위)
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        // Does nothing until setUpCameraOutputs has set a preview size.
        mPreviewSize ?: return

        val rotation = requireActivity().windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // Width and height are swapped, because for 90° and 270° display rotations the buffer is
        // rotated against the view.
        val bufferRect = RectF(0f, 0f, mPreviewSize!!.height.toFloat(), mPreviewSize!!.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        // ROTATION_0 leaves the identity matrix unchanged.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // Scales so the buffer fills the view. With a 1080x1080 preview in a 1080x1080 view,
            // the scale is 1.
            val scale = maxOf(viewHeight.toFloat() / mPreviewSize!!.height, viewWidth.toFloat() / mPreviewSize!!.width)
            with(matrix) {
                postScale(scale, scale, centerX, centerY)
                // ROTATION_90 (1) gives 90 × (1 − 2) = −90°, and ROTATION_270 (3) gives +90°.
                postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
            }
        } else if (Surface.ROTATION_180 == rotation) {
            // Upside-down display: the preview is only turned by 180° about the center.
            matrix.postRotate(180f, centerX, centerY)
        }
        binding.textureView.setTransform(matrix)
    }

    override fun onClick(view: View) {
        Func.log(localClassName, "clicked button [ ${view.id} ] ")

        when (view.id) {
            // Permissions are checked again at tap time, because they can be revoked while the
            // preview is running.
            R.id.capture_btn -> {
                Func.log(localClassName, "2 isGranted")
                var isGranted = true
                for (permission in permissionsList) {
                    val grant = ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED
                    if (grant) isGranted = false
                }
                if (isGranted) {
                    // The loading indicator stays up until ImageSaver finishes, or the capture
                    // fails, and endLoading is called.
                    plm.startLoading(true)
                    takePicture()
                } else {
                    requestCameraPermission()
                }
            }

            R.id.album_btn -> {
                // Opens the system image picker with multiple selection allowed; albumLauncher
                // handles the result.
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = MediaStore.Images.Media.CONTENT_TYPE
                intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                albumLauncher.launch(intent)
            }

            R.id.next_btn -> {
                Global.needToOpenPopUpInEdit = true

                // Reuses the shared data if it exists, so fields other than the picture list are
                // kept.
                val data = sharedContViewModelA.getMyData.value ?: EditPConADataA()

                if (data.pictureList == null) {
                    data.pictureList = ArrayList()
                } else {
                    data.pictureList?.clear()
                }
                Func.log(localClassName, "mPictureList : $mPictureList")

                // Each picture becomes an AmgData with a null first argument and its image Uri
                // string.
                val amgList = ArrayList<AmgData>()
                mPictureList.apply {
                    forEach {
                        amgList.add(AmgData(null, it.imageUri))
                    }
                }
                data.pictureList?.addAll(amgList)
                // The flags mark the data as written here, so this fragment's own observer ignores
                // it.
                data.fromEditCmraA = true
                data.fromEditPConA = false

                // Must be set before navigating, so the next screen reads the current list.
                sharedContViewModelA.setMyData(data)

                mainActivity.doNavigate(MainActivity.MainFragment.EditPConA, null, true)
            }
        }
    }

    /**
     * A capture always starts with the focus lock. The rest of the sequence is driven by
     * mCaptureCallback.
     */
    private fun takePicture() = lockFocus()

    /**
     * 포커스를 잠그고 포커스 잠금 대기 상태로 전환합니다.
     */
    private fun lockFocus() {
        try {
            // Sent as a single capture, so the AF trigger fires once while the repeating preview
            // keeps running.
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            // Set before the capture is sent, so its results are handled in the STATE_WAITING_LOCK
            // branch.
            mState = STATE_WAITING_LOCK
            Func.log(localClassName, "mCaptureSession!!.capture")
            mCaptureSession!!.capture(mPreviewRequestBuilder!!.build(), mCaptureCallback, mBackgroundHandler)

        } catch (e: CameraAccessException) {
            e.printStackTrace()
            // The capture never started, so the loading indicator begun in onClick is ended here.
            plm.endLoading()
        }
    }

    /**
     * 자동 노출을 끄고 사전 캡쳐 대기 상태로 전환합니다.
     */
    private fun afOffSequence() {
        try {
            mPreviewRequestBuilder!!.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)

            mState = STATE_WAITING_PRECAPTURE
            mCaptureSession!!.capture(mPreviewRequestBuilder!!.build(), mCaptureCallback, mBackgroundHandler)

        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }

    }

    private fun setFragmentResultListener() {
        // Follows the fragment's view lifecycle, so updates stop when the view is destroyed.
        sharedContViewModelA.getMyData.observe(viewLifecycleOwner) {
            // Skips data that this fragment wrote itself (next_btn, onDestroy). Only data from
            // other screens reloads the list.
            if (it.fromEditCmraA) return@observe

            val pictureList = ArrayList<PictureData>()
            it.pictureList?.apply {
                for (item in this) {
                    pictureList.add(
                        PictureData(item.amgNmO)
                    )
                }
            }
            // Replaces the list rather than merging it, so the shared data is the only source.
            mPictureList.clear()
            addAllPicture(pictureList)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs on every destroy, so the shared data keeps the current list even without the next
        // button. The fields are set as in next_btn.
        val data = sharedContViewModelA.getMyData.value ?: EditPConADataA()

        if (data.pictureList == null) {
            data.pictureList = ArrayList()
        } else {
            data.pictureList?.clear()
        }

        val amgList = ArrayList<AmgData>()
        for (picture in mPictureList) {
            amgList.add(AmgData(null, picture.imageUri))
        }
        data.pictureList?.addAll(amgList)
        data.fromEditCmraA = true
        data.fromEditPConA = false

        sharedContViewModelA.setMyData(data)
    }

    companion object {

        private const val FRAGMENT_DIALOG = "dialog"
        private const val REQUEST_CAMERA_PERMISSION = 1

        /**
         * Camera state: Showing camera preview.
         */
        private const val STATE_PREVIEW = 0

        /**
         * Camera state: Waiting for the focus to be locked.
         */
        private const val STATE_WAITING_LOCK = 1

        /**
         * Camera state: Waiting for the exposure to be precapture state.
         */
        private const val STATE_WAITING_PRECAPTURE = 2

        /**
         * Camera state: Waiting for the exposure state to be something other than precapture.
         */
        private const val STATE_WAITING_NON_PRECAPTURE = 3

        /**
         * Camera state: Picture was taken.
         */
        private const val STATE_PICTURE_TAKEN = 4

        /**
         * Conversion from screen rotation to JPEG orientation.
         */
        private val ORIENTATIONS = SparseIntArray()

        /**
         * Returns a fresh fragment with no arguments.
         */
        fun newInstance(): EditCmraA = EditCmraA()

    }

    /**
     * Inner class, so it can use the fragment's context, plm and addPicture. It runs on the
     * background handler thread.
     */
    private inner class ImageSaver(private val mImage: Image, private val mFile: File) : Runnable {

        override fun run() {
            Func.log(localClassName, "ImageSaver : run")

            // For a JPEG ImageReader, the whole compressed file is in the first plane.
            val buf = mImage.planes[0].buffer
            val data = ByteArray(buf.remaining())
            buf.get(data)

            var output: FileOutputStream? = null
            try {
                // Writes the raw JPEG bytes to mFile, so BitmapFactory can decode them from that
                // path.
                output = FileOutputStream(mFile).apply {
                    write(data)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Nothing was saved to decode: the loading started in onClick ends here.
                requireActivity().runOnUiThread { plm.endLoading() }
                return
            } finally {
                // Closing the Image frees its slot in the two-image reader, whatever the result of
                // the write.
                mImage.close()
                try {
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The saved file is decoded into a full Bitmap in memory before rotation.
            val bm: Bitmap = BitmapFactory.decodeFile(mFile.path) // 경로를 통해 이미지 가져오기
            val matrix = Matrix().apply {
                // Always turns by a fixed 90°, whatever the display or sensor orientation.
                postRotate(90f)
            }

            val rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, false)

            // The rotated bitmap goes into a second file in the same cache/edit folder, named from
            // the Sson.CeUser value and a new timestamp.
            val file = Func.saveBitmapToJpeg(rotatedBitmap, "${requireActivity().cacheDir}/edit/", "${Sson.CeUser(requireContext())}${System.currentTimeMillis()}.jpg")

            // Adding to the list sets LiveData.value and notifies the adapter; both must happen on
            // the main thread.
            requireActivity().runOnUiThread {
                plm.endLoading()

                val uri = Uri.fromFile(file)
                addPicture(uri)
            }
        }
    }

}
