/*
 * Shows one reservation taken from the fragment arguments and lets the user cancel it. onCreate
 * builds the view model, starts observing the cancel result and creates the services adapter
 * before any view exists. onViewCreated then fills the texts from the argument, gives the adapter
 * the single service and attaches it to the list. Cancelling goes from the button through a
 * confirmation dialog to the view model. The observed result either returns to the previous screen
 * or shows the server message.
 */
package com.bravador.bluegold.features.main.orders.orderDetails

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentOrderDetailsBinding
import com.bravador.bluegold.features.main.orders.OrdersViewModel
import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.models.OrdersResponse.OrdersResponse.Data.Item
import com.bravador.bluegold.models.OrdersResponse.OrdersResponse.Data.Item.Service
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment

import kotlinx.coroutines.launch

class OrderDetailsFragment : ParentFragment() {
    private lateinit var binding : FragmentOrderDetailsBinding
     /**
      * Set in getOrderDetails from the "order" argument; the dialog's Yes reads its id, so it must
      * be filled before the dialog is used.
      */
     var order : Item? = null
    /**
     * Replaced by a new Dialog each time openDialog runs.
     */
    private var dialog: Dialog? = null
    private lateinit var servicesAdapter: ServicesOrderDetailsAdapter

lateinit var viewModel: OrdersViewModel

    /**
     * Order matters: both run before onCreateView, so the view model, observer and adapter already
     * exist when onViewCreated uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
        initServiceRv()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        // setupUI has already given the adapter its item through getOrderDetails; attaching the
        // adapter here makes that item show.
        setupServicesRv()
        handelClick()
    }
    override fun initSettings() {
        super.initSettings()
        // Scoped to this fragment, so the cancel state lives as long as this screen instance.
        viewModel = ViewModelProvider(this)[OrdersViewModel::class.java]
        observeCancelOrderResponse()

    }
    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.toolbar.tvTitle.text = getString(R.string.reservationDetails)
        handelClick()
        getOrderDetails()
    }



    private fun setupServicesRv() {
        binding.apply {
            rvServices.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = servicesAdapter
            }
        }
    }

    private fun initServiceRv() {
        servicesAdapter = ServicesOrderDetailsAdapter(mItemClickListener = { view: View, position: Int ->
            onServiceItemClick(view, position)
        })
    }

    private fun onServiceItemClick(view: View, position: Int) {
        when (view.id) {

        }
    }

    fun handelClick() {
        binding.btnCancel.setOnClickListener {
            openDialog(context!!)
        }

        binding.toolbar.ivBack.setOnClickListener {
            navController?.navigateUp()
        }
    }



    fun getOrderDetails(){
        // Needs an Item stored as Serializable under "order". If it is missing, the texts below
        // read "null" and the service line throws.
        order = arguments?.getSerializable("order") as Item?
        binding.tvReservationNumber.text = order?.id.toString()
        binding.tvReservationDate.text = order?.created_at
        binding.tvReservationNumberOfPeopel.text = order?.no_of_persons
        // Each amount is the raw field followed by the R.string.sr text.
        binding.tvTotal.text = "${order?.price} ${getString(R.string.sr)}"
        binding.tvCopoun.text = "${order?.discount} ${getString(R.string.sr)}"
        binding.tvTaxs.text = "${order?.tax} ${getString(R.string.sr)}"
        binding.tvNetTotal.text = "${order?.total} ${getString(R.string.sr)}"
        val list = ArrayList<Service>()
        // The adapter takes a list, so the order's one service is wrapped in one; a null order or
        // service throws here.
        list.add(order?.service!!)
        servicesAdapter.setItems(list)
    }

    private fun openDialog(
        c: Context,
    ) {
        //instantiate the dialog with the custom Theme
        val inflater: LayoutInflater = c.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because the Dialog takes the view through setContentView.
        val layout: View = inflater.inflate(R.layout.dailog_confirm_cancel_reservation, null)
        dialog = Dialog(c,R.style.NewDialog1)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawableResource(R.drawable.button_white_oval_background);
        dialog?.setContentView(layout)
        // Looked up only after setContentView; the casts fail if the layout lacks these ids.
        val tvYes: TextView = dialog?.findViewById<View>(R.id.tvYes) as TextView
        val tvNo: TextView = dialog?.findViewById<View>(R.id.tvNo) as TextView
        // Yes closes the dialog and starts the request. The outcome arrives through
        // observeCancelOrderResponse, which leaves the screen on success.
        tvYes.setOnClickListener {
           dialog?.dismiss()
           cancelOrder(order?.id!!)
        }

        tvNo.setOnClickListener {
            dialog?.dismiss()
        }

        // Back press closes the dialog the same way as No, without starting a request.
        dialog?.setCancelable(true)
        dialog?.show()
    }

    fun cancelOrder(id : Int){
        lifecycleScope.launch {
            // Runs in the fragment's lifecycle scope, so the launch ends if the fragment is
            // destroyed first.
            viewModel.cancelOrder(language, token, id)
        }
    }

    private fun observeCancelOrderResponse() {
        // Registered once in onCreate with the fragment, not its view, as owner, so it does not
        // pile up when the view is rebuilt.
        viewModel.cancelOrderApiWrapper.observe(this) { wrapper ->
            wrapper?.let {
                // Loading shows the small spinner, and Failure and Success both hide it. Success
                // hides it inside onCancelOrdersSuccess.
                when (wrapper.status) {
                    Status.Loading -> {
                        showSubLoading()
                    }

                    Status.Failure -> {
                        hideSubLoading()
                        handleErrorMsg(wrapper.error)
                    }

                    Status.Success -> {
                        onCancelOrdersSuccess(wrapper.data)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onCancelOrdersSuccess(response: GeneralResponse?) {
        hideSubLoading()
        // A Success wrapper is not enough. Only status true leaves the screen; otherwise the
        // response msg is toasted and the user stays.
        if (response?.status == true){
             navController?.navigateUp()
        }else{
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }
    }
}
