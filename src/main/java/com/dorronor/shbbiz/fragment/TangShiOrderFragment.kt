/*
 * Shows a title bar above three order lists in a ViewPager, each a TangShiOrderListFragment built
 * with a different list-type constant. Three text tabs sit over matching indicator images. The
 * indicators are set from two places: onViewClick sets them directly for a tapped tab before
 * moving the pager, and onPageSelected sets them after any page change, including swipes. Both
 * give the same image state for the same index, so a tap that triggers both ends in one consistent
 * state.
 */
package com.dorronor.shbbiz.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.OrderFragmentAdapter

class TangShiOrderFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tang_shi_order, container, false)
    }

    /**
     * initView needs the inflated view because each step uses requireView(), which throws before
     * onCreateView has returned a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.title_back).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.title_name).setText(R.string.堂食订单)
        requireView().findViewById<TextView>(R.id.tvWaiteReceive).setOnClickListener {
            onViewClick(it)
        }
        requireView().findViewById<TextView>(R.id.tvWaitePay).setOnClickListener {
            onViewClick(it)
        }
        requireView().findViewById<TextView>(R.id.tvPayed).setOnClickListener {
            onViewClick(it)
        }
        // The list order fixes the page indexes: 0 is LIST_TYPE_WAITE_RECEIVE, 1 is
        // LIST_TYPE_WAITE_PAY and 2 is LIST_TYPE_PAYED. onViewClick and onPageSelected rely on
        // these same numbers.
        val list = arrayListOf<Fragment>(
            TangShiOrderListFragment.newInstance(TangShiOrderListFragment.LIST_TYPE_WAITE_RECEIVE),
            TangShiOrderListFragment.newInstance(TangShiOrderListFragment.LIST_TYPE_WAITE_PAY),
            TangShiOrderListFragment.newInstance(TangShiOrderListFragment.LIST_TYPE_PAYED)
        )
        // Using childFragmentManager ties the list pages' lifecycle to this fragment rather than
        // to the activity.
        val adapter = OrderFragmentAdapter(childFragmentManager, list)
        // A limit of 3 with three pages keeps all lists in memory, so moving between tabs keeps
        // each list's loaded state.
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

                // This is the path that updates indicators when the user swipes, since onViewClick
                // only runs for taps on the tabs. Positions other than 0 to 2 leave the images
                // untouched.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            requireView().findViewById<ImageView>(R.id.ivWaiteReceive).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivWaitePay).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivPayed).visibility =
                                View.GONE
                        }

                        1 -> {
                            requireView().findViewById<ImageView>(R.id.ivWaiteReceive).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivWaitePay).visibility =
                                View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivPayed).visibility =
                                View.GONE
                        }

                        2 -> {
                            requireView().findViewById<ImageView>(R.id.ivWaiteReceive).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivWaitePay).visibility =
                                View.GONE
                            requireView().findViewById<ImageView>(R.id.ivPayed).visibility =
                                View.VISIBLE
                        }
                    }
                }

            })
    }

    /**
     * Each image is compared against the tapped id independently. For example, a tap on tvWaitePay
     * sets ivWaiteReceive to GONE, ivWaitePay to VISIBLE and ivPayed to GONE. It then sets
     * currentItem to 1, after which onPageSelected(1) applies the same state. An id matching none
     * of the three tabs hides all three images and leaves the page unchanged.
     */
    private fun onViewClick(view: View) {
        requireView().findViewById<ImageView>(R.id.ivWaiteReceive).visibility =
            if (view.id == com.quanquandaojia.waimaibiz.R.id.tvWaiteReceive) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.ivWaitePay).visibility =
            if (view.id == com.quanquandaojia.waimaibiz.R.id.tvWaitePay) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.ivPayed).visibility =
            if (view.id == com.quanquandaojia.waimaibiz.R.id.tvPayed) View.VISIBLE else View.GONE
        // The page moves after the indicators are set, so the tapped tab is marked before any
        // page-change callback runs.
        when (view.id) {
            com.quanquandaojia.waimaibiz.R.id.tvPayed -> {
                requireView().findViewById<ViewPager>(R.id.vpList).currentItem = 2
            }

            com.quanquandaojia.waimaibiz.R.id.tvWaitePay -> {
                requireView().findViewById<ViewPager>(R.id.vpList).currentItem = 1
            }

            com.quanquandaojia.waimaibiz.R.id.tvWaiteReceive -> {
                requireView().findViewById<ViewPager>(R.id.vpList).currentItem = 0

            }
        }
    }

}
