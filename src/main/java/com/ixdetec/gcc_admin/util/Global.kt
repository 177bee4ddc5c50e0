/*
 * Registers an Application subclass whose companion holds process-wide flags, type lists and maps,
 * and a server label, while DataName lists fixed key names.
 */
package com.ixdetec.gcc_admin.util

import android.app.Application
import com.ixdetec.gcc_admin.BuildConfig
import com.ixdetec.gcc_admin.util.data.TypeData

class Global : Application() {

    companion object {
        var isFirstStart: Boolean = true
        var fragAnimLoading = false
        var loading = false
        var needToOpenPopUpInEdit = false

        /**
         * These collections live for the whole process; nothing in this class fills or clears
         * them.
         */
        val typeAList: ArrayList<TypeData> = ArrayList()
        val typeBList: ArrayList<TypeData> = ArrayList()
        val typeAMap: HashMap<Int, String> = HashMap()
        val typeBMap: HashMap<Int, String> = HashMap()

        const val Debug: String = "Debug"
        const val Release: String = "Release"
        /**
         * Computed once, on first access: BuildConfig.SERVER_INFO equal to 1 gives Release, and
         * any other value, such as 0, gives Debug.
         */
        val selectedServer: String by lazy { if (BuildConfig.SERVER_INFO == 1) Release else Debug }
    }
    enum class DataName {
        PictureList,
        Picture,
        Indx,
        TypeA,
        TypeB,
        Cont,
        TagA,
        DLayer,
        ContentsData,
        Title,
        ImageUri,
        TransitionName,
        Position,
        IsCameraInCameraOrContents,
        Type,
        SelectedCategoryData,
        IsEditMode,
        ResultKey
    }
}
