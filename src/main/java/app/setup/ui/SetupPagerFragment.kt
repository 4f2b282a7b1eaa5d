/*
 * Drives a two-page setup screen with a ViewPager that shows pattern setup at index 0 and passcode
 * at index 1. Tapping the content layout switches between the two pages and swaps the title and
 * icon to match. The fragment serves as the presenter's PageNavigator and as each page's
 * PasswordCheckListener, so the pages and the presenter both steer it through the overridden
 * callbacks. Text emitted by GalleryViewModel flows through dispatchInput and onPasswordVerified
 * into SetupPresenter.checkPassword. onViewCreated fixes the order: presenter, adapter, listeners,
 * then intent handling and start.
 */
package app.setup.ui

import adapter.SetupPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.BaseFragment
import app.ui.binding.LockedPagerBinding
import app.util.FadeAnimations
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.ui.setup.view.fragment.setuppassword.view.fragment.pattern.PatternSetupFragment
import listener.PasswordCheckListener
import navigation.PageNavigator
import app.setup.SetupPageView
import app.viewmodel.ext.FragmentViewModelKt
import passcode.PasscodeFragment
import presenter.SetupPresenter
import app.locker.viewmodel.GalleryViewModel

class SetupPagerFragment : BaseFragment(), PageNavigator, View.OnClickListener, PasswordCheckListener {

    /**
     * Resolved through Koin with this fragment as the ViewModelOwner, and first read in
     * onViewCreated.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModelKt.fragmentViewModel(this, null, { org.koin.androidx.viewmodel.ViewModelOwner.from(this) }, GalleryViewModel::class, null) as GalleryViewModel
    }

    /**
     * List order defines page indexes, pattern first and passcode second, which
     * getCurrentPageIndex and onNavButtonClicked rely on.
     */
    private var fragments = ArrayList<SetupPageView>()
    private var binding: LockedPagerBinding? = null

    private var pagerAdapter: SetupPagerAdapter? = null
    private var presenter: SetupPresenter? = null
    private var passcodeFragment: PasscodeFragment? = null
    private var patternFragment: PatternSetupFragment? = null

    companion object {

        fun newInstance(): SetupPagerFragment = SetupPagerFragment()
    }

    /**
     * The list is rebuilt on each call, but existing page instances, including any picked up by
     * onAttachFragment, are reused instead of replaced.
     */
    private fun initFragments() {
        fragments = ArrayList()
        if (patternFragment == null) {
            patternFragment = PatternSetupFragment()
        }
        fragments.add(patternFragment!!)
        if (passcodeFragment == null) {
            passcodeFragment = PasscodeFragment()
        }
        fragments.add(passcodeFragment!!)
    }

    /**
     * Must run after setupViewPager, because it dereferences the pager with !! and iterates the
     * fragments list that initFragments filled.
     */
    private fun setupPager() {
        binding?.pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                try {
                    // Any exception from the adapter is printed and swallowed, so a page change
                    // cannot crash the screen.
                    pagerAdapter!!.setCurrentPage(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The whole content layout acts as the navigation button; hideNextButton hides or shows
        // it.
        binding?.contentLayout!!.setOnClickListener(this)
        for (fragment in fragments) {
            fragment.setCheckAuthUnlockListener(this)
        }
    }

    private fun initPresenter() {
        presenter = SetupPresenter().apply {
            attach(this@SetupPagerFragment)
        }
    }

    private fun setupViewPager() {
        initFragments()
        pagerAdapter = SetupPagerAdapter(childFragmentManager, fragments)
        binding?.pager!!.adapter = pagerAdapter
        // The initial title and icon are the same pair that onNavButtonClicked sets when it
        // returns to page 0.
        binding?.titleText?.text = getText(R.string.setup_password)
        binding?.imageView?.setImageResource(R.drawable.ic_fingerprint_dark)
    }

    private fun dispatchInput(text: String) {
        // Empty text is dropped, so the presenter only ever checks non-empty input.
        if (text.isNotEmpty()) {
            onPasswordVerified(text)
        }
    }

    override fun refreshCurrentPage() {
        if (pagerAdapter != null) {
            pagerAdapter!!.setCurrentPage(binding?.pager!!.currentItem)
        }
    }

    override fun onTextUpdated(text: String) {}

    override fun onPasswordVerified(password: String) {
        presenter!!.checkPassword(password)
    }

    override fun onPatternSaved() {}

    override fun onPasswordSaved() {}

    override fun onSetupCancelled() {}

    override fun showPatternPage() {
        binding?.pager?.setCurrentItem(0, false)
    }

    /**
     * Any index other than 0 maps to 1; for example, currentItem 1 returns 1.
     */
    override fun getCurrentPageIndex() = if (binding!!.pager.currentItem == 0) 0 else 1

    override fun hideNextButton(hide: Boolean) {
        binding?.contentLayout?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Toggles pages without smooth scrolling. For example, from currentItem 0 it jumps to 1 with
     * the setup_pattern title, and from any other item it returns to 0. It does nothing if the
     * pager, the content layout or the adapter is missing, or if the adapter is empty.
     */
    fun onNavButtonClicked(view: View) {
        view.startAnimation(FadeAnimations.FADE_ANIMATION)
        if (binding?.pager != null
            && binding?.contentLayout != null
            && binding?.pager?.adapter != null) {
            if (binding?.pager?.adapter!!.count != 0) {
                val currentItem = binding?.pager?.currentItem
                when (currentItem) {
                    0 -> {
                        binding?.pager?.setCurrentItem(1, false)
                        binding?.titleText?.text = getText(R.string.setup_pattern)
                        binding?.imageView?.setImageResource(R.drawable.ic_pattern_dark)
                    }
                    else -> {
                        binding?.pager?.setCurrentItem(0, false)
                        binding?.titleText?.text = getText(R.string.setup_password)
                        binding?.imageView?.setImageResource(R.drawable.ic_fingerprint_dark)
                    }
                }
            }
        }
    }

    override fun showFirstPage() {
        binding?.pager?.setCurrentItem(0, false)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when {
            // Only the first attached instance of each type is kept, so a child attached before
            // initFragments runs becomes the page instead of a fresh one.
            fragment is PatternSetupFragment && patternFragment == null -> patternFragment = fragment
            fragment is PasscodeFragment && passcodeFragment == null -> passcodeFragment = fragment
        }
    }

    override fun onClick(view: View) {
        onNavButtonClicked(view)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LockedPagerBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handleIntent and start run last, once the pager, adapter and listeners exist, because
        // navigator methods such as refreshCurrentPage dereference the pager.
        initPresenter()
        setupViewPager()
        setupPager()
        presenter!!.handleIntent(activity?.intent)
        presenter!!.start()

        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.textUpdates().observe(viewLifecycleOwner, {
            dispatchInput(it)
        })
    }
}
