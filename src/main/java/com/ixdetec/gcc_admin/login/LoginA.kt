/*
 * Signs a user in against the server and stores session data before opening MainActivity. onCreate
 * binds the layout and seeds the auto-login and save-id LiveData from Sson preferences. A button
 * click or the keyboard's done action sends mode A01 with the typed id and password. Non-admin
 * accounts go straight to isSuccessfulLogin with the returned site data. Admin accounts either
 * skip ahead when auto-login is stored, or fetch the site list (mode A02) and let the user pick a
 * site in a list dialog. isSuccessfulLogin saves preferences, sends an access log and opens the
 * main screen.
 */
package com.ixdetec.gcc_admin.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.databinding.LoginActivityBinding
import com.ixdetec.gcc_admin.login.data.LoginADataA
import com.ixdetec.gcc_admin.login.data.LoginADataB
import com.ixdetec.gcc_admin.login.data.LoginADataC
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.retrofit.Service
import com.ixdetec.gcc_admin.util.retrofit.response.ResViewModel
import com.ixdetec.gcc_admin.util.view.ActivityC
import com.ixdetec.gcc_admin.util.view.CommonDialog
import com.ixdetec.gcc_admin.util.view.Item
import com.ixdetec.gcc_admin.util.view.PercentageLoaderManager

class LoginA : ActivityC(), View.OnClickListener, TextView.OnEditorActionListener {

    private lateinit var binding: LoginActivityBinding

    /**
     * Its initial value comes from Sson in initDataBinding, and nothing in this class writes it
     * afterward.
     */
    private val _autoLoginData = MutableLiveData<Boolean>()
    val autoLoginData: LiveData<Boolean> get() = _autoLoginData

    private val _saveIdData = MutableLiveData<Boolean>()
    val saveIdData: LiveData<Boolean> get() = _saveIdData

    /**
     * This is lazy because binding is only assigned in onCreate, so the first access must come
     * after setContentView.
     */
    val plm by lazy { PercentageLoaderManager(this, this, binding.progressIndicatorALayout) }

    /**
     * The site code chosen in the list dialog; it is reset to the first site each time the list is
     * loaded.
     */
    var selectedCeCust = 0

