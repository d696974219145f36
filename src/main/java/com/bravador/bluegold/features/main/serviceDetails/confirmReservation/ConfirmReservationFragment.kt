/*
 * Shows a summary of a booked service and appointment, lets the user change the number of people,
 * apply a percentage coupon, pick cash or electronic payment, and submit the reservation through
 * ConfirmReservationViewModel. drawData reads the service and appointment from the fragment
 * arguments and sets price and netTotal. A successful coupon check lowers netTotal, and netTotal
 * is the amount later given to MFSDK for payment. Both LiveData observers are registered once in
 * onCreate. After the reservation or payment succeeds, a confirmation dialog shows for two seconds
 * before MainActivity is restarted.
 */
package com.bravador.bluegold.features.main.serviceDetails.confirmReservation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.PaymentMethod
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.utils.MFCountry
import com.cybefen.sdk.utils.MFEnvironment
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDK
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentConfirmReservationBinding
import com.bravador.bluegold.features.main.MainActivity
import com.bravador.bluegold.models.ConfirmReservationResponse.ConfirmReservationResponse
import com.bravador.bluegold.models.CouopnResponse.CouopnResponse
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.SharedPrefManager
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch
import java.util.Locale

class ConfirmReservationFragment : ParentFragment() {
    private lateinit var binding: FragmentConfirmReservationBinding
    /**
     * Filled by the initiatePayment callback and shared by reference with CartPymentMethodAdapter,
     * so it must exist before that callback runs.
     */
    private var paymentMethodsList: ArrayList<PaymentMethod>? = null
    private  var cartPymentMethodAdapter: CartPymentMethodAdapter?=null
    private var checkedList: ArrayList<Boolean>? = null
    private var servicesAdapter: ServiceAdapter? = null
    lateinit var viewModel: ConfirmReservationViewModel
    /**
     * Either "cash" or "electronic"; the two payment tabs set it, and the complete-reservation
     * button branches on it.
     */
    var paymentMethod:String="cash"
    /**
     * Unit price after any service discount, set in drawData; the coupon math reads it with !!, so
     * drawData must run first.
     */
    var price:Double?=null
    /**
     * Sent with the reservation request; the price fields are computed without it.
     */
    var numberOfPeopel:Int=0
    /**
     * Price minus any coupon discount; this is the amount passed to every MFSDK request.
     */
    var netTotal:Double=0.0
    var service: HomeResponse.Data.Service?=null
    var appointment:HomeResponse.Data.Service.Appointment?=null
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConfirmReservationBinding.inflate(inflater, container, false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the lists are created before setupMyFatroh, whose callback appends to
        // them, and drawData sets netTotal before initiatePayment reads it.
        setupUI(view)
        paymentMethodsList = ArrayList()
        checkedList = ArrayList()
        handelClick()
        drawData()
        setupMyFatroh()
    }
    override fun initSettings() {
        super.initSettings()
        // The ViewModel is scoped to this fragment, so its LiveData survives configuration changes
        // while the fragment is kept.
        viewModel=ViewModelProvider(this)[ConfirmReservationViewModel::class.java]
        observeConfirmReservationResponse()
        observeCheckCopounResponse()
    }

