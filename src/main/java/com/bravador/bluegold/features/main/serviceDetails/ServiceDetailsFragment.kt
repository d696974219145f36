/*
 * Shows one service handed in through the fragment arguments and lets the user book it: a photo
 * slider, a two-column grid of time slots, a people counter and a reserve button. onCreate calls
 * initSettings, which builds both adapters before any view exists. onViewCreated then attaches
 * them to the inflated views, wires the click listeners and fills everything in drawService. The
 * fields hold state shared by these steps: the slot lists, the chosen appointment and the people
 * count. The reserve button reads that state and passes it on to the confirmation destination.
 */
package com.bravador.bluegold.features.main.serviceDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentServiceDetailsBinding
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.bravador.bluegold.utils.ParentFragment

class ServiceDetailsFragment : ParentFragment() {

    private lateinit var binding: FragmentServiceDetailsBinding
    lateinit var cardServiceSlider: CardServiceSlider
    private lateinit var availbleTimesAdapter: AvailbleTimesAdapter
    val photoList = ArrayList<String>()
    val timesList = ArrayList<HomeResponse.Data.Service.Appointment>()
    /**
     * Zero means no slot is chosen; the reserve handler tests for it before navigating.
     */
    var appointmentId = 0
    /**
     * This is a fragment field, so it keeps its value when the view is rebuilt, and drawService
     * shows it again.
     */
    var numberOfPeopel = 0
    var appointment: HomeResponse.Data.Service.Appointment? = null
    var service: HomeResponse.Data.Service? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentServiceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs from onCreate, before onCreateView has set binding, so it only builds adapters and must
     * not touch views.
     */
    override fun initSettings() {
        super.initSettings()
        initTimesRv()
        initCardSliderAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        handelClick()
        drawService()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        setupTimesRv()
        setupCardSliderAdapter()
    }

    private fun initCardSliderAdapter() {

        // Both values passed to the click callback are ignored, so tapping a photo does nothing.
        cardServiceSlider = CardServiceSlider(ArrayList()) { _, _ ->

        }

    }

    private fun setupCardSliderAdapter() {
        binding.cardSliderViewPager.adapter = cardServiceSlider
    }


    /**
     * Two columns per row, so for example five slots fill three rows.
     */
    private fun setupTimesRv() {
        binding.rvTimes.apply {
            layoutManager = GridLayoutManager(context, 2)
            setHasFixedSize(true)
            adapter = availbleTimesAdapter
        }
    }

    private fun initTimesRv() {
        availbleTimesAdapter = AvailbleTimesAdapter { view, position ->

            onAvailbleTimeItemClick(view, position)
        }
    }

    private fun onAvailbleTimeItemClick(view: View, position: Int) {

        // Only taps on the slot's relativeTime view count. setItemsUnChecked runs first, then the
        // tapped item's flag is flipped and the whole grid is redrawn.
        if (view.id == R.id.relativeTime) {
            availbleTimesAdapter.setItemsUnChecked(timesList, position)
            availbleTimesAdapter.getItems()[position].checked =
                !availbleTimesAdapter.getItems()[position].checked
            availbleTimesAdapter.notifyDataSetChanged()
        }
    }

    fun handelClick() {
        binding.ivBack.setOnClickListener {
            getNavController()?.navigateUp()
        }
        binding.ivPlus.setOnClickListener {
            numberOfPeopel++
            binding.tvNumber.text = numberOfPeopel.toString()
        }
        binding.ivMinus.setOnClickListener {
            // The count cannot drop below zero; pressing minus at 0 leaves it at 0 and only
            // rewrites the same text.
            if (numberOfPeopel > 0)
                numberOfPeopel--
            binding.tvNumber.text = numberOfPeopel.toString()
        }
        binding.btnReserve.setOnClickListener {
            // The first checked time slot is the selected appointment; with none, appointmentId
            // is 0 again.
            appointmentId = 0
            for (i in 0 until availbleTimesAdapter.getItems().size) {
                if (availbleTimesAdapter.getItems()[i].checked) {
                    appointmentId =
                        availbleTimesAdapter.getItems()[i].id
                    appointment =
                        availbleTimesAdapter.getItems()[i]
                    break
                }
            }

            if (appointmentId == 0)
                Toast.makeText(context!!, getString(R.string.youMustChooseTime), Toast.LENGTH_LONG).show()
            else if (numberOfPeopel == 0)
                Toast.makeText(context!!, getString(R.string.youMustEnterNumOfPeopel), Toast.LENGTH_LONG)
                    .show()
            else {
                // Reached only with a checked slot and at least one person. The service and
                // appointment objects go in as Serializable, alongside the plain int values.
                val bundle = Bundle()
                bundle.putInt("appointmentId", appointmentId)
                bundle.putInt("numOfPeopel", numberOfPeopel)
                bundle.putInt("serviceId", service?.id!!)
                bundle.putSerializable("service", service)
                bundle.putSerializable("appointment", appointment)
                getNavController()?.navigate(
                    R.id.action_serviceDetailsFragment_to_confirmReservationFragment,
                    bundle
                )
            }

        }
    }

    fun drawService() {
        // Uses the same "service" key that the reserve handler writes when it forwards the
        // service.
        service = arguments?.getSerializable("service") as HomeResponse.Data.Service?
        photoList.clear()
        timesList.clear()
        // Copies each photo's image string in order, so three photos give three slider pages.
        for (i in 0 until service?.photos?.size!!) {
            photoList.add(service?.photos!![i].image)
        }
        timesList.addAll(service?.appointments!!)
        cardServiceSlider.setCardsList(photoList)
        binding.tvTitle.text = service!!.name
        binding.tvNumber.text = numberOfPeopel.toString()
        // Show the discounted price only when a discount applies
        if (service?.discount != "0.00") {
            // For example, with a discount of "10.00" the main label shows price_after_discount
            // and the second label shows the full price.
            binding.tvPrice.text = service?.price_after_discount
            binding.tvPriceBeforeDiscount.text = service?.price
        } else {
            binding.tvPrice.text = service?.price

            // Without a discount the second price label is removed from the layout entirely.
            binding.tvPriceBeforeDiscount.visibility = View.GONE
        }

        binding.tvDetails.text = service?.description
        binding.tvTerms.text = service?.terms
        // Hands the service's own appointment list to the adapter; the reserve handler and the
        // slot-tap handler both read the checked flags from that list.
        availbleTimesAdapter.setItems(service?.appointments as ArrayList<HomeResponse.Data.Service.Appointment>)

    }
}
