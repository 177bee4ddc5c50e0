/*
 * Shares one ProdConADataB between screens bound to the same view model, logging each value it
 * receives.
 */
package com.ixdetec.gcc_admin.util.sharedViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixdetec.gcc_admin.contents.data.ProdConADataB
import com.ixdetec.gcc_admin.util.Func

class SharedContViewModelB : ViewModel() {

    private var myData = MutableLiveData<ProdConADataB>()

    fun setMyData(data: ProdConADataB) {
        Func.log("SharedContViewModelB", "setMyData : $data")
        // Delivery is deferred to the main thread, so rapid calls may skip values.
        myData.postValue(data)
    }

    /**
     * Exposes myData as a read-only LiveData.
     */
    val getMyData: LiveData<ProdConADataB> get() = this.myData
}