    fun handelClick(){

        binding.toolbar.ivBack.setOnClickListener {
            navController?.navigateUp()
        }
        binding.ivPlus.setOnClickListener {
            numberOfPeopel++
            binding.tvNumber.text=numberOfPeopel.toString()
        }
        binding.ivMinus.setOnClickListener {
            // Keeps the count from going below zero; the label is refreshed either way.
            if (  numberOfPeopel>0)
                numberOfPeopel--
            binding.tvNumber.text=numberOfPeopel.toString()
        }
        binding.tvCancel.setOnClickListener {
            navController?.navigateUp()
        }
        binding.tvApply.setOnClickListener {
            // An empty code only shows a field error and makes no request.
            if (binding.etCopoun.text.length ==0){
                binding.etCopoun.error=getString(R.string.enterCopoun)
            }else{
                checkCopoun()
            }


        }
        binding.tvPaymentType2.setOnClickListener {
            // Selecting cash hides the payment method list; the electronic tab below shows it
            // again.
            binding.tvPaymentType2.setTextColor(Color.parseColor("#C38CA3"))
            binding.tvPaymentType.setTextColor(Color.parseColor("#949494"))
            binding.rvPaymentMethods.visibility=View.GONE
            paymentMethod="cash"
        }
        binding.tvPaymentType.setOnClickListener {
            binding.tvPaymentType.setTextColor(Color.parseColor("#C38CA3"))
            binding.tvPaymentType2.setTextColor(Color.parseColor("#949494"))
            binding.rvPaymentMethods.visibility=View.VISIBLE
            paymentMethod="electronic"
        }
        binding.tvCompleteReservation.setOnClickListener {
            if (paymentMethod=="cash"){
                confirmReservation("cash")
            }else{
                // A shared id of 0 on CartPymentMethodAdapter is treated as no method chosen.
                if (CartPymentMethodAdapter.id==0){
                    Toast.makeText(requireContext(),getString(R.string.mustChoosePaymentMethod), Toast.LENGTH_LONG).show()
                }else{
                    // Both SDK calls start together; the reservation is confirmed as "electronic"
                    // only from sendPayment's success callback, while executePayment's success
                    // shows the dialog and leaves the screen.
                    executePayment()
                    sendPayment()
                }
            }
        }
    }
    private fun openDialog(c: Context) {
        val factory = c.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val deleteDialogView = factory.inflate(R.layout.dailog_complete_reservation, null)
        // The dialog is kept in a field so the delayed callback can dismiss it later.
        dialog = Dialog(c, R.style.NewDialog1)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.button_white_oval_background)
        dialog!!.setContentView(deleteDialogView)
        dialog!!.setCancelable(true)
        dialog!!.show()

    }
    fun openMain(){
        // Starts a new MainActivity and finishes the current host activity, so Back does not
        // return to this screen.
        val intent= Intent(activity, MainActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }
    fun drawData(){
        service=arguments?.getSerializable("service") as HomeResponse.Data.Service?
        appointment= arguments?.getSerializable("appointment") as HomeResponse.Data.Service.Appointment?
        binding.tvServiceTitle.setText(service?.name)
        // This compares the exact string "0.00", so any other text, such as "0", takes the
        // discounted branch and reads price_after_discount.
        if (service?.discount!="0.00"){
            binding.tvPrice.setText(service?.price_after_discount)
            binding.tvPriceBeforeDiscount.setText(service?.price)
            price=service?.price_after_discount?.toDouble()

        }else{
            binding.tvPrice.setText(service?.price)
            price=service?.price?.toDouble()

            binding.tvPriceBeforeDiscount.visibility=View.GONE

        }
        Picasso.get().load((service?.image)).into(binding.ivService)
        binding.tvNumber.text=arguments?.getInt("numOfPeopel").toString()
        // getInt gives 0 when the key is absent; the !! throws only if the fragment has no
        // arguments at all.
        numberOfPeopel=arguments?.getInt("numOfPeopel")!!
        binding.tvServiceTime.setText(appointment?.day_date+"\n "+appointment?.from+" - "+appointment?.to)
        binding.tvTotal.setText(price.toString())
        binding.tvCopoun.setText("0")
        binding.tvNetTotal.setText(price.toString())
        // Throws if no price was found, for example when the service argument is missing.
        netTotal=price!!


    }
    private fun initPaymentMethods() {
        // The adapter receives the same list instances that initiatePayment filled, not copies.
        cartPymentMethodAdapter = CartPymentMethodAdapter(paymentMethodsList!!, checkedList!!, requireContext())
    }
    private fun setupPaymentMethods() {
        binding.rvPaymentMethods.apply {
            layoutManager =
                LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = cartPymentMethodAdapter
        }
    }

    fun confirmReservation(paymentWay: String){
        lifecycleScope.launch {
            // Missing ids come back as 0 from getInt and are sent as is.
            val serviceId=arguments?.getInt("serviceId")!!
            val appointmentId=arguments?.getInt("appointmentId")!!
            // The coupon text is read from the field at submit time, so it is sent even if it was
            // never checked.
            viewModel.confirmReservation(language,token,serviceId,numberOfPeopel,appointmentId,paymentWay,binding.etCopoun.text.toString())
        }
    }
    private fun observeConfirmReservationResponse(){
        // Registered in onCreate with the fragment as owner, so updates arrive only while the
        // fragment is at least started, after the binding exists.
        viewModel.confirmReservationApiWrapper.observe(this) {
            when (it?.status) {
                Status.Loading -> showSubLoading()
                Status.Success -> onConfirmReservationSuccess(it.data)

                Status.Failure -> {
                    hideSubLoading()
                    // Returns handleErrorMsg's result from the lambda, which ends this emission.
                    return@observe handleErrorMsg(it.error)
                }
                else -> {}
            }

        }
    }
    private fun onConfirmReservationSuccess(data: ConfirmReservationResponse?) {
        hideSubLoading()
        if (data!=null && data.status) {
            // data.status is the server's own success flag; a false status shows its msg instead.
            openDialog(this.requireContext())
            val handler = Handler(Looper.getMainLooper())
            // Waits 2000 ms on the main thread before closing the dialog and restarting
            // MainActivity.
            handler.postDelayed({
                dialog?.dismiss()
                openMain()
            }, 2000)
        }else{
            Toast.makeText(context,data?.msg, Toast.LENGTH_LONG).show()
        }

    }
    fun checkCopoun(){
        lifecycleScope.launch {
            val copoun=binding.etCopoun.text.toString()
            viewModel.checkCopoun(language,token,copoun)
        }
    }
    private fun observeCheckCopounResponse(){
        viewModel.checkCopounApiWrapper.observe(this) {
            when (it?.status) {
                Status.Loading -> showSubLoading()
                Status.Success -> onCheckCopounSuccess(it.data)

                Status.Failure -> {
                    hideSubLoading()
                    return@observe handleErrorMsg(it.error)
                }
                else -> {}
            }

        }
    }
    private fun onCheckCopounSuccess(data: CouopnResponse?) {
        hideSubLoading()
        if (data!=null && data.status) {
            // Discount is a percentage of the unit price: with price 200 and discount "15", the
            // coupon shows "30.00" and the net total "170.00"; Locale.ENGLISH keeps the decimal
            // point regardless of device locale.
            binding.tvCopoun.text=String.format(Locale.ENGLISH,"%.2f", (price!! * data.data.discount.toDouble()/100))
            binding.tvNetTotal.text=String.format(Locale.ENGLISH,"%.2f",  price!!-(price!! * data.data.discount.toDouble()/100))
            netTotal=price!!-(price!! * data.data.discount.toDouble()/100)
            // Locking the field keeps the checked code as the one sent with confirmReservation.
            binding.etCopoun.isEnabled=false
        }else{
            Toast.makeText(context,data?.msg, Toast.LENGTH_LONG).show()
        }

    }


    fun setupMyFatroh(){
        // Must run before any other MFSDK call; it selects the Saudi Arabia country setting and
        // the LIVE environment.
        MFSDK.init("YOUR_CYBEFEN_API_KEY", MFCountry.SAUDI_ARABIA, MFEnvironment.LIVE)

        MFSDK.setUpActionBar("CybeFen Payment", R.color.colorPrimary, R.color.colorPrimary, true)

        initiatePayment()

    }
    fun initiatePayment() {

        // Uses netTotal at view creation, which is the pre-coupon price, since no coupon can be
        // applied yet.
        val request = MFInitiatePaymentRequest(netTotal, "SAR")
        MFSDK.initiatePayment(request, "ar") { result ->
            if (result is MFResult.Success) {
                // The !! throws if the success response carries no paymentMethods list.
                for (i in result.response?.paymentMethods?.indices!!) {
                    // payment methods with id 11 and 13 are not offered
                    if (result.response?.paymentMethods?.get(i)?.paymentMethodId == 11 || result.response?.paymentMethods?.get(i)?.paymentMethodId == 13   ) {
                    } else {
                        paymentMethodsList?.add(result.response?.paymentMethods!![i])
                    }

                }
                // Adds one false per method in the response, counting the skipped ids 11 and 13,
                // so this list can be longer than paymentMethodsList.
                for (i in result.response?.paymentMethods?.indices!!) {
                    checkedList?.add(false)

                }
                // The adapter must be built before setupPaymentMethods attaches it to the
                // RecyclerView.
                initPaymentMethods()
                setupPaymentMethods()

                Log.d(
                    "CartActivity",
                    "Response: " + Gson().toJson(result.response)
                )
            } else if (result is MFResult.Fail) {
                Log.d("CartActivity", "Error: " + Gson().toJson(result.error))
            }

        }
    }
    fun executePayment() {

        // Charges the selected method id for netTotal, which includes any applied coupon.
        val request = MFExecutePaymentRequest(CartPymentMethodAdapter.id, netTotal)
        Log.e("sumTotal", netTotal.toString())
        MFSDK.executePayment(
            requireActivity(),
            request,
            "ar"
        ) { invoiceId, result ->
            if (result is MFResult.Success) {
                // Same success path as a confirmed reservation: dialog for two seconds, then
                // MainActivity.
                openDialog(this.requireContext())
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    dialog?.dismiss()
                    openMain()
                }, 2000)
                Log.d(
                    "CartActivity",
                    "Response: " + Gson().toJson(result.response)
                )
            } else if (result is MFResult.Fail) {
                Log.d("CartActivity", "Error: " + Gson().toJson(result.error))
            }
            // Logged for both results, including failures.
            Log.d("CartActivity", "invoiceId: $invoiceId")
        }
    }
    fun sendPayment() {

        // Uses the stored user's name, which may be null if no user data is saved.
        val request =
            MFSendPaymentRequest(netTotal, SharedPrefManager.getUserData(requireContext())?.name,"lnk")
        MFSDK.sendPayment(request, "ar") { result ->
            if (result is MFResult.Success) {

                Log.d(
                    "CartActivity",
                    "Response:sendPayment " + Gson().toJson(result.response)
                )
                confirmReservation("electronic")

            } else if (result is MFResult.Fail) {
                Log.d("CartActivity", "Error: " + Gson().toJson(result.error))
            }

        }
    }

}
