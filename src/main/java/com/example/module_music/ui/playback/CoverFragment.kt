/*
 * Shows a cover image and a rotating view whose animation follows the shared player's playing
 * state. onCreateView inflates the data-binding layout into binding, which onViewCreated needs.
 * onViewCreated builds the rotation animator, subscribes to isPlaying, and loads the bundled
 * background into ivTopView. If newInstance supplied a non-empty "url", it then loads that URL
 * into the same view. onDestroyView cancels and drops the animator, so the next view builds a
 * fresh one against its own rlCover.
 */
package com.example.module_music.ui.playback

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.example.module_music.R
import com.example.module_music.databinding.ModuleMusicFragmentCoverBinding
import com.example.module_music.manager.SingleSongManager
import com.example.module_music.ui.playingbar.PlayingRotateAnimatorBuilder
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

class CoverFragment : Fragment() {
    /**
     * Built only while null and reset in onDestroyView, so each view instance gets exactly one
     * animator tied to its rlCover.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ModuleMusicFragmentCoverBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil
            .inflate(inflater, R.layout.module_music_fragment_cover, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (rotateAnimator == null) {
            rotateAnimator = PlayingRotateAnimatorBuilder.build(binding?.rlCover)
        }
        // The observer is bound to viewLifecycleOwner, so it stops with the view, before the
        // animator is cleared. If any link in the chain is null, nothing is observed and the cover
        // never rotates.
        SingleSongManager.getCtPlayManager()?.player?.playbackStatus?.isPlaying?.observe(viewLifecycleOwner
        ) { isPlaying: Boolean -> startPointerAnimation(isPlaying) }
        var resId = R.mipmap.ic_play_home_cover_bg
        val imageLoader = Picasso.get()
        if (resId == 0) {
            throw IllegalArgumentException("Resource ID must not be zero.")
        }
        val load = imageLoader.load(resId)
        // NO_CACHE skips reading Picasso's memory cache and NO_STORE skips writing to it, so the
        // image is decoded again on each load.
        load.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
        // fit() waits until ivTopView has been measured and resizes to its bounds. centerCrop then
        // fills those bounds and trims the overflow.
        load.fit()
        load.centerCrop()
        load.into(binding.ivTopView, null)

        // Picasso cancels an earlier pending request when a new one targets the same ImageView. So
        // the URL request replaces the bundled image, which is shown as the placeholder until the
        // URL image arrives.
        if (arguments != null && arguments?.containsKey(ARG_URL) == true) {
            val url: String? = arguments?.getString(ARG_URL)
            if (!TextUtils.isEmpty(url) && url != null && url.isNotEmpty()) {

                resId = R.mipmap.ic_play_home_cover_bg
                val imageLoader = Picasso.get()
                val load = imageLoader.load(url)
                if (resId == 0) {
                    throw IllegalArgumentException("Placeholder image resource invalid.")
                }
                load.placeholder(resId)
                load.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                load.fit()
                load.centerCrop()
                load.into(binding.ivTopView, null)
            }
        }
    }

    override fun onDestroyView() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        super.onDestroyView()
    }

    /**
     * A true value starts the animator on first use and resumes it after a pause. A false value
     * pauses it. For example, play, then stop, then play calls start(), pause(), then resume().
     */
    private fun startPointerAnimation(isPlaying: Boolean = true) {
        if (isPlaying) {
            rotateAnimator?.apply {
                if (!isStarted) {
                    start()
                }
                if (isPaused) {
                    resume()
                }
            }
        } else {
            rotateAnimator?.pause()
        }
    }

    companion object {
        private const val ARG_URL = "url"

        /**
         * The adapter passes an empty string when a song has no image, and then only the bundled
         * background is loaded.
         */
        fun newInstance(param: String): CoverFragment {
            val fragment = CoverFragment()
            val args = Bundle()
            args.putString(ARG_URL, param)
            fragment.arguments = args
            return fragment
        }
    }
}
