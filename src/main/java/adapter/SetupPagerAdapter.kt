package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.setup.SetupPageView

/**
 * Pages of the setup screens: the setup host's tabs, or the pattern and passcode pages.
 */
class SetupPagerAdapter(fm: FragmentManager, pages: List<Fragment> = emptyList()) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList(pages)
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    /**
     * The page that comes to the front starts from its first entry.
     */
    fun setCurrentPage(position: Int) {
        (fragments.getOrNull(position) as? SetupPageView)?.resetPage()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
