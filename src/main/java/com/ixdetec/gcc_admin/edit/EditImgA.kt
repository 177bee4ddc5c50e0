/*
 * Lets the user turn one picture from a list passed in by the caller and hands the edited list
 * back. initImageView decodes the picture at the given position, turns it upright from its EXIF
 * orientation, saves a JPEG copy under the cache "edit" folder as mEditFile and shows it. Each
 * left-rotate click animates the view 90° counterclockwise and records the angle in fromDegrees.
 * The app-bar button applies that angle to mEditFile, puts the file's URI into the list at
 * mPosition and returns the list with RESULT_OK.
 */
package com.ixdetec.gcc_admin.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.databinding.EditImgAFragmentBinding
import com.ixdetec.gcc_admin.edit.data.PictureData
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.view.ActivityB
import com.ixdetec.gcc_admin.util.view.ActivityType
import com.ixdetec.gcc_admin.util.view.CustomAppBar
import java.io.File

class EditImgA : ActivityB(), View.OnClickListener {
    private lateinit var binding: EditImgAFragmentBinding
    private lateinit var mEditFile: File
    private val mPictureList by lazy { ArrayList<PictureData>() }

    /**
     * Index into mPictureList of the picture being edited, taken from the "Position" extra; it
     * must be a valid index.
     */
    var mPosition = 0

