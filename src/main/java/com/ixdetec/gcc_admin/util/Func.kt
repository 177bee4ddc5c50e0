/*
 * Holds app-wide helpers in one object. These cover debug-only logging, logout that clears stored
 * login values and restarts at LoginA, Snackbar messages, dp/px and screen-size conversions, Glide
 * loading with a fallback image, JPEG writes, and content-URI to file-path lookup. Most helpers
 * are independent and take the Context or Activity they need. getFullPathFromUri falls back to
 * getPath, which uses getDataColumn and the three authority checks. prodDataAtoDataB folds
 * adjacent rows that share an indx into one record with a list of AmgData. DownloadImageTask
 * writes into the cacheDir "edit" folder that clearCacheData empties, and three ItemDecoration
 * classes set RecyclerView spacing by adapter position.
 */
package com.ixdetec.gcc_admin.util

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.contents.data.AmgData
import com.ixdetec.gcc_admin.contents.data.ProdConADataA
import com.ixdetec.gcc_admin.contents.data.ProdConADataB
import com.ixdetec.gcc_admin.login.LoginA
import com.ixdetec.gcc_admin.util.data.TypeData
import com.ixdetec.gcc_admin.util.view.CategoryBottomSheet
import com.ixdetec.gcc_admin.util.view.ModalType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Func declares no stored properties of its own; helpers read state only from their arguments,
 * Global and Sson, so they can be called from any screen.
 */
object Func {

    // 로그 출력 함수
    fun log(classTag : String, msg : String) {

        // Nothing is printed unless Global.selectedServer equals Global.Debug; each message is
        // tagged "BCW " followed by classTag.
        if (Global.selectedServer == Global.Debug)
            Log.d("BCW $classTag" , msg)
    }

    // 로그아웃 함수
    fun logOut(context : Context) {

        // Passing true keeps loginId and isSaveId while the credentials and isAutoLogin are
        // removed before LoginA starts.
        deleteLoginSson(context, true)

        // startActivityA clears the task, so no screen of the logged-in session remains on the
        // back stack.
        this.startActivityA(context, Intent(context, LoginA::class.java))
    }

    /**
     * With the default false, the saved login ID and its flag are removed too; only those two keys
     * depend on isSaveId.
     */
    fun deleteLoginSson(context: Context, isSaveId : Boolean = false) {

        Sson.deleteValue(context, "CeAmb")
        Sson.deleteValue(context, "CeCust")
        Sson.deleteValue(context, "AmbNm")
        Sson.deleteValue(context, "CustNm")
        Sson.deleteValue(context, "loginPw")
        Sson.deleteValue(context, "isAutoLogin")
        if (!isSaveId) {
            Sson.deleteValue(context, "loginId")
            Sson.deleteValue(context, "isSaveId")
        }
    }

    // 버전명 조회 함수
    val versionName : String
        get() {

            // The version text is fixed here, not read from the package; the Debug server adds the
            // "(D)" suffix.
            return if (Global.selectedServer == Global.Debug){
                "1.0.2(D)"
            } else {
                "1.0.2"
            }
        }

    // 토스트 메세지 대신 사용할 함수 - 스낵바 사용
    fun showToast(activity: Activity, text: String, duration: Int = Snackbar.LENGTH_LONG) {

        // Returns without showing anything when the current layout has no view with id
        // main_layout, so screens lacking it get no message and no exception.
        val snackBarLayout = activity.findViewById<View>(R.id.main_layout) ?: return
        val snackBar = Snackbar.make(snackBarLayout, text, duration)
        val snackBarView = snackBar.view
        // Reaches the Snackbar's text view by id so the text can be enlarged to 15sp and allowed
        // up to five lines.
        val textView = snackBarView.findViewById<TextView>(com.minibugdev.sheetselection.R.id.snackbar_text)
        textView.textSize = 15F
        textView.maxLines = 5
        snackBar.show()

    }

    // ime 자판 숨기기
    fun hideKeyboard(activity : Activity) {

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the token of whichever view currently has focus; HIDE_NOT_ALWAYS hides the keyboard
        // unless it was opened explicitly.
        inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

    }

