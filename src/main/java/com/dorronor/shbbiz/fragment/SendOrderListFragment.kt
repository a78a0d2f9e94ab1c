/*
 * Shows a title bar above three order lists held in a ViewPager. Each list is a ThirdOrderFragment
 * built with a different list constant. Tapping one of three text tabs moves the pager through
 * onViewClick. Every page change, whether from a tap or a swipe, then runs onPageSelected, which
 * shows the indicator image for the new page and hides the other two. An add button opens
 * CreateNewOrderActivity for a result, and on RESULT_OK the fragment moves to the second page by
 * simulating a tap on that page's tab.
 */
package com.dorronor.shbbiz.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.activity.CreateNewOrderActivity
import com.dorronor.shbbiz.adapter.OrderFragmentAdapter

class SendOrderListFragment : BaseFragment() {


    /**
     * Only forwards to the base class; nothing here depends on the view, which does not exist yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_send_order_list, container, false)
    }

    /**
     * initView runs here rather than in onCreate because every step calls requireView(), which
     * throws until the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.title_back).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.title_name).setText(R.string.发单列表)
        requireView().findViewById<TextView>(R.id.tvWaiteReceive).setOnClickListener {
            onViewClick(it)
        }
        requireView().findViewById<TextView>(R.id.tvWaiteDelivery).setOnClickListener {
            onViewClick(it)
        }
        requireView().findViewById<TextView>(R.id.tvComplete).setOnClickListener {
            onViewClick(it)
        }
        // The order of this list fixes the page indexes: 0 is LIST_ORDER_WAITE_RECEIVE, 1 is
        // LIST_ORDER_WAITE_DELIVERY and 2 is LIST_ORDER_COMPLETE. onViewClick and onPageSelected
        // both hard-code these indexes, so any reordering must be mirrored there.
        val list = arrayListOf<Fragment>(
            ThirdOrderFragment.newInstance(ThirdOrderFragment.LIST_ORDER_WAITE_RECEIVE),
            ThirdOrderFragment.newInstance(ThirdOrderFragment.LIST_ORDER_WAITE_DELIVERY),
            ThirdOrderFragment.newInstance(ThirdOrderFragment.LIST_ORDER_COMPLETE)
        )
        // childFragmentManager makes the three list fragments children of this fragment, so their
        // lifecycle follows this one rather than the hosting activity.
        val adapter = OrderFragmentAdapter(childFragmentManager, list)
        // With only three pages, a limit of 3 keeps every page alive next to any current one, so
        // switching tabs never destroys and rebuilds a list.
        requireView().findViewById<ViewPager>(R.id.vpList).offscreenPageLimit = 3
        requireView().findViewById<ViewPager>(R.id.vpList).adapter = adapter
        requireView().findViewById<ViewPager>(R.id.vpList)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Each index shows exactly one of the three indicator images. An index outside 0
                // to 2 matches no branch and leaves the images as they were.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            requireView().findViewById<ImageView>(R.id.ivWaiteReceive).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivWaiteDelivery).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivComplete).visibility =
                                View.GONE
                        }
                        1 -> {
                            requireView().findViewById<ImageView>(R.id.ivWaiteReceive).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivWaiteDelivery).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivComplete).visibility =
                                View.GONE
                        }
                        2 -> {
                            requireView().findViewById<ImageView>(R.id.ivWaiteReceive).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivWaiteDelivery).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivComplete).visibility =
                                View.VISIBLE
                        }
                    }
                }

            })
        requireView().findViewById<ImageView>(R.id.ivAddOrder).setOnClickListener {
            // The request code lets onActivityResult tell this launch apart from any other result
            // delivered to the fragment.
            startActivityForResult(Intent(context!!, CreateNewOrderActivity::class.java), REQUEST_CODE_CREATE_ORDER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       super.onActivityResult(requestCode, resultCode, data)
       // Both checks must pass, so a cancelled creation or a result for another request code
       // leaves the current page unchanged.
       if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CREATE_ORDER) {
            // performClick runs the same listener as a real tap, which goes through onViewClick to
            // page 1. The indicator then follows through onPageSelected, not through this line.
            requireView().findViewById<TextView>(R.id.tvWaiteDelivery).performClick()
        }
    }

    /**
     * Maps a tab's id to its page index and only moves the pager. Indicator images are left to
     * onPageSelected. An id matching none of the branches changes nothing.
     */
    private fun onViewClick(view: View) {
        when (view.id) {
            com.quanquandaojia.waimaibiz.R.id.tvComplete -> {
                requireView().findViewById<ViewPager>(R.id.vpList).currentItem = 2
            }
            com.quanquandaojia.waimaibiz.R.id.tvWaiteDelivery -> {
                requireView().findViewById<ViewPager>(R.id.vpList).currentItem = 1
            }
            com.quanquandaojia.waimaibiz.R.id.tvWaiteReceive -> {
                requireView().findViewById<ViewPager>(R.id.vpList).currentItem = 0

            }
        }
    }

    companion object {
        /**
         * The same constant is used when starting CreateNewOrderActivity and when checking the
         * result, so both places stay in step if the value changes.
         */
        private const val REQUEST_CODE_CREATE_ORDER = 18
    }

}
