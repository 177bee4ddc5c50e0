/*
 * Shares one EditPConADataA between screens bound to the same view model.
 */
package com.ixdetec.gcc_admin.util.sharedViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixdetec.gcc_admin.edit.data.EditPConADataA

class SharedContViewModelA : ViewModel() {

    private var myData = MutableLiveData<EditPConADataA>()

    fun setMyData(data: EditPConADataA) {
        // postValue is safe off the main thread, but only the latest pending value is delivered.
        myData.postValue(data)
    }

    val getMyData: LiveData<EditPConADataA> get() = this.myData
}
