/*
 * Shows image entries from the multimedia endpoint in a two-column grid. onCreate calls
 * initSettings, which gets the view model, subscribes to its response wrapper and builds the
 * adapter. The adapter therefore exists before onViewCreated attaches it to the recycler view and
 * sends the "image" request. The wrapper's status drives the sub-loading indicator: loading shows
 * it, and failure or success hides it. A successful response either fills the adapter or shows its
 * message in a toast.
 */
package com.bravador.bluegold.features.main.more.multiMedia.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bravador.bluegold.databinding.FragmentImagesBinding
import com.bravador.bluegold.features.main.more.multiMedia.MultiMediaAdapter
import com.bravador.bluegold.features.main.more.multiMedia.MultiMediaViewModel
import com.bravador.bluegold.models.MultiMediaResponse.MultimediaResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import kotlinx.coroutines.launch

class ImagesFragment : ParentFragment() {

    private lateinit var binding: FragmentImagesBinding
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
        binding = FragmentImagesBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun initSettings() {
        super.initSettings()

        // Scoped to this fragment, so the view model lives as long as the fragment rather than its
        // view.
        viewModel = ViewModelProvider(this).get(MultiMediaViewModel::class.java)
        // Uses the fragment as lifecycle owner and is registered once from onCreate, so recreating
        // the view adds no second observer.
        observeGetMediaResponse()
        initImagesRv()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        handelClick()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        setupImagesRv()
        // Runs on every view creation, so coming back to this screen fetches the list again.
        getMedia()

    }

    private fun setupImagesRv() {
        binding.rvImages.apply {
            layoutManager = GridLayoutManager(context, 2)
            setHasFixedSize(true)
            adapter = multiMediaAdapter
        }

    }

    private fun initImagesRv() {
        multiMediaAdapter = MultiMediaAdapter() { view, position ->
            onImagesItemClick(view, position)
        }
    }

    private fun onImagesItemClick(view: View, position: Int) {

        when (view.id) {


        }
    }

    fun getMedia() {

        lifecycleScope.launch {
            // "image" selects the media type; language and token come from ParentFragment.
            viewModel.getMultimedia(language, token, "image")
        }


    }


    private fun observeGetMediaResponse() {

        viewModel.multimediaApiWrapper.observe(this, Observer {

            // A null wrapper or status falls to the empty else branch and changes nothing.
            when (it?.status) {
                Status.Loading ->
                    showSubLoading()

                Status.Failure -> {
                    hideSubLoading()
                    handleErrorMsg(it.error)
                }
                Status.Success -> {

                    onGetMediaSuccess(it.data)
                }
                else -> {}
            }


        })
    }


    private fun onGetMediaSuccess(response: MultimediaResponse?) {
        hideSubLoading()

        // A response whose status is false, or no response at all, ends in the toast; with no
        // response the toast text is null.
        if (response != null && response.status) {
            multiMediaAdapter.setItems(response.data as ArrayList<MultimediaResponse.Data>)

        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()

        }


    }


    fun handelClick() {

    }


}