    // 화면 크기 조정 사용 - dp to pixel
    fun dpToPx(context : Context, dp : Int) : Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat() , context.resources.displayMetrics).toInt()

    /**
     * Float overload of the same conversion; both truncate with toInt, so 1.5dp at density 2.625
     * gives 3.9375 and returns 3 px.
     */
    fun dpToPx(context : Context, dp : Float) : Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp , context.resources.displayMetrics).toInt()

    // 새 액티비티 실행 - 기존 태스크를 비우고 새 태스크로 시작
    fun startActivityA(context : Context, intent : Intent) {

        // Replaces any flags already on the intent; NEW_TASK with CLEAR_TASK finishes every
        // activity of the current task before the target starts, and also lets a non-Activity
        // context start it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun startActivityB(context : Context, intent : Intent) {

        // Starts the intent exactly as given, so the calling screen stays on the back stack.
        context.startActivity(intent)

    }

    // 화면 크기 조정을 위해 사용. pixel to dp
    fun pxToDp(context : Context, px : Float) : Float{
        var density = context.resources.displayMetrics.density
        // Density 1.0 is treated as 4.0, densities 1.5 and 2.0 are doubled, and any other density
        // is used as is. Example: 60px at density 1.5 divides by 3.0 giving 20, and 60px at
        // density 3.0 also gives 20.
        if (density == 1.0f)
            density *= 4.0f
        else if (density == 1.5f || density == 2.0f)
            density *= 2.0f
        return px / density
    }

    // 스크린의 크기값 가져오기
    fun displaySize(activity : Activity, isHeight : Boolean) : Int {

        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)

        val display = activity.windowManager.defaultDisplay
        val size = Point()
        // getSize fills the point with the default display's width and height in pixels; isHeight
        // chooses which of the two is returned.
        display.getSize(size)
        val width = size.x
        val height = size.y

        return if (isHeight) {
            height
        } else {
            width
        }
    }

    private fun setNullImageView(context: Context, view: ImageView) {

        // Shows the noimage drawable, with loading_image as placeholder, for both setImageView
        // variants when the source is null or empty.
        Glide.with(context)
            .load(ContextCompat.getDrawable(context, R.drawable.noimage))
            .transition(DrawableTransitionOptions.withCrossFade())
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.loading_image)
            .into(view)
    }

    fun setImageView(context: Context, uri: String?, view: ImageView, width: Int, height: Int) {

        // A null or empty source skips the load entirely and shows the noimage drawable directly.
        if (uri == "" || uri == null )
            setNullImageView(context, view)
        else {

            // thumbnail(0.1f) first shows a tenth-size version, and override decodes at width by
            // height pixels. RESOURCE caching keeps that decoded, resized result on disk. fallback
            // covers a null model, and error covers a failed load.
            Glide.with(context)
                .load(uri)
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(width, height)
                .apply(
                    RequestOptions()
                        .fallback(R.drawable.noimage)
                        .error(R.drawable.noimage)
                )
                .into(view)
        }

    }

    fun setImageViewNotCache(context: Context, uri: String?, view: ImageView) {

        if (uri == "" || uri == null )
            setNullImageView(context, view)
        else {

            // Skips both memory and disk caches, so each call fetches the URI again and a changed
            // image at the same address is shown fresh. Without override, the decoded size follows
            // the target view.
            Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(
                    RequestOptions()
                        .fallback(R.drawable.noimage)
                        .error(R.drawable.noimage)
                )
                .into(view)
        }

    }

    // 모달 여는 함수
    fun showCategoryBottomSheet(activity: Activity, launcher: ActivityResultLauncher<Intent>, modalType : ModalType) {

        // The ModalType travels as an extra keyed by Global.DataName.Type.name, and any result
        // returns through the caller's launcher.
        val bottomSheetIntent = Intent(activity, CategoryBottomSheet::class.java)
        bottomSheetIntent.putExtra(Global.DataName.Type.name, modalType)
        launcher.launch(bottomSheetIntent)
        // Called after launch so the custom animations apply to the transition just started:
        // modal_enter for the sheet and exit_none for the current screen.
        activity.overridePendingTransition(R.anim.modal_enter, R.anim.exit_none)
    }

    // 비트맵 파일로 저장
    fun saveBitmapToJpeg(bitmap: Bitmap, imgPath: String, fileNm: String): File {

        // 폴더 경로 지정
        val folder = File(imgPath)

        // mkdirs also creates missing parent folders; if it fails, the write below throws and the
        // exception is caught there.
        if (!folder.exists())
            folder.mkdirs()

        val tempFile = File(folder, fileNm)

        try {
            // createNewFile does nothing when the file already exists, and FileOutputStream then
            // truncates it, so a file of the same name is overwritten. Quality 100 is the highest
            // JPEG setting.
            tempFile.createNewFile()
            val fileOutStream = FileOutputStream(tempFile)
            fileOutStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The File is returned even when writing failed, so callers may receive a path that is
        // missing or only partly written; the error is only printed.
        return tempFile
    }

    // 폭 700 이하 저화질 이미지로 캐시 생성
    fun saveBitmapToLowJpeg(bitmap: Bitmap, imgPath: String, fileNm: String): File {

        // 폴더 경로 지정
        val folder = File(imgPath)

        if (!folder.exists())
            folder.mkdirs()

        val tempFile = File(folder, fileNm)

        try {
            // 파일 출력 스트림 생성
            val fileOutStream = FileOutputStream(tempFile)
            fileOutStream.use {
                val height = bitmap.height
                val width = bitmap.width
                // Images wider than 700px are scaled to width 700, keeping the aspect ratio with
                // integer math. 1400×1050 becomes 700×525, and 1000×333 becomes 700×233 because
                // 233100/1000 truncates. Narrower images keep their size, and both paths use JPEG
                // quality 70.
                if (width > 700) {
                    val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 700, height * 700 / width, true)
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutStream)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutStream)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tempFile
    }

    fun clearCacheData(context : Context) {
        // Only the contents of cacheDir/edit are deleted; the edit folder itself stays, and it is
        // the folder DownloadImageTask writes into.
        val dirPath = File(context.cacheDir, "edit")
        if (dirPath.exists()) {
            val children = dirPath.list()
            for (s in children) {
                deleteDir(File(dirPath, s))
            }
        }
    }

    /**
     * Children are deleted first because File.delete removes only empty directories. The first
     * child that fails stops the walk and returns false, leaving the remaining entries in place.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // Plain files are deleted here directly, and directories only after all their children are
        // gone.
        return dir!!.delete()
    }

    fun <T> makeString(list: List<T>, dim: String): String {

        // 리스트 원소를 구분자로 이어 붙이는 재귀 함수
        // A null result means no element has been added yet, so an empty element keeps its
        // separator.
        tailrec fun rs(list: List<T>, result: String?): String =
            when(list.size){
                // An empty list reaches here with result still null and yields an empty string.
                0 -> result ?: ""
                else -> {
                    when(result){
                        null -> rs(list.drop(1), "${list[0]}")
                        else -> rs(list.drop(1), result + dim + list[0])
                    }
                }
            }

        // Elements are joined through their string form. [1, 2, 3] with ", " runs rs([2,3],"1"),
        // then rs([3],"1, 2"), then rs([],"1, 2, 3") and returns "1, 2, 3"; tailrec turns these
        // calls into a loop.
        return rs(list, null)
    }

    //다중 카테고리를 합치기 위한 함수
    fun prodDataAtoDataB(dataList : List<ProdConADataA>) : ArrayList<ProdConADataB> {

        // Holds the AmgData of the group being built; it is a var so each finished record keeps
        // its own list object.
        var amgList = ArrayList<AmgData>()
        val prodDataB = ArrayList<ProdConADataB>()

        // Holds the indx of the group currently open, with 0 meaning no group has started yet.
        var tempIndx = 0

        // Rows sharing an indx must be adjacent. For indx [5, 5, 7] with AMG a, b, c, row 0 opens
        // group 5 and row 1 adds b. Row 2 emits 5 with [a, b] and opens 7 with [c]. Being last,
        // row 2 then emits 7 with [c], giving two records.
        for (i in dataList.indices) {
            // A one-row list is emitted immediately; the last-row block below excludes size 1 so
            // the row is not added twice.
            if (tempIndx == 0 && dataList.size == 1){
                amgList.add(AmgData(dataList[i].amgNmL, dataList[i].amgNmO))
                // typeA and typeB codes are paired with display names from Global.typeAMap and
                // typeBMap, and an unknown code gets an empty name.
                prodDataB.add(
                    ProdConADataB(
                        indx = dataList[i].indx,
                        ceAmb = dataList[i].ceAmb,
                        ceCust = dataList[i].ceCust,
                        ceUser = dataList[i].ceUser,
                        cont = dataList[i].cont,
                        tagA = dataList[i].tagA,
                        dateR = dataList[i].dateR,
                        dateT = dataList[i].dateT,
                        typeA = TypeData(dataList[i].typeA, Global.typeAMap[dataList[i].typeA]?:""),
                        typeB = TypeData(dataList[i].typeB, Global.typeBMap[dataList[i].typeB]?:""),
                        dLayer = dataList[i].dLayer,
                        dOpen = dataList[i].dOpen,
                        noteA = dataList[i].noteA,
                        amgDataList = amgList
                    )
                )
            } else if (tempIndx == 0 && dataList.size != 1) {
                amgList.add(AmgData(dataList[i].amgNmL, dataList[i].amgNmO))
                tempIndx = dataList[i].indx
            } else if (tempIndx == dataList[i].indx) {
                amgList.add(AmgData(dataList[i].amgNmL, dataList[i].amgNmO))
            } else if (tempIndx != dataList[i].indx) {
                // A new indx closes the previous group. Its record takes every field except the
                // AMG list from row i-1, the last row of that group.
                prodDataB.add(
                    ProdConADataB(
                        indx = dataList[i-1].indx,
                        ceAmb = dataList[i-1].ceAmb,
                        ceCust = dataList[i-1].ceCust,
                        ceUser = dataList[i-1].ceUser,
                        cont = dataList[i-1].cont,
                        tagA = dataList[i-1].tagA,
                        dateR = dataList[i-1].dateR,
                        dateT = dataList[i-1].dateT,
                        typeA = TypeData(dataList[i-1].typeA, Global.typeAMap[dataList[i-1].typeA]?:""),
                        typeB = TypeData(dataList[i-1].typeB, Global.typeBMap[dataList[i-1].typeB]?:""),
                        dLayer = dataList[i-1].dLayer,
                        dOpen = dataList[i-1].dOpen,
                        noteA = dataList[i-1].noteA,
                        amgDataList = amgList
                    )
                )
                // A fresh list is needed because the record just added holds the old list object;
                // appending to it would alter that record.
                amgList = ArrayList()
                amgList.add(
                    AmgData(dataList[i].amgNmL, dataList[i].amgNmO)
                )

                tempIndx = dataList[i].indx
            }
            // The last row always closes the open group, whether that row started a new group or
            // extended the current one.
            if (i == dataList.size - 1 && dataList.size != 1) {
                prodDataB.add(
                    ProdConADataB(
                        indx = dataList[i].indx,
                        ceAmb = dataList[i].ceAmb,
                        ceCust = dataList[i].ceCust,
                        ceUser = dataList[i].ceUser,
                        cont = dataList[i].cont,
                        tagA = dataList[i].tagA,
                        dateR = dataList[i].dateR,
                        dateT = dataList[i].dateT,
                        typeA = TypeData(dataList[i].typeA, Global.typeAMap[dataList[i].typeA]?:""),
                        typeB = TypeData(dataList[i].typeB, Global.typeBMap[dataList[i].typeB]?:""),
                        dLayer = dataList[i].dLayer,
                        dOpen = dataList[i].dOpen,
                        noteA = dataList[i].noteA,
                        amgDataList = amgList
                    )
                )
            }
        }

        // An empty input skips the loop and returns an empty list.
        return prodDataB
    }

    // String의 확장함수로 작동하는 문자열 변환
    fun String.replaceLastString(oldChar: Char, newString: String): String {

        // Only the last occurrence is replaced: "a.b.jpg" with '.' and "_x." gives "a.b" + "_x." +
        // "jpg" = "a.b_x.jpg". Because the function is declared inside Func, it is usable as an
        // extension only where Func's members are in scope.
        val lastIndex = this.lastIndexOf(oldChar)
        if (lastIndex == -1)
            return this

        val beforeString = this.substring(0, lastIndex)
        val afterString = this.substring(lastIndex + 1, this.length)

        return beforeString + newString + afterString
    }

    fun getFullPathFromUri(activity: Activity, fileUri: Uri) : String{

        var fullPath: String
        val fileRealPath: String?
        val cursor = activity.contentResolver.query(fileUri, null,null,null,null)
        // A null cursor means the resolver could not query the URI, so the URI's own path is used;
        // toString turns a null path into the text "null".
        if (cursor == null) {
            fullPath = fileUri.path.toString()
        } else {
            // 일반적인 방법
            cursor.moveToFirst()
            // Column 0 of the first row is taken as the identifier text; which value that is
            // depends on the provider's column order.
            fileRealPath = cursor.getString(0)

            // When column 0 is null, the loop looks for a column named _data, ignoring case, and
            // leaves an empty string if there is none.
            if (fileRealPath == null){

                // _data 컬럼에서 경로 조회
                fullPath = ""
                for (i in 0 until cursor.columnCount) {
                    if ("_data".equals(cursor.getColumnName(i), true)) {
                        fullPath = cursor.getString(i)
                        break
                    }
                }
                cursor.close()

            } else {

                // Keeps the text after the last colon as a MediaStore image id, so "image:42"
                // gives "42". Text without a colon is used whole, because lastIndexOf returns -1
                // and substring then starts at 0.
                val fileId = fileRealPath.substring(fileRealPath.lastIndexOf(":")+1)
                cursor.close()

                val column = arrayOf(MediaStore.Images.Media.DATA)
                val sel = MediaStore.Images.Media._ID + " = ? "

                try {
                    val imageCursor = activity.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column,
                        sel,
                        arrayOf(fileId),
                        null
                    )

                    if (imageCursor != null) {
                        imageCursor.moveToFirst()
                        val column_index =
                            imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        fullPath = imageCursor.getString(column_index)
                        imageCursor.close()
                    } else fullPath = ""
                } catch (e: Exception) {
                    // Any exception in the image lookup, including a missing row when getString
                    // runs on an empty cursor, falls back to getPath, which resolves by document
                    // type.
                    e.printStackTrace()
                    fullPath = getPath(activity, fileUri)
                }
            }
        }

        // Appears only on the Debug server, because log checks Global.selectedServer.
        log("getFullPathFromUri", "fullPath : $fullPath")

        return fullPath
    }

    fun getPath(context: Context, uri: Uri): String {
        // Document URIs are matched by authority first, then plain content and file schemes. A
        // document URI from another authority, or an external-storage one not on the primary
        // volume, ends at the final return.
        when {
            DocumentsContract.isDocumentUri(context, uri) -> {
                when {
                    isExternalStorageDocument(uri) -> {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // An id such as "primary:DCIM/a.jpg" splits at the colon after empty
                        // trailing parts are dropped. The part after it is appended to the
                        // external storage root with a slash between them.
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if ("primary".equals(split[0], ignoreCase = true)) {
                            return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                    isDownloadsDocument(uri) -> {
                        val downloadsUri = Uri.parse("content://downloads/public_downloads")
                        val id = DocumentsContract.getDocumentId(uri)
                        // The document id is parsed as a Long and appended to the public_downloads
                        // URI; a non-numeric id throws NumberFormatException to the caller.
                        val contentUri = ContentUris.withAppendedId(downloadsUri, java.lang.Long.valueOf(id))
                        return getDataColumn(context = context, uri = contentUri, null, null) ?: ""
                    }
                    isMediaDocument(uri) -> {

                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // The prefix picks the MediaStore table: "image:42" queries the images
                        // table with _id=42. Any other prefix leaves contentUri null, and the !!
                        // in getDataColumn then throws.
                        val type = split[0]
                        val contentUri: Uri? = when (type) {
                            "image" -> {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            else -> null
                        }
                        val selection = "_id=?"
                        val selectionArgs = arrayOf(split[1])

                        return getDataColumn(context, contentUri, selection, selectionArgs) ?: ""
                    }
                }
            }
            "content".equals(uri.scheme, ignoreCase = true) -> return getDataColumn(context, uri, null, null) ?: ""
            "file".equals(uri.scheme, true) -> return uri.path ?: ""
        }
        // Returns the four-letter text "null", not a null reference, so callers have to compare
        // the string.
        return "null"
    }

    /**
     * Queries only the DATA column and returns its value from the first row, or null when the
     * cursor is null or empty. The finally block closes the cursor on every exit, including the
     * early return.
     */
    private fun getDataColumn(context: Context, uri : Uri?, selection: String?, selectionArgs: Array<String>?) : String? {

        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)

        try {
            // A null uri throws NullPointerException here, before any query runs.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                val result = cursor.getString(column_index)
                return result
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Matches the platform's external storage documents provider by exact authority; the next two
     * checks do the same for the downloads and media providers.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    fun getFileSizeKB(file: File) : Long {

        // Integer division truncates, so files under 1024 bytes report 0 KB and a 2047-byte file
        // reports 1.
        val fileSizeKB = file.length() / 1024

        log("getFullPathFromUri", "$fileSizeKB KB")

        return fileSizeKB
    }

    // 애니메이션 넣어주는 함수
    fun scaleAnimation(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long) {

        // Pivots at 0.5, 0.5 relative to the view, so scaling happens around its center; fromX 1.0
        // to toX 1.2 widens it by 20% spread evenly on both sides.
        val scaleAnimation = ScaleAnimation(
            fromX, toX,
            fromY, toY,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )

        // fillAfter keeps the final scale once the animation ends; as a view animation it changes
        // only the drawing, not the view's layout bounds.
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = duration
        scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
        view.startAnimation(scaleAnimation)
    }

    /**
     * Holds the Activity only to reach cacheDir. Each execute launches its own IO coroutine, so
     * several downloads can run at once and report in any order.
     */
    class DownloadImageTask(private val activity: Activity, private val listener: OnImageDownloadedListener) {

        interface OnImageDownloadedListener {
            fun onImageDownloaded(uri: Uri?)
        }

        /**
         * The download and file write run on Dispatchers.IO, and the result, a failure's null
         * included, is reported on Main.
         */
        fun execute(urlString: String?, fileName: String) = CoroutineScope(Dispatchers.IO).launch {

            // runCatching catches everything thrown in the block. That includes a null urlString,
            // where URL construction throws, and an error HTTP status, where reading inputStream
            // throws.
            runCatching {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val inputStream = connection.inputStream

                val file = File(activity.cacheDir, "edit")
                if (!file.exists()) file.mkdirs()

                // createTempFile inserts random digits between fileName and ".jpg", so repeated
                // names do not overwrite each other. A fileName shorter than three characters
                // throws, which is reported as a null result.
                val fileFix = File.createTempFile(fileName, ".jpg", file)
                val outputStream = FileOutputStream(fileFix)
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                val buffer = ByteArray(1024)
                var bytesRead = inputStream.read(buffer)
                while (bytesRead != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer)
                }
                // If the copy fails midway, the partly written temp file stays in the edit folder
                // until clearCacheData runs.
                outputStream.flush()
                outputStream.close()
                inputStream.close()
                connection.disconnect()

                // UI 스레드로 전환하여 결과 콜백 호출
                withContext(Dispatchers.Main) {
                    listener.onImageDownloaded(Uri.fromFile(fileFix))
                }

            }.onFailure {
                withContext(Dispatchers.Main) {
                    listener.onImageDownloaded(null)
                }
            }
        }
    }

    class VerticalSpaceDecoration(context: Context, private val listSize: Int, private val paddingSize: Int = 10) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val index: Int = parent.getChildAdapterPosition(view)
            // Only the first item gets top space while every item gets bottom space. With
            // paddingSize 10 there are 10 px above the first item and 10 px between each pair, not
            // 20.
            if (index == 0)
                outRect.top = paddingSize
            outRect.bottom = paddingSize
        }
    }

    class SideSpaceDecoration(context: Context, private val listSize: Int, private val paddingSize: Int = 10) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed; that
            // value falls into the middle-item branch below.
            val index: Int = parent.getChildAdapterPosition(view)
            outRect.top = paddingSize *2
            outRect.bottom = paddingSize *2
            // With paddingSize 10, every item gets 20 above and below. The first item gets 20 on
            // the left, the last 20 on the right, and inner sides 10 each, so neighbors sit 20
            // apart like the outer edges. A one-item list takes the first branch, leaving 10 on
            // the right.
            if (index == 0) {
                outRect.left = paddingSize *2
                outRect.right = paddingSize
            } else if (index == listSize - 1) {
                outRect.left = paddingSize
                outRect.right = paddingSize *2
            } else {
                outRect.left = paddingSize
                outRect.right = paddingSize
            }
        }
    }

    class GridSpaceDecorationA(context: Context, private val listSize: Int, private val halfPaddingSize: Int = 10, private val spanCount : Int) : RecyclerView.ItemDecoration() {

        // 열 위치에 따라 좌우 간격을 다르게 지정
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The column is read from (index+1) % spanCount, where 1 means the first column and 0
            // the last; spanCount must be positive or the modulo throws ArithmeticException.
            val index: Int = parent.getChildAdapterPosition(view)
            val paddingSize = halfPaddingSize *2
            // Integer math: halfPaddingSize 10 gives paddingSize 20 and paddingSize2 40/3 = 13.
            val paddingSize2 = paddingSize *2/3
            outRect.top = paddingSize
            // With half 10 and spanCount 4, the columns get left/right 20/10, 13/10, 10/13 and
            // 10/20, so the gaps are 23, 20 and 23. With spanCount 3 they get 20/10, 13/13 and
            // 10/20, both gaps 23. With spanCount 1 every index hits the last-column branch,
            // giving 10/20.
            if (spanCount >= 4 && (index+1) % spanCount != 0 && (index+1) % spanCount != 1) {
                if ((index+1) % spanCount == 2) {
                    outRect.left = paddingSize2
                    outRect.right = halfPaddingSize
                } else if ((index+1) % spanCount == spanCount-1) {
                    outRect.left = halfPaddingSize
                    outRect.right = paddingSize2
                } else {
                    outRect.left = halfPaddingSize
                    outRect.right = halfPaddingSize
                }
            } else if ((index + 1) % spanCount != 0 && (index + 1) % spanCount != 1) {
                outRect.left = paddingSize2
                outRect.right = paddingSize2
            } else if ((index + 1) % spanCount == 0) {
                outRect.left = halfPaddingSize
                outRect.right = paddingSize
            } else if ((index + 1) % spanCount == 1) {
                outRect.left = paddingSize
                outRect.right = halfPaddingSize
            }

            // Only the final row gets bottom space. listSize 9 with spanCount 3 marks indices 6 to
            // 8, while listSize 10 gives remainder 1 and marks only index 9, so listSize must
            // match the adapter's item count.
            if (listSize%spanCount == 0 && index >= listSize-spanCount) {
                outRect.bottom = paddingSize
            } else if (listSize%spanCount != 0 && index >= listSize - listSize%spanCount) {
                outRect.bottom = paddingSize
            }
        }
    }
}
