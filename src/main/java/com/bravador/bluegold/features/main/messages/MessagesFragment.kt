/*
 * Runs a chat screen: a vertical list of messages, a text field and a send button. initSettings
 * runs from onCreate, builds the adapter with the stored user id, gets ChatsViewModel and observes
 * its two result wrappers. setupUI runs from onViewCreated, wires the clicks, attaches the adapter
 * and requests the messages. A successful send clears the field and fetches the list again. Each
 * successful fetch reverses the items, hands them to the adapter and scrolls to the last one.
 */
package com.bravador.bluegold.features.main.messages

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_SEND
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentMessagesBinding
import com.bravador.bluegold.models.MessagesResponse.MessagesResponse
import com.bravador.bluegold.models.MessagesResponse.SendMessageResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.SharedPrefManager
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class MessagesFragment : ParentFragment() {
    lateinit var binding: FragmentMessagesBinding
    val TAG = "MessagesFragment"

    /**
     * SELECTING IMAGES
     * **/
    var mStorageGranted: Boolean = false
    var userImage: MultipartBody.Part? = null
    lateinit var selectedImage: Uri
    lateinit var viewModel: ChatsViewModel

    private lateinit var messagesAdapter: MessagesAdapter<MessagesResponse.Data.Item>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so initSettings may only build objects and observers and
        // must not touch binding.
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initSettings() {
        super.initSettings()
        initMessagesRv()

        // ViewModelProvider(this) ties ChatsViewModel to this fragment rather than to its view.
        viewModel = ViewModelProvider(this).get(ChatsViewModel::class.java)


        // Registering here, from onCreate, adds each observer once per fragment instance, with the
        // fragment as lifecycle owner.
        observeChatsResponse()
        observeSendMessageResponse()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding.root)
    }

    override fun setupUI(view: View) {
        super.setupUI(view)

        binding.toolbar.tvTitle.text = getString(R.string.chat)
        handelClick()
        setupMessagesRv()

        getChats()
    }


    private fun initMessagesRv() {
        // Both !! throw if there is no context or no stored user data, so this needs an attached
        // fragment and a logged-in user.
        val myId = SharedPrefManager.getUserData(context!!)!!.id
        val items = ArrayList<MessagesResponse.Data.Item>()
        messagesAdapter = MessagesAdapter<MessagesResponse.Data.Item>(
            myId,
            items
        ) { view, pos ->

        }
    }

    private fun setupMessagesRv() {
        with(binding.rvMessages) {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            adapter = messagesAdapter

        }
    }

    fun handelClick() {
        binding.ivSend.setOnClickListener {
            if (binding.etMessage.text.toString().length > 0) {
                // lifecycleScope starts on Dispatchers.Main.immediate, so sendMessage reads the
                // field's text before the next line clears it.
                sendMessage()
                binding.etMessage.setText("")

            }
        }

        binding.toolbar.ivBack.setOnClickListener { navController?.navigateUp() }
        // Returning true consumes the send action; any other action or empty text returns false
        // and gets default handling.
        binding.etMessage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == IME_ACTION_SEND && binding.etMessage.text.toString().length > 0) {
                sendMessage()
                binding.etMessage.setText("")
                true
            } else false
        }


    }

    fun getChats() {
        lifecycleScope.launch {
            // The language comes first here, while sendMessage passes the token first.
            viewModel.getMessages(
                language,
                token
            )

        }
    }


    private fun observeChatsResponse() {
        viewModel.chatsApiWrapper.observe(this) { result ->
            when (result?.status) {
                Status.Success -> {
                    hideMainLoading()
                    hideSubLoading()
                    onChatsSuccess(result.data)
                }
                Status.Failure -> {
                    hideMainLoading()
                    hideSubLoading()
                    handleErrorMsg(result.error)
                }

                // If getmPaginate returns null, the comparison is false and the load-more
                // indicator is shown.
                Status.Loading -> {
                    // Full-screen loader only for the first page, otherwise the load-more indicator
                    if (getmPaginate()?.current_page == 1)
                        showMainLoading()
                    else
                        showLoadMoreProgress()

                }
                else -> {}
            }
        }
    }


    private fun onChatsSuccess(response: MessagesResponse?) {
        hideSubLoading()
        // A null response or status makes !! throw; an empty item list leaves the adapter
        // untouched.
        if (response?.status!! && response.data.items.isNotEmpty()) {

            // This reverses the response's own list in place, so a list that arrives as [c, b, a]
            // is shown top to bottom as a, b, c.
            Collections.reverse(response.data.items)

            messagesAdapter.setItems(response.data.items)

            // With 20 items this scrolls to position 19; the non-empty check above keeps the
            // target from being -1.
            binding.rvMessages.smoothScrollToPosition(messagesAdapter.getItems().size - 1)


        }

    }

    fun sendMessage() {
        lifecycleScope.launch {
            viewModel.sendMessage(
                token,
                language,
                binding.etMessage.text.toString()
            )

        }
    }

    private fun observeSendMessageResponse() {
        viewModel.sendMessageApiWrapper.observe(this) { result ->
            when (result?.status) {
                Status.Success -> {
                    hideMainLoading()
                    hideSubLoading()
                    onSendMessageSuccess(result.data)
                }
                Status.Failure -> {
                    hideMainLoading()
                    hideSubLoading()
                    handleErrorMsg(result.error)
                }
                else -> {}
            }
        }
    }

    private fun onSendMessageSuccess(response: SendMessageResponse?) {
        hideSubLoading()
        // As in onChatsSuccess, a null response or status throws here.
        if (response?.status!!) {

            binding.etMessage.setText("")
            // The whole list is fetched again after each send, so the new message appears only
            // once that fetch succeeds.
            getChats()
        }

    }

}