    /**
     * fromDegrees is the angle shown on screen, and toDegrees is always 90 less. Save rotates the
     * bitmap by fromDegrees.
     */
    var fromDegrees = 0f
    var toDegrees = -90f
    /**
     * Time the last accepted rotation began, used to ignore clicks made while an animation is
     * still running.
     */
    var startAnimTime = 0L
    private val animDuration = 250L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.edit_img_a_fragment)
        init()
    }



    /**
     * The first button uses mEditFile, so initImageView must have set it before this button can be
     * pressed.
     */
    private fun initAppBar() {
        val appBar = CustomAppBar(null, binding.toolbarLayout, "이미지 수정", ActivityType.BackAndOneButton, act = this)
        appBar.setOnClickListener(object : CustomAppBar.OnClickListener {
            override fun onBackBtnClick() {}
            override fun onFirstBtnClick() {
                val originalBitmap = BitmapFactory.decodeFile(mEditFile.path)
                val rotatedBitmap = rotateBitmap(originalBitmap, fromDegrees)

                // The result is written back under mEditFile's own folder and name, so the list
                // entry below points at the rotated image.
                val newFilePath = mEditFile.parent ?: "$cacheDir/edit/"
                val newFileName = mEditFile.name
                Func.saveBitmapToJpeg(rotatedBitmap, newFilePath, newFileName)

                mPictureList.removeAt(mPosition)
                mPictureList.add(mPosition, PictureData(Uri.fromFile(mEditFile).toString()))

                Func.setImageViewNotCache(
                    this@EditImgA,
                    Uri.fromFile(mEditFile).toString(), binding.imageView
                )

                // Clears the filled rotation animation; otherwise the saved bitmap, already
                // turned, would be shown turned a second time.
                resetImageView()

                // The intent only carries the result back to the caller through setResult.
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("PictureList", mPictureList)
                setResult(Activity.RESULT_OK, intent)
                finishAfterTransition()
            }
            override fun onSecondBtnClick() {}
        })
    }

    private fun init() {
        // initImageView runs first because it sets mEditFile and reads the intent extras that
        // later steps depend on.
        initImageView()
        initTransition()
        initAppBar()
        initDataBinding()
    }

    private fun resetImageView() {
        val animation = RotateAnimation(0f, 0f,
            Animation.RELATIVE_TO_SELF,0.5f,
            Animation.RELATIVE_TO_SELF,0.5f)
        animation.duration = 0
        animation.fillAfter = false
        binding.imageView.startAnimation(animation)
    }

    private fun initImageView() {
        binding.imageView.transitionName = intent?.getStringExtra("TransitionName").toString()
        // The "PictureList" extra must be present, because the !! below throws without it.
        mPosition = intent?.getIntExtra("Position", 0) ?: 0
        val pictureList = intent?.getParcelableArrayListExtra<PictureData>("PictureList")
        mPictureList.addAll(pictureList!!)
        val imgUri = pictureList[mPosition].imageUri?.toUri()

        var exif: ExifInterface? = null
        try {
            // EXIF is read only on API 29 and up. On older versions exif stays null, orientation
            // becomes -100 and getDegree returns 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                exif = ExifInterface(getRealPathFromURI(imgUri!!))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) ?: -100
        val rotationAngleDegree = getDegree(orientation)

        try {
            val inputStream = contentResolver.openInputStream(imgUri!!)
            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()

            val rotatedBitmap = rotateBitmap(originalBitmap, rotationAngleDegree)
            // The cached file name is the Sson.CeUser value followed by the current time in
            // milliseconds, so each edit gets its own file.
            mEditFile = Func.saveBitmapToJpeg(rotatedBitmap, "$cacheDir/edit/", "${Sson.CeUser(this)}${System.currentTimeMillis()}.jpg")
        } catch (e: Exception) {
            e.printStackTrace()
            // A picture that cannot be read has nothing to edit, so the screen closes.
            finish()
            return
        }

        Func.setImageViewNotCache(this, Uri.fromFile(mEditFile).toString(), binding.imageView)
        Func.log(localClassName, "setImageViewNotCache !")
    }

    private fun getRealPathFromURI(contentURI: Uri): String {
        val result: String
        // With a null projection, the first row's DATA column gives the file path. Any failure
        // here is caught in initImageView, which leaves exif null.
        val cursor = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path!!
        } else {
            try {
                cursor.moveToFirst()
                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                result = cursor.getString(index)
            } finally {
                cursor.close()
            }
        }
        return result
    }

    private fun initDataBinding() {
        binding.imageEditData = this
    }

    override fun onClick(view: View) {
        Func.log(localClassName, "clicked button [ ${view.id} ] ")
        when (view.id) {
            R.id.left_rotate_btn -> {
                // Clicks less than animDuration apart are dropped. For example, after a click at
                // t=1000, a click at 1200 is ignored and one at 1300 is accepted. The time is
                // updated even if setRotate throws.
                if (System.currentTimeMillis() - startAnimTime > animDuration) {
                    try {
                        val imageView = binding.imageView
                        setRotate(imageView)
                    } catch (e: Exception) {
                        Func.log(localClassName, e.toString())
                    }
                    startAnimTime = System.currentTimeMillis()
                }
            }
        }
    }

    private fun setRotate(imageView: ImageView) {
        val rotateAnimation = RotateAnimation(fromDegrees, toDegrees,
                                     Animation.RELATIVE_TO_SELF, 0.5f,
                                     Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = animDuration
        rotateAnimation.interpolator = AccelerateDecelerateInterpolator()
        rotateAnimation.fillAfter = true
        imageView.startAnimation(rotateAnimation)

        // Steps the pair by 90° and wraps back to 0 after a full turn: 0→-90, -90→-180, -180→-270,
        // -270→-360, then fromDegrees becomes 0 again.
        fromDegrees -= 90f
        toDegrees -= 90f
        if (fromDegrees == -360f) {
            fromDegrees = 0f
            toDegrees = -90f
        }
    }

    private fun rotateBitmap(bitmap: Bitmap, rotationAngleDegree: Float): Bitmap {
        val matrix = Matrix()
        // Positive angles turn clockwise on screen and negative ones counterclockwise. A ±90° turn
        // swaps the output width and height.
        matrix.postRotate(rotationAngleDegree)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    // Maps an EXIF orientation code to the rotation needed to show the image upright
    private fun getDegree(orientationCode: Int): Float {
        // Flip and transpose codes get only the rotation of their nearest rotate code, so any
        // mirroring stays in the image. Undefined, normal or the -100 fallback give 0.
        val degree = when (orientationCode) {
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180f
            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_TRANSVERSE, ExifInterface.ORIENTATION_ROTATE_270 -> -90f
            else -> 0f
        }
        return degree
    }

    private fun initTransition() {
    }
}
