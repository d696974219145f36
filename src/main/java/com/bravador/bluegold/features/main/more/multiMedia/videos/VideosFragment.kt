/*
 * Lists video entries from the multimedia endpoint in a two-column grid and plays a tapped one in
 * a dialog holding an embedded YouTube player. initSettings runs from onCreate: it builds the
 * adapter with a click callback, gets the view model and subscribes to its response wrapper.
 * onViewCreated then attaches the adapter and sends the "video" request. Loading, failure and
 * success drive the sub-loading indicator in the same way as the image list. A tap on an item's
 * container view takes a video id from its link and opens the player dialog. Closing that dialog,
 * whether by the user or by onDestroyView, releases the player.
 */
package com.bravador.bluegold.features.main.more.multiMedia.videos

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentVideosBinding
import com.bravador.bluegold.features.main.more.multiMedia.MultiMediaAdapter
import com.bravador.bluegold.features.main.more.multiMedia.MultiMediaViewModel
import com.bravador.bluegold.models.MultiMediaResponse.MultimediaResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.launch

class VideosFragment : ParentFragment() {

    private lateinit var binding: FragmentVideosBinding
    lateinit var viewModel: MultiMediaViewModel
    lateinit var multiMediaAdapter: MultiMediaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideosBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun initSettings() {
        super.initSettings()

        // Must run before setupVideosRv, which assigns this lateinit adapter to the recycler view.
        initVideosRv()
        viewModel = ViewModelProvider(this).get(MultiMediaViewModel::class.java)
        observeGetMediaResponse()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        handelClick()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        setupVideosRv()

        getMedia()

    }


    private fun setupVideosRv() {
        binding.rvVideos.apply {
            layoutManager = GridLayoutManager(this.context, 2)
            setHasFixedSize(true)
            adapter = multiMediaAdapter

        }

    }


    private fun initVideosRv() {
        multiMediaAdapter = MultiMediaAdapter() { view, position ->
            onVideosItemClick(view, position)
        }
    }

    private fun onVideosItemClick(view: View, position: Int) {

        // Only clicks on the view with id R.id.container are handled; any other id does nothing.
        when (view.id) {
            R.id.container -> {
                // the video id follows the "=" in the link
                val sub = multiMediaAdapter.getItems()[position].video_link.split("=").toTypedArray()

                // A link such as "...watch?v=abc" splits into two parts, and "abc" is what reaches
                // the player.
                openYoutubePlayer(sub[1])

            }

        }
    }

    fun getMedia() {

        lifecycleScope.launch {
            // Same request path as the image list, with "video" as the media type.
            viewModel.getMultimedia(language, token, "video")
        }


    }


    private fun observeGetMediaResponse() {

        viewModel.multimediaApiWrapper.observe(this, Observer {

            when (it?.status) {
                Status.Loading ->
                    showSubLoading()


                Status.Failure -> {
                    hideSubLoading()
                    handleErrorMsg(it.error)
                }
                Status.Success -> {

                    // The loading indicator is hidden inside onGetMediaSuccess rather than in this
                    // branch.
                    onGetMediaSuccess(it.data)
                }
                else -> {}
            }


        })
    }


    private fun onGetMediaSuccess(response: MultimediaResponse?) {
        hideSubLoading()

        if (response != null && response.status) {
            multiMediaAdapter.setItems(response.data as ArrayList<MultimediaResponse.Data>)

        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()

        }


    }

    /**
     * Holds the most recently opened player dialog so onDestroyView can dismiss it; each call to
     * openYoutubePlayer replaces it.
     */
    private var dialogYoutubePlayer: Dialog? = null

    @SuppressLint("InflateParams")
    fun openYoutubePlayer(videoId: String) {
        val inflater: LayoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent because the dialog becomes its container through
        // setContentView.
        val view = inflater.inflate(R.layout.dailog_play_video, null)
        dialogYoutubePlayer = Dialog(context!!, R.style.NewDialog1)

        dialogYoutubePlayer!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogYoutubePlayer!!.window
            ?.setBackgroundDrawableResource(R.drawable.button_white_oval_background)
        dialogYoutubePlayer!!.setContentView(view)



        val youTubePlayerView: YouTubePlayerView = view.findViewById(R.id.youtube_player_view)

        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {

            // The video loads only once the player reports that it is ready, and it starts at 0
            // seconds.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })


        // Both the back press and a tap outside dismiss the player, which releases its web view.
        dialogYoutubePlayer!!.setCanceledOnTouchOutside(true)
        dialogYoutubePlayer!!.setCancelable(true)
        // Tying release to dismissal means the player is freed however the dialog closes.
        dialogYoutubePlayer!!.setOnDismissListener { youTubePlayerView.release() }


        dialogYoutubePlayer!!.show()

    }

    /**
     * Dismissing here fires the dismiss listener set in openYoutubePlayer, so the player is
     * released too.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The player's window goes with the screen.
        dialogYoutubePlayer?.dismiss()
    }


    fun handelClick() {

    }


}
