/*
 * Builds and submits a content post. The user picks two categories, writes text and tags, and
 * collects pictures; the pictures are then uploaded over FTP and the post is inserted, updated or
 * deleted through a Retrofit POST. SharedContViewModelA carries data both ways: its observer fills
 * the form when another screen sends data, and every write from this fragment sets fromEditPConA
 * so that observer ignores it. mPictureList is the one model shared by the adapter, the image
 * editor and the camera screen. In edit mode the server pictures are downloaded to local files, so
 * on confirm every picture is uploaded under a new name and the old server files are deleted only
 * after success.
 */
package com.ixdetec.gcc_admin.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.contents.data.AmgData
import com.ixdetec.gcc_admin.databinding.EditPConAFragmentBinding
import com.ixdetec.gcc_admin.edit.adapter.PictureListAdapter
import com.ixdetec.gcc_admin.edit.data.EditPConADataA
import com.ixdetec.gcc_admin.edit.data.EditPConAInputSaveData
import com.ixdetec.gcc_admin.edit.data.PictureData
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.ConnectFTP
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.data.TypeData
import com.ixdetec.gcc_admin.util.retrofit.Service
import com.ixdetec.gcc_admin.util.retrofit.response.ResViewModel
import com.ixdetec.gcc_admin.util.sharedViewModel.SharedContViewModelA
import com.ixdetec.gcc_admin.util.view.ActivityType
import com.ixdetec.gcc_admin.util.view.CommonDialog
import com.ixdetec.gcc_admin.util.view.CustomAppBar
import com.ixdetec.gcc_admin.util.view.FragmentA
import com.ixdetec.gcc_admin.util.view.ItemTouchHelperCallback
import com.ixdetec.gcc_admin.util.view.ModalType
import com.ixdetec.gcc_admin.util.view.PercentageLoaderManager
import com.ixdetec.gcc_admin.util.view.autoCleared
import com.google.gson.Gson

import java.io.File
import java.lang.reflect.InvocationTargetException

import kotlin.concurrent.thread

import kotlinx.coroutines.Job

/**
 * Implements View.OnClickListener; onClick dispatches on the add_picture_btn, category_a and
 * category_b ids.
 */
class EditPConA : FragmentA(), View.OnClickListener {

    //** Start Utilities **//
    private var ftpStatus = false
    //** End Utilities **//

    //** Start View Helper **//
    private var binding by autoCleared<EditPConAFragmentBinding>()
    /**
     * Assigned only in initAppBar, while initTitle and the shared-data observer call setTitle on
     * it, so initAppBar must have run before them.
     */
    private lateinit var mCustomAppbar: CustomAppBar
    //** End View Helper **//

    //** Start ActivityResultLauncher **//
    private lateinit var typeLauncher: ActivityResultLauncher<Intent>
    /**
     * Opens EditImgA for one picture; a RESULT_OK result replaces the whole of mPictureList with
     * the list the editor returns.
     */
    internal lateinit var imageEditLauncher: ActivityResultLauncher<Intent>
    //** End ActivityResultLauncher **//

    //** Start ViewModel **//
    private val _typeAData: MutableLiveData<TypeData> = MutableLiveData()
    /**
     * Both categories are required, because doConfirm refuses to upload while either is null. They
     * are set from typeLauncher results or, in edit mode, by matching the type ids in the shared
     * data.
     */
    private val _typeBData: MutableLiveData<TypeData> = MutableLiveData()
    val typeAData: LiveData<TypeData>
        get() = _typeAData
    val typeBData: LiveData<TypeData>
        get() = _typeBData
    /**
     * Label text for the picture count; every method that changes the list's size rewrites it, and
     * initDataBinding starts it at zero.
     */
    val mPictureCounter: LiveData<String>
        get() = _mPictureCounter
    private val _mPictureCounter = MutableLiveData<String>()
    /**
     * The single list behind the adapter: adds, removes, drags and editor results all change this
     * instance in place, and doConfirm uploads its entries in this order.
     */
    internal val mPictureList: ArrayList<PictureData> by lazy { ArrayList() }
    internal val mAdapter: PictureListAdapter by lazy { PictureListAdapter() }

    /**
     * Activity-scoped, so the camera screen and the list screen this fragment navigates to see the
     * same instance.
     */
    private val sharedContViewModelA: SharedContViewModelA by activityViewModels()

    /**
     * Download jobs started when edit data arrives; deleteDataInDB cancels them all before it
     * sends its request.
     */
    private val currentJobList: ArrayList<Job> by lazy {
        ArrayList()
    }

