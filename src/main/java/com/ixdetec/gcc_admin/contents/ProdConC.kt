/*
 * Shows one picture full-screen: onCreate inflates the data-binding layout, then init loads the
 * image, sets up the toolbar and shows a zoom hint, in that order. The picture's source comes from
 * the intent extra "Picture" and is handed to Glide, whose listener closes the activity if loading
 * fails. Memory and disk caching are both turned off, so each opening fetches the image again.
 */
package com.ixdetec.gcc_admin.contents

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.ixdetec.gcc_admin.databinding.ProdConCFragmentBinding
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.view.ActivityB
import com.ixdetec.gcc_admin.util.view.ActivityType
import com.ixdetec.gcc_admin.util.view.CustomAppBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar

class ProdConC : ActivityB() {
    /**
     * Assigned in onCreate before init runs; every helper below reads it, so none of them may be
     * called earlier.
     */
    private lateinit var binding: ProdConCFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            com.ixdetec.gcc_admin.R.layout.prod_con_c_fragment
        )
        init()
    }

    private fun init() {
        initImageView()
        initAppBar()
        showInfo()
    }

    private fun showInfo(){
        // The Korean text tells the user the photo is at original size and that spreading two
        // fingers enlarges it while pinching shrinks it.
        Func.showToast(this, "원래 크기의 사진 이미지입니다.\n두 손가락을 펼치면 사진이 커지고 오무리면 작아집니다.", Snackbar.LENGTH_SHORT)
    }

    private fun initAppBar() {
        // The instance is not kept; it is built only to configure binding.toolbarLayout with an
        // empty title and a back button.
        CustomAppBar(
            null,
            binding.toolbarLayout,
            "",
            ActivityType.BackButton,
            act = this
        )
    }

    private fun initImageView() {
        // A missing extra is logged as an empty string rather than null.
        Func.log(
            localClassName,
            "intent.getStringExtra(Global.DataName.Picture.name) ?: : ${
                intent.getStringExtra(
                    "Picture"
                ) ?: ""
            }"
        )
        // The same fallback applies here, so Glide receives an empty string as its model when the
        // extra is absent.
        Glide.with(this)
            .load(intent.getStringExtra("Picture") ?: "")
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .fitCenter()
            .listener(object : RequestListener<Drawable> {
                // Close the screen when the picture cannot be loaded
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Closes the screen on any load error; returning false still lets Glide pass
                    // the failure on to the target.
                    finish()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves Glide to put the drawable into photoView itself.
                    return false
                }

            }).into(binding.photoView)
    }
}