    val versionNm = "1.0.2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity)
        init()
    }

    private fun init() {
        initDataBinding()
        checkSaveId()
    }

    private fun checkSaveId() {
        // The id field is prefilled only when the save-id preference is set.
        if (Sson.isSaveId(this)) binding.loginId.setText(Sson.loginId(this))
    }

    /**
     * DataBinding과 Listener 설정
     */
    private fun initDataBinding() {
        // It is set before the LiveData values and binding.login are assigned, so the binding can
        // observe LiveData changes.
        binding.lifecycleOwner = this
        _autoLoginData.value = Sson.isAutoLogin(this)
        _saveIdData.value = Sson.isSaveId(this)
        binding.login = this
    }


    //================================================================================
    // 로그인 체크
    //================================================================================
    /**
     * 전달받은 아이디와 비밀번호로 로그인 정보를 확인하고 맞다면 앱을 시작함
     *
     * @param id 로그인 아이디
     * @param pw 로그인 비밀번호
     */
    private fun checkLoginInDB(id: String, pw: String) {
        Func.log(localClassName, "checkLoginInDB")
        // 아이디와 비밀번호가 모두 입력되어 있거나 모두 저장되어 있는 경우에만 API 작업을 진행함
        if (binding.loginId.text.toString() != "" && binding.loginPw.text.toString() != "" || (Sson.loginId(this) != "" && Sson.loginPw(this) != "")) {
            val params = HashMap<String, String>()
            params["mode"] = "A01"
            params["LogDn"] = id
            params["LogPw"] = pw
            plm.startLoading(true)  // 작업 중 조작을 막기 위한 로딩 화면 생성

            // retrofit 객체 선언 및 로그인 정보 DB 에서 가져오기
            val model = ResViewModel()
            // Each attempt creates a fresh model and observer, so a result is handled only by the
            // observer of the request that made it.
            model.execRetrofit(Service.requestPOSTinFuncA(this, mService, params), plm = plm)

            val responseDataA = model.responseDataA
            responseDataA.observe(this, Observer { result ->
                if (result.isSuccess) {
                    val data = Service.parseDataList(result, LoginADataA::class.java)
                    // An empty list means the server matched no account for these credentials.
                    if (data.isEmpty()) {
                        isFailedLogin(plm)
                    } else {
                        // The admin flag is stored before branching, so later screens can read it
                        // on every successful path.
                        Sson.Dadmin(this, data[0].dadmn)

                        if (data[0].dadmn) {                                // 관리자 계정인 경우

                            // With auto-login stored, an admin goes straight to MainActivity
                            // without storing a user code or choosing a site, so the previously
                            // saved site preferences are kept.
                            if (Sson.isAutoLogin(this)) {   // 자동 로그인 상태
                                Func.startActivityA(this, Intent(this, MainActivity::class.java))  // 메인 액티비티 시작
                                plm.endLoading()
                            } else {                                              // 자동 로그인이 아닌 경우
                                // 사용자 코드를 저장함
                                Sson.CeUser(this, data[0].ceUser)
                                // 사업장 목록을 불러옴
                                getCoreAmbInDB()
                            }
                        } else {                                            // 관리자 계정이 아닌 경우

                            // 사용자 코드를 저장함
                            Sson.CeUser(this, data[0].ceUser)
                            val bundle = LoginADataB(data[0].ceCust, data[0].ceAmb, data[0].ambNm, data[0].custNm)
                            isSuccessfulLogin(bundle)
                        }
                    }
                } else {
                    // Any non-success result is passed, with the dialog and the loader, to the
                    // shared error handler.
                    Service.sendErrorMessage(mDialog, plm)
                }
            })
        } else {
            isFailedLogin(plm)
        }
    }

    //////////////////////////////

    private fun getCoreAmbInDB() {
        val params = HashMap<String, String>()
        params["mode"] = "A02"


        val model = ResViewModel()
        // No loader manager is passed here; the loading screen started by checkLoginInDB is ended
        // on this path by the cancel button, by isSuccessfulLogin, or by the failure and error
        // handlers.
        model.execRetrofit(Service.requestPOSTinFuncA(this, mService, params))


        val responseDataA = model.responseDataA
        responseDataA.observe(this, Observer { result ->
            if (result.isSuccess) {
                val data = Service.parseDataList(result, LoginADataC::class.java)
                if (data.isEmpty()) {
                    // 사업장 정보를 받아오지 못한 경우
                    isFailedLogin(plm)
                    return@Observer
                } else {
                    // 사업장 정보를 목록 다이얼로그에 표시
                    val items = ArrayList<Item>()
                    for (i in data)
                        items.add(Item(i.ceCust, i.custNm))

                    // Defaulting to the first site means pressing select without tapping a row
                    // picks, for example, data[0].
                    selectedCeCust = data[0].ceCust

                    mDialog.showListDialog("사업장 선택", "선택하세요.", items)

                    // The listener is attached after the dialog is shown and routes its row,
                    // select and cancel events back to this activity.
                    mDialog.setOnClickListListener(object : CommonDialog.OnClickListListener {
                        override fun listClickListener(item: Item) {
                            selectedCeCust = item.code
                        }

                        override fun positiveButtonClickListener() {
                            // 선택 버튼을 눌렀을 경우 선택한 사업장 정보를 Preference 에 저장
                            for (i in data) {
                                // selectedCeCust always comes from this data, either by default or
                                // from item.code, so a match is found; if codes repeat, the first
                                // entry wins.
                                if (i.ceCust == selectedCeCust) {
                                    val bundle = LoginADataB(i.ceCust, i.ceAmb, i.ambNm, i.custNm)
                                    isSuccessfulLogin(bundle)
                                    break
                                }
                            }
                        }

                        // Cancelling ends only the loading screen, and the user stays on the login
                        // screen.
                        override fun negativeButtonClickListener() {
                            // 취소 버튼을 눌렀을 경우 로딩 화면을 종료함
                            plm.endLoading()
                        }
                    })
                    return@Observer
                }
            } else {
                Service.sendErrorMessage(mDialog, plm)
            }
        })
    }

    //////////////////////////////

    /**
     * 로그인 성공 시 다음 작업들을 진행함
     * Preference에 아이디, 비밀번호, 자동로그인, 아이디 저장 정보를 저장함
     * 앱 접속 로그 기록
     * 메인 액티비티 실행
     */
    fun isSuccessfulLogin(loginData: LoginADataB) {
        // preference 저장(사업장 정보)
        Sson.CeAmb(this, loginData.ceAmb)
        // These site values are what the admin auto-login branch relies on at its next sign-in.
        Sson.CeCust(this, loginData.ceCust)
        Sson.AmbNm(this, loginData.ambNm)
        Sson.CustNm(this, loginData.custNm)

        // DB 접속 로그
        insertLogInDB()

        // preference 저장(아이디,비밀번호,자동로그인여부,아이디 저장 여부)
        Sson.loginId(this, binding.loginId.text.toString())
        // The stored id and password are what let the stored-credential condition in
        // checkLoginInDB pass later, and what checkSaveId reloads into the id field.
        Sson.loginPw(this, binding.loginPw.text.toString())
        Sson.isAutoLogin(this, binding.autoLogin.isChecked)
        Sson.isSaveId(this, binding.idSave.isChecked)
        // The main screen is started before the loading screen is ended, so the login screen stays
        // blocked until the handoff.
        Func.startActivityA(this,Intent(this,MainActivity::class.java))
        plm.endLoading()
    }

    /**
     * 앱 접속 로그를 DB에 기록하는 함수.
     */
    private fun insertLogInDB() {
        val params = HashMap<String, String>()
        params["mode"] = "A101"
        params["VersA"] = Func.versionName

        val model = ResViewModel()
        // The log request is not observed, so its result never affects the login flow.
        model.execRetrofit(Service.requestPOSTinProcA(this, mService, params))
    }

    //================================================================================
    // 각종 리스너 모음
    //================================================================================
    override fun onClick(v: View?) {

        //로그인버튼 클릭 리스너
        if (v == binding.loginBtn) {
            val id = binding.loginId.text.toString()
            val pw = binding.loginPw.text.toString()
            // A click and the keyboard's done action both call checkLoginInDB with the current
            // field text.
            checkLoginInDB(id, pw)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val id = binding.loginId.text.toString()
            val pw = binding.loginPw.text.toString()
            checkLoginInDB(id, pw)
        }
        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false
    }

    /**
     * 만들어 놓은 Global.loading가 활성화 일때는 실행안되게 하는 함수.
     */
    override fun onBackPressed() {
        // Back presses are ignored while Global.loading is true, so a request in progress can't be
        // abandoned by leaving the screen.
        if (!Global.loading) super.onBackPressed()
    }

}
