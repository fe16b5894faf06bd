/*
 * Shows a single-page ViewPager holding one PhoneFragment, with a tab strip whose one tab takes
 * its label from the contact_fragment string.
 */
package com.zenvevia.cloud.contact.recovery.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenvevia.cloud.contact.recovery.R
import com.example.firebaseauthentication.Fragments.PhoneFragment

/**
 * Advanced contacts (premium): hosts PhoneFragment, where each contact is synced or unsynced on
 * its own.
 */
class AdvanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advance)

        val viewPager: ViewPager = findViewById(R.id.view_pager)
        val tabLayout: TabLayout = findViewById(R.id.tabLayoutMain)
        // With this behaviour only the page on screen is moved to the resumed state; any other
        // page stops at started.
        viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = 1

            override fun getItem(position: Int): Fragment = PhoneFragment()

            override fun getPageTitle(position: Int): CharSequence = getString(R.string.contact_fragment)
        }
        // Tabs are built from the adapter's count and page titles, so this must run after the
        // adapter is set.
        tabLayout.setupWithViewPager(viewPager)
    }
}