    /**
     * Server file names built during the upload loop, later joined with commas into ImgList for
     * the insert or update request.
     */
    private val mFileNameListToDB: ArrayList<String> by lazy {
        ArrayList()
    }

    /**
     * Names of the files the post already had on the server when it was opened for editing. Each
     * is stored as AmgData with the low-quality name first and the original second, and both are
     * removed over FTP after a successful update or delete.
     */
    private val mDeleteImgFileListWhenUpdate: ArrayList<AmgData> by lazy {
        ArrayList()
    }

    /**
     * Every file name uploaded in the current attempt, so the whole set can be removed from the
     * server when a later upload or the database request fails.
     */
    private val mFailedImageFileListToDelete: ArrayList<String> by lazy {
        ArrayList()
    }
    //** End ViewModel **//

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.edit_p_con_a_fragment, container, false)
        return binding.root
    }

    /**
     * Runs the setup steps in this order. initRegister registers both launchers here, which
     * Android only allows before the fragment is started.
     */
    override fun init() {
        initDataBinding()
        setSharedViewModel()
        initTitle()
        initListener()
        initRegister()
        initTransition()
        initAdapter()
    }

    private fun initListener() {
        // Routes adapter callbacks: remove drops the picture and its row, an image click opens the
        // editor, and drag moves reorder the list.
        mAdapter.setOnClickListener(object : PictureListAdapter.SetOnClickListener{
            override fun onRemoveClick(position: Int) {
                removePicture(position)
            }
            override fun onImageClick(imageView: ImageView,position: Int) {
                // The shared-element transition uses the clicked thumbnail's transitionName, which
                // is also passed to EditImgA so the editor can match it.
                val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(), imageView, imageView.transitionName
                )
                val uriString = mPictureList[position].imageUri
                if (uriString != null) {
                    // A picture that still points at a server URL is downloaded first so the
                    // editor gets a local URI. The return skips the direct launch below, because
                    // the launch happens inside the download callback instead.
                    if (uriString.contains("http")) {
                        val task = Func.DownloadImageTask(requireActivity(), object : Func.DownloadImageTask.OnImageDownloadedListener {
                            override fun onImageDownloaded(uri: Uri?) {
                                // Replace the remote URL with the downloaded URI
                                mPictureList.removeAt(position)
                                mPictureList.add(position, PictureData(uri.toString()))
                                val intent = Intent(requireContext(), EditImgA::class.java)
                                intent.putParcelableArrayListExtra("PictureList", mPictureList)
                                intent.putExtra("IsCameraInCameraOrContents", false)
                                intent.putExtra("Position", position)
                                intent.putExtra("TransitionName", imageView.transitionName)
                                imageEditLauncher.launch(intent, compat) // ActivityOptions를 ActivityLauncher에 전달
                            }
                        }
                        )
                        // The second argument is a local name built from the Sson.CeUser value and
                        // the current time in milliseconds.
                        task.execute(mPictureList[position].imageUri!!, "edit" + Sson.CeUser(requireContext()) + System.currentTimeMillis())
                        return
                    }
                }

                // Local pictures go straight to the editor with the full list and the clicked
                // position; IsCameraInCameraOrContents is false on both paths.
                val intent = Intent(requireContext(), EditImgA::class.java)
                intent.putParcelableArrayListExtra("PictureList", mPictureList)
                intent.putExtra("IsCameraInCameraOrContents", false)

                intent.putExtra("Position", position)
                intent.putExtra("TransitionName", imageView.transitionName)

                imageEditLauncher.launch(intent, compat) // ActivityOptions를 ActivityLauncher에 전달
            }

            // Only the model is reordered here. Because doConfirm uploads in list order, the
            // dragged order becomes the order of ImgList.
            override fun onItemMove(from_position: Int, to_position: Int) {
                val data = mPictureList[from_position]
                mPictureList.removeAt(from_position)
                mPictureList.add(to_position, data)
            }
        })
    }

    override fun initAppBar() {
        // The first button's handler asks to delete and the second's asks to register. In edit
        // mode the observer renames the second button and makes the first one visible.
        mCustomAppbar = CustomAppBar(
            this,
            binding.toolbarLayout,
            "내용등록",
            ActivityType.BackAndTwoButton)

        mCustomAppbar.setOnClickListener(object : CustomAppBar.OnClickListener {
            override fun onBackBtnClick() {
            }

            override fun onFirstBtnClick() {
                mDialog.showConfirmationDialog("삭제 확인", "삭제하시겠습니까?")
                mDialog.setOnConfirmationClickListener(object : CommonDialog.OnConfirmationClickListener {
                    override fun positiveButtonClickListener() {
                        deleteDataInDB()
                    }
                    override fun negativeButtonClickListener() {
                    }
                })
            }

            override fun onSecondBtnClick() {
                var title = "등록 확인"
                var msg = "등록하시겠습니까?"
                // In edit mode the dialog uses the edit wording. isEditMode is read with !!, so
                // getMyData must hold a value whenever this button is pressed.
                if(sharedContViewModelA.getMyData.value?.isEditMode!!){
                    title = "수정 확인"
                    msg = "수정하시겠습니까?"
                }
                mDialog.showConfirmationDialog(title, msg)
                mDialog.setOnConfirmationClickListener(object : CommonDialog.OnConfirmationClickListener {
                    override fun positiveButtonClickListener() {
                        // Global.needToOpenPopUpInEdit is set true in initTitle and cleared only
                        // when the user confirms submission.
                        Global.needToOpenPopUpInEdit = false
                        doConfirm()
                    }
                    override fun negativeButtonClickListener() {
                    }
                })
            }
        })
    }

    /**
     * Cancels pending picture downloads, then sends B101 with DType 3 and only the post's Indx. On
     * success it removes the old server files and clears the cache; after OK it opens the list
     * screen with fromEditPConA set, so this fragment's own observer skips that value.
     */
    internal fun deleteDataInDB(){
        for(job in currentJobList){
            job.cancel()
        }

        val sharedViewModel = ResViewModel()
        val result = sharedViewModel.responseDataA

        val params: MutableMap<String, String> = HashMap()
        params["mode"] = "B101"
        params["DType"] = "3"
        params["Indx"] = sharedContViewModelA.getMyData.value?.indx.toString()

        plm.startLoading(true)
        sharedViewModel.execRetrofit(Service.requestPOSTinProcA(requireActivity(), mService, params), null, plm)

        // responseDataA belongs to a fresh ResViewModel made for each call, so each request has
        // its own observer and no earlier result is delivered to it.
        result.observe(this) {
            if (it.isSuccess) {
                ftpDeleteInAmgDataList(mDeleteImgFileListWhenUpdate)
                Func.clearCacheData(requireContext())
                plm.endLoading()

                mDialog.showOkDialog("삭제 완료", "성공적으로 삭제했습니다.")
                mDialog.setOnOKClickListener(object : CommonDialog.OnOKClickListener {
                    override fun okButtonClickListener() {
                        sharedContViewModelA.setMyData(EditPConADataA(fromEditPConA = true))
                        mainActivity.doNavigate(MainActivity.MainFragment.ProdConA, null, true)
                    }
                })

            } else {
                Service.sendErrorMessage(mDialog)
            }
        }

    }
    /**
     * Checks the categories first. With no pictures it posts at once; otherwise it uploads every
     * picture on a worker thread and then calls updateDataInDB or insertDataInDB from that thread.
     * A failed upload ends the thread without any database request.
     */
    internal fun doConfirm() {
        if (typeAData.value == null || typeBData.value == null) {
            mDialog.showOkDialog("등록 실패", "카테고리를 선택해주세요.")
            return
        }
        // A new attempt starts with empty lists, so names from a failed one are not sent again.
        mFileNameListToDB.clear()
        mFailedImageFileListToDelete.clear()

        if (mPictureList.size == 0) {
            if(sharedContViewModelA.getMyData.value?.isEditMode!!){
                updateDataInDB(mFileNameListToDB)
            }else{
                insertDataInDB(mFileNameListToDB)
            }

            return
        }

        // Progress is split into (pictures + 1) steps. With 3 pictures the size is 100 / 4 = 25;
        // the call just below fills the first step and each uploaded picture adds one more,
        // reaching 100 after the third.
        plm.setLoadingSize(100 / (mPictureList.size + 1))
        plm.startLoading(false)
        plm.updateProgress()

        thread(start = true) {
            // The connection is opened on the worker thread and its result is kept in ftpStatus;
            // plm is passed to the connect call too.
            ftpStatus = ConnectFTP.ftpConnect("203.0.113.10", "ftp.host.example|FTP_USER_PLACEHOLDER", "FTP_PASSWORD_PLACEHOLDER", 10021, plm)
            if (ftpStatus) {
                Func.log(localClassName, "===============================================")

                for(data in mPictureList){
                    // Each URI is turned into a file path, so every entry must be a local URI at
                    // this point; server pictures were already downloaded when the edit data
                    // arrived.
                    val mFile = File(Func.getFullPathFromUri(requireActivity(), Uri.parse(data.imageUri!!)))
                    // One base name per picture, built from the Sson.CeUser value and the current
                    // time; the suffixes below mark the variants.
                    val fileNameToDB = "" + Sson.CeUser(requireActivity()) + System.currentTimeMillis()
                    val fileNameOriginal = "$fileNameToDB.jpg"
                    val fileNameToBlur = "${fileNameToDB}_o.jpg"
                    val fileNameLowQuality = "${fileNameToDB}_l.jpg"

                    Func.log(localClassName, "mFile.path : ${mFile.path}, mFile.name : ${mFile.name}, fileNameToDB : $fileNameToBlur")

                    // Pictures over 300 KB are sent twice, as the original and as a low-quality
                    // copy; smaller ones are sent once. For a base name b, a 500 KB picture
                    // uploads b_o.jpg and b_l.jpg and records b.jpg, while a 200 KB picture
                    // uploads b.jpg and records b.m.
                    if (Func.getFileSizeKB(mFile) > 300) {
                        // 1단계 원본 업로드 :
                        if (prodImgUpload(mFile.path, fileNameToBlur, "/gcc/"))
                        {
                            // 2단계 저화질 파일 생성 후 업로드
                            val myBitmap = MediaStore.Images.Media.getBitmap(
                                requireContext().contentResolver, Uri.fromFile(mFile)
                            )
                            // The low-quality copy is written to the edit folder under the cache
                            // directory and uploaded from there.
                            val fileLowQuality =
                                Func.saveBitmapToLowJpeg(
                                    myBitmap,
                                    "${requireActivity().cacheDir}/edit/",
                                    fileNameLowQuality
                                )
                            if (prodImgUpload(fileLowQuality.path, fileNameLowQuality, "/gcc/"))
                            {
                                // DB 업로드 파일 : 원본
                                val dbFileName = "${fileNameToDB}.jpg"
                                mFileNameListToDB.add(dbFileName)
                            } else {
                                // prodImgUpload has already started removing this attempt's
                                // uploads and ended the loader, so the thread just stops.
                                return@thread
                            }
                        } else {
                            return@thread
                        }

                    } else {
                        // 용량 작은 이미지들 처리
                        // 1단계 원본 업로드 :
                        if (prodImgUpload(mFile.path, fileNameOriginal, "/gcc/"))
                        {
                            val dbFileName = "$fileNameToDB.m"
                            mFileNameListToDB.add(dbFileName)
                        } else {
                            return@thread
                        }
                    }

                    plm.updateProgress()
                }
                Func.log(localClassName, "===============================================")

                // The same edit-mode flag that chose the dialog wording decides between updating
                // and inserting.
                if(sharedContViewModelA.getMyData.value?.isEditMode!!){
                    updateDataInDB(mFileNameListToDB)
                }else{
                    insertDataInDB(mFileNameListToDB)
                }

            } else {
                // When the connection fails, the loader is closed and nothing is sent.
                Func.log(localClassName, "Connection failed : imageUpload")
                plm.endLoading()
            }

        }
    }

    /**
     * Uploads one file to /ProdAmg/ under desFileName and passes desDirectory to the FTP helper.
     * On success the name is recorded in mFailedImageFileListToDelete. On failure it shows a
     * toast, starts removing every name recorded so far and ends the loader, so callers only need
     * to stop.
     */
    private fun prodImgUpload(
        srcFilePath: String,
        desFileName: String,
        desDirectory: String
    ): Boolean {
        return if (ConnectFTP.ftpUploadFile(srcFilePath,"/ProdAmg/$desFileName", desDirectory)) {
            Func.log(localClassName, "$desFileName : File upload success")
            mFailedImageFileListToDelete.add(desFileName)
            true
        } else {
            Func.showToast(
                requireActivity(),
                "파일 업로드에 실패했습니다. 관리자에게 문의바랍니다."
            )

            // Remove the files already uploaded in this attempt
            ftpDeleteStringList(mFailedImageFileListToDelete)
            plm.endLoading()
            false
        }
    }

    /**
     * Removes both stored files of each AmgData entry on a new thread with its own connection.
     * Each delete result is only logged. An entry with a null original or low-quality name ends
     * the thread, so the entries after it are skipped.
     */
    private fun ftpDeleteInAmgDataList(deleteList: ArrayList<AmgData>) {
        thread(start = true) {
            ftpStatus = ConnectFTP.ftpConnect("203.0.113.10", "ftp.host.example|FTP_USER_PLACEHOLDER", "FTP_PASSWORD_PLACEHOLDER", 10021, plm)
            if (ftpStatus) {
                Func.log(localClassName, "===============================================")
                for (data in deleteList) {
                    val fileNameOriginal = data.amgNmO
                    val fileNameMiddle = data.amgNmL

                    if(fileNameOriginal == null) return@thread
                    if(fileNameMiddle == null) return@thread


                    // 원본 이미지 삭제
                    if(ConnectFTP.ftpDeleteFile("/ProdAmg/$fileNameOriginal"))
                    {
                        Func.log(localClassName, "/ProdAmg/$fileNameOriginal delete succeed")
                    }
                    else {
                        Func.log(localClassName, "/ProdAmg/$fileNameOriginal delete failed")
                    }


                    // 중간 사진 (저화질) 이미지 삭제

                    if(ConnectFTP.ftpDeleteFile("/ProdAmg/$fileNameMiddle"))
                    {
                        Func.log(localClassName, "/ProdAmg/$fileNameMiddle delete succeed")
                    }
                    else {
                        Func.log(localClassName, "/ProdAmg/$fileNameMiddle delete failed")
                    }

                }

                Func.log(localClassName, "===============================================")
            } else {
                Func.log(localClassName, "Connection failed : ftpDelete")
                plm.endLoading()
            }
        }
    }

    /**
     * Same pattern for plain names: each name is deleted from /ProdAmg/ and the outcome logged,
     * and a failed delete does not stop the loop.
     */
    private fun ftpDeleteStringList(deleteList: ArrayList<String>) {
        thread(start = true) {
            ftpStatus = ConnectFTP.ftpConnect("203.0.113.10", "ftp.host.example|FTP_USER_PLACEHOLDER", "FTP_PASSWORD_PLACEHOLDER", 10021, plm)
            if (ftpStatus) {
                Func.log(localClassName, "===============================================")
                for (data in deleteList) {
                    if(ConnectFTP.ftpDeleteFile("/ProdAmg/$data"))
                    {
                        Func.log(localClassName, "/ProdAmg/$data delete succeed")
                    }
                    else {
                        Func.log(localClassName, "/ProdAmg/$data delete failed")
                    }
                }

                Func.log(localClassName, "===============================================")
            } else {
                Func.log(localClassName, "Connection failed : ftpDelete")
                plm.endLoading()
            }
        }
    }


    /**
     * Sends B101 with DType 2, the post's Indx and all form fields. DLayer and DOpen go as the
     * text true or false, and a missing type goes as 0. ImgList holds only names uploaded in this
     * attempt, since doConfirm uploads every picture again.
     */
    private fun updateDataInDB(imgList: ArrayList<String>) {
        val sharedViewModel = ResViewModel()
        val result = sharedViewModel.responseDataA

        val params: MutableMap<String, String> = HashMap()
        params["mode"] = "B101"
        params["DType"] = "2"
        params["Indx"] = sharedContViewModelA.getMyData.value?.indx.toString()
        params["Cont"] = binding.contents.text.toString()
        params["TagA"] = binding.tags.text.toString()
        params["TypeA"] = typeAData.value?.let { it.type.toString() } ?: "0"
        params["TypeB"] = typeBData.value?.let { it.type.toString() } ?: "0"
        params["DLayer"] = binding.dLayer.isChecked.toString()
        params["DOpen"] = binding.dOpen.isChecked.toString()

        params["ImgList"] = Func.makeString(imgList, ",")

        plm.startLoading(true)
        sharedViewModel.execRetrofit(Service.requestPOSTinProcA(requireActivity(), mService, params), null, plm)

        result.observe(this) {
            if (it.isSuccess) {
                // The old photos go only once the server no longer lists them.
                ftpDeleteInAmgDataList(mDeleteImgFileListWhenUpdate)
                plm.endLoading()
                Func.clearCacheData(requireContext())

                mDialog.showOkDialog("수정 완료", "성공적으로 수정했습니다.")
                mDialog.setOnOKClickListener(object : CommonDialog.OnOKClickListener {
                    override fun okButtonClickListener() {
                        // The index is kept, falling back to -1, and fromEditPConAWithUpdate is
                        // set along with fromEditPConA for the list screen.
                        sharedContViewModelA.setMyData(EditPConADataA(indx = sharedContViewModelA.getMyData.value?.indx ?: -1, fromEditPConA = true, fromEditPConAWithUpdate = true))
                        mainActivity.doNavigate(MainActivity.MainFragment.ProdConA, null, true)
                    }
                })

            } else {
                // A rejected update leaves the new uploads unused, so they are removed. The old
                // files stay, because mDeleteImgFileListWhenUpdate is used only on success.
                Service.sendErrorMessage(mDialog)
                ftpDeleteStringList(mFailedImageFileListToDelete)
            }
        }


    }

    /**
     * Differs from update by DType 1, no Indx and an empty NoteA. It does not start the loader
     * itself but finishes it with updateEndProgress, and the success dialog waits for the loader's
     * executeAfterDelay callback.
     */
    private fun insertDataInDB(imgList: ArrayList<String>) {
        val sharedViewModel = ResViewModel()
        val result = sharedViewModel.responseDataA

        val params: MutableMap<String, String> = HashMap()
        params["mode"] = "B101"
        params["DType"] = "1"
        params["Cont"] = binding.contents.text.toString()
        params["TagA"] = binding.tags.text.toString()
        params["TypeA"] = typeAData.value?.type.toString()
        params["TypeB"] = typeBData.value?.type.toString()
        params["DLayer"] = binding.dLayer.isChecked.toString()
        params["DOpen"] = binding.dOpen.isChecked.toString()
        params["NoteA"] = ""

        params["ImgList"] = Func.makeString(imgList, ",")

        sharedViewModel.execRetrofit(
            Service.requestPOSTinProcA(requireActivity(), mService, params),
            null,
            plm
        )

        result.observe(this) {
            if (it.isSuccess) {
                plm.updateEndProgress()
                Func.clearCacheData(requireContext())

                plm.setOnUpdateEndCallBackListener(object : PercentageLoaderManager.UpdateEndCallBackListener{
                    override fun executeAfterDelay() {
                        mDialog.showOkDialog("등록 완료", "성공적으로 등록했습니다.")
                        mDialog.setOnOKClickListener(object : CommonDialog.OnOKClickListener {
                            override fun okButtonClickListener() {
                                // A newly inserted post has no index here, so 0 is passed together
                                // with both from flags.
                                sharedContViewModelA.setMyData(EditPConADataA(indx = 0, fromEditPConA = true, fromEditPConAWithUpdate = true))
                                mainActivity.doNavigate(MainActivity.MainFragment.ProdConA, null, true)
                            }
                        })
                    }
                })

            } else {
                Service.sendErrorMessage(mDialog)
                ftpDeleteStringList(mFailedImageFileListToDelete)
            }
        }
    }


    /**
     * Sets Global.needToOpenPopUpInEdit on every init. A non-empty Title argument replaces the app
     * bar title given in initAppBar.
     */
    private fun initTitle() {
        Global.needToOpenPopUpInEdit = true
        val title = arguments?.getString("Title") ?: ""
        if(title != "") {
            mCustomAppbar.setTitle(title)
        }
    }

    private fun initDataBinding() {
        // The counter starts at zero pictures. The binding gets this fragment as its data source
        // and the view lifecycle, so its LiveData bindings stop with the view.
        _mPictureCounter.value = "총 0장"
        binding.setContentsData(this)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun initRegister() {
        imageEditLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
                result ->
            if(result.resultCode == Activity.RESULT_OK){
                // The editor returns the full list, which replaces mPictureList; the result must
                // carry data whenever it is RESULT_OK.
                getPictureDataInIntent(result.data!!)
                mAdapter.notifyDataSetChanged()
            }
        }

        // The category sheet returns the chosen TypeData as JSON in SelectedCategoryData, and the
        // Type extra says which category it is for. Anything other than CategoryA is stored as B.
        typeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            result ->
            Func.log(localClassName, "result.resultCode : ${result.resultCode}")
            if (result.resultCode == Activity.RESULT_OK) {
                val gson = Gson()
                val typeData = gson.fromJson(result.data?.getStringExtra("SelectedCategoryData"), TypeData::class.java)
                if (result.data?.getSerializableExtra("Type") == ModalType.CategoryA) {
                    _typeAData.value = typeData
                } else {
                    _typeBData.value = typeData
                }
            }
        }
    }

    private fun initTransition() {
    }

    private fun initAdapter() {
        binding.imageRecyclerview.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        // If the RecyclerView already has one decoration, it is removed first, so at most one
        // SideSpaceDecoration is applied.
        if(binding.imageRecyclerview.itemDecorationCount == 1) {
            binding.imageRecyclerview.removeItemDecorationAt(0)
        }
        // The decoration receives the list size at this moment and a spacing value of 10.
        binding.imageRecyclerview.addItemDecoration(Func.SideSpaceDecoration(requireActivity(), mPictureList.size, 10))
        // The height is 100 dp converted to pixels, plus 40 pixels.
        binding.imageRecyclerview.layoutParams.height = (Func.dpToPx(requireContext(), 100f) + 40)
        binding.imageRecyclerview.requestLayout()


        binding.imageRecyclerview.adapter = mAdapter

        // Drag support comes from an ItemTouchHelperCallback built on the adapter.
        val callback: ItemTouchHelper.Callback = ItemTouchHelperCallback(mAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.imageRecyclerview)

        // The adapter gets the same list instance, so later changes appear through the explicit
        // notify calls, not through a new submit.
        mAdapter.submitList(mPictureList)
    }

    private fun addPicture(data : PictureData){
        mPictureList.add(data)
        _mPictureCounter.value = "총 ${mPictureList.size}장"
    }

    private fun addAllPicture(list : ArrayList<PictureData>){
        mPictureList.addAll(list)
        _mPictureCounter.value = "총 ${mPictureList.size}장"
    }

    /**
     * After a row is removed, the rows from that position to the end are rebound, so the positions
     * the click callbacks use match the list again.
     */
    private fun removePicture(position : Int){
        mPictureList.removeAt(position)
        mAdapter.notifyItemRemoved(position)
        mAdapter.notifyItemRangeChanged(position, mPictureList.size)
        _mPictureCounter.value = "총 ${mPictureList.size}장"
    }

    /**
     * Deletes every entry in the parent of the cache directory, which is the app's data directory,
     * and logs each name.
     */
    private fun clearApplicationData(context: Context) {
        val cacheDirectory = context.cacheDir
        val applicationDirectory = File(cacheDirectory.parent)
        if (applicationDirectory.exists()) {
            val fileNames = applicationDirectory.list()
            for (fileName in fileNames!!) {
                deleteDir(File(applicationDirectory, fileName))
                Func.log(localClassName, "File /data/data/${context.packageName}/$fileName DELETED")
            }
        }
    }

    /**
     * Depth-first delete: children go before their directory, and the first child that fails stops
     * the walk with false.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (element in children) {
                    val success = deleteDir(File(dir, element))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir!!.delete()
    }

    private fun getPictureDataInIntent(intent: Intent) {
        // The list is emptied first. If the extra is missing or unreadable, the exception is
        // logged and the list stays empty.
        mPictureList.clear()

        try {
            val returnDataList = intent.getParcelableArrayListExtra<PictureData>("PictureList")
            addAllPicture(returnDataList!!)
        }catch (e: InvocationTargetException){
            Func.log(localClassName, e.toString())
        }catch (e: Exception){
            Func.log(localClassName, e.toString())
        }
    }

    /**
     * Fills the form from data sent by other screens. Values flagged fromEditPConA were written by
     * this fragment and are skipped.
     */
    private fun setSharedViewModel(){
        sharedContViewModelA.getMyData.observe(viewLifecycleOwner) { data ->
            if(data.fromEditPConA){
                return@observe
            }

            Func.log(localClassName, "pictureViewModel, data : $data")
            mPictureList.clear()
            // Edit mode relabels the toolbar buttons, selects the stored categories, restores the
            // inputs and loads the pictures.
            if(data.isEditMode){
                // Rename the confirm button and show the delete button
                (binding.toolbarLayout.getChildAt(0)
                    .let { it as FrameLayout }
                    .getChildAt(1)
                    .let { it as LinearLayout }[1]
                    .let {it as Button}).text = "수정완료"

                (binding.toolbarLayout.getChildAt(0)
                    .let { it as FrameLayout }
                    .getChildAt(1)
                    .let { it as LinearLayout }[0]
                    .let {it as Button}).visibility = View.VISIBLE

                // Set title
                mCustomAppbar.setTitle("내용수정")

                // Set type
                val allTypeList = ArrayList<TypeData>()

                // Both lists are searched together for each stored type id; if an id occurs more
                // than once, the last match is kept.
                allTypeList.addAll(Global.typeAList)
                allTypeList.addAll(Global.typeBList)

                for(typeData in allTypeList){
                    if(typeData.type == data.typeA)
                        _typeAData.value = typeData

                    if(typeData.type == data.typeB)
                        _typeBData.value = typeData
                }

                // The text and switch values reach the layout through a separate input object.
                binding.setContentsInputData(EditPConAInputSaveData(data.typeA, data.typeB, data.cont, data.tagA, data.dLayer, data.dOpen))

                try {
                    if (data.pictureList == null) return@observe
                    if (data.pictureList?.size == 0) return@observe

                    // Pictures coming back from the camera screen are shown as they are, with no
                    // server files recorded and no downloads.
                    if(data.fromEditCmraA) {
                        setPicture(data.pictureList)
                        return@observe
                    }

                    // Only the last path segment of each server name is kept; these are the files
                    // ftpDeleteInAmgDataList removes after a successful update or delete.
                    for(amgData in data.pictureList!!){
                        val fileNameOriginal = File(Func.getFullPathFromUri(requireActivity(), Uri.parse(amgData.amgNmO!!))).name
                        val fileNameLow = File(Func.getFullPathFromUri(requireActivity(), Uri.parse(amgData.amgNmL!!))).name
                        mDeleteImgFileListWhenUpdate.add(AmgData(fileNameLow, fileNameOriginal))
                    }

                    // With 4 pictures the step is 100 / 5 = 20; the first step is filled now and
                    // each download adds one.
                    plm.setLoadingSize(100 / (data.pictureList!!.size + 1))
                    plm.startLoading(false)
                    plm.updateProgress()


                        // Empty placeholders come first, so each download can set its own index
                        // even when downloads finish out of order.
                        for(i in 0.. data.pictureList!!.size-1){
                            addPicture(PictureData(""))
                        }
                        for (i in 0.. data.pictureList!!.size-1) {
                            val url = data.pictureList!![i].amgNmO

                            val task = Func.DownloadImageTask(requireActivity(), object :
                                Func.DownloadImageTask.OnImageDownloadedListener {
                                override fun onImageDownloaded(uri: Uri?) {
                                    // Replace the placeholder with the downloaded URI
                                    mPictureList.set(i, PictureData(uri?.toString()))
                                    mAdapter.notifyItemChanged(i)
                                    // The end of the loader is tied to the last index, not to
                                    // whichever download finishes last.
                                    if (i != data.pictureList!!.size-1)
                                        plm.updateProgress()
                                    else if(i == data.pictureList!!.size-1)
                                        plm.updateEndProgress()
                                }
                            }
                            )
                            // The returned Job is kept so deleteDataInDB can cancel downloads that
                            // are still running.
                            val job = task.execute(url, "edit" + Sson.CeUser(requireContext()) + System.currentTimeMillis())
                            currentJobList.add(job)
                        }

                } catch (e: InvocationTargetException) {
                    Func.log(localClassName, e.toString())
                } catch (e: Exception) {
                    Func.log(localClassName, e.toString())
                }
            }else{
                // Outside edit mode the pictures are shown directly from their original names.
                setPicture(data.pictureList)
            }
        }
    }

    /**
     * Appends rather than replaces, so callers clear mPictureList first, as the observer does. A
     * null list adds nothing but still refreshes the adapter and the counter.
     */
    private fun setPicture(data : ArrayList<AmgData>?){
        val tempList = ArrayList<PictureData>()
        if (data != null) {
            for(amgData in data){
                tempList.add(PictureData(amgData.amgNmO))
            }
        }
        addAllPicture(tempList)
        mAdapter.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        Func.log(localClassName, "clicked button [ ${view.id} ] ")
        when (view.id) {
            R.id.add_picture_btn -> {
                // The current shared value is changed in place, or a new one is made when there is
                // none, and it is then set again.
                val data = sharedContViewModelA.getMyData.value ?: EditPConADataA()
                // pictureList is reset to the pictures now on this screen, each as AmgData with
                // only the second field set to the picture URI.
                if(data.pictureList == null){
                    data.pictureList = ArrayList<AmgData>()
                }else{
                    data.pictureList!!.clear()
                }

                // fromEditPConA makes this fragment's observer skip the value it just wrote;
                // fromEditCmraA is cleared here.
                data.fromEditPConA = true
                data.fromEditCmraA = false

                // 수정중이던 파일
                val tempList = ArrayList<AmgData>()
                for(picture in mPictureList){
                    tempList.add(AmgData(null,picture.imageUri))
                }
                data.pictureList!!.addAll(tempList)

                sharedContViewModelA.setMyData(data)

                mainActivity.doNavigate(MainActivity.MainFragment.EditCmraA)
            }
            // Both category buttons share typeLauncher, and the result is routed to A or B by its
            // Type extra.
            R.id.category_a -> {
                Func.showCategoryBottomSheet(requireActivity(), typeLauncher, ModalType.CategoryA)
            }
            R.id.category_b -> {
                Func.showCategoryBottomSheet(requireActivity(), typeLauncher, ModalType.CategoryB)
            }
        }
    }

    /**
     * Closes the shared ConnectFTP connection together with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        ConnectFTP.ftpDisconnect()
    }

}
