/*
 * Lets the user pick one of eight app languages from radio buttons, stores the choice and rebuilds
 * the activity so the choice shows. On creation, the stored position re-checks its button.
 * Checking a button writes a language code and a position through SharedPreferencesUtils, then
 * calls recreate(). The rebuilt instance passes its base context through LocaleHelper.setLocale in
 * attachBaseContext. The positions written in onRadioButtonClicked and read in
 * changeRadioButtonViews must stay in step, and both back paths start MainActivity.
 */
package com.caltara.app.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.zenvevia.cloud.contact.recovery.R
import com.zenvevia.cloud.contact.recovery.databinding.ActivityChangeLanguageBinding
import com.example.firebaseauthentication.Activities.MainActivity

class ChangeLanguageActivity : AppCompatActivity() {
    /**
     * Assigned first thing in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ActivityChangeLanguageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs before the change listener is attached, so checking the saved button here does
        // not call onRadioButtonClicked; attaching the listener first would write the preferences
        // and recreate on every creation, looping.
        changeRadioButtonViews(SharedPreferencesUtils.getLanguagePosition(this))

        // Called when the checked id changes; the id is resolved against the whole activity view
        // tree.
        binding.languageRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radio: RadioButton = findViewById(checkedId)
            onRadioButtonClicked(radio)

        }

        // Starts MainActivity on top without finishing this activity.
        binding.back.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    /**
     * The default back handling runs first, then MainActivity is started.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Every new instance, including those built by recreate(), gets the context that
     * LocaleHelper.setLocale returns as its base, so resources come from that context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            LocaleHelper.setLocale(
                newBase!!,
            )
        )
    }

    /**
     * Each branch pairs a code with a position; for example, French writes "fr" and 3, and after
     * recreate position 3 re-checks radioFrench. An id with no branch does nothing.
     */
    private fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            // Only a checked button writes preferences and recreates, so an unchecked view leaves
            // the stored values as they were.
            val checked: Boolean = view.isChecked

            when (view.id) {
                R.id.radio_dutch -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this, "nl")
                        SharedPreferencesUtils.setLanguagePosition(this, 7)
                        // The writes must come before recreate(), because the rebuilt instance's
                        // onCreate reads the position back.
                        recreate()
                    }
                }

                R.id.radio_english -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this, "en")
                        SharedPreferencesUtils.setLanguagePosition(this, 0)
                        recreate()

                    }
                }
                R.id.radio_finnish -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this, "fi")
                        SharedPreferencesUtils.setLanguagePosition(this, 6)
                        recreate()
                    }
                }
                R.id.radio_french -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this, "fr")
                        SharedPreferencesUtils.setLanguagePosition(this, 3)
                        recreate()
                    }
                }
                R.id.radio_german -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this, "de")
                        SharedPreferencesUtils.setLanguagePosition(this, 1)
                        recreate()
                    }
                }
                R.id.radio_portuguese -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this, "pt")
                        SharedPreferencesUtils.setLanguagePosition(this, 5)
                        recreate()
                    }
                }
                R.id.radio_russian -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this, "ru")
                        SharedPreferencesUtils.setLanguagePosition(this, 4)
                        recreate()
                    }
                }
                R.id.radio_spanish -> {
                    if (checked) {
                        SharedPreferencesUtils.setLanguageCode(this, "es")
                        SharedPreferencesUtils.setLanguagePosition(this, 2)
                        recreate()
                    }
                }
            }
        }
    }

    /**
     * Maps a stored position to its button, the inverse of the positions in onRadioButtonClicked;
     * a value outside 0..7 leaves every button as the layout set it.
     */
    private fun changeRadioButtonViews(position: Int) {
        when (position) {
            0 -> {
                binding.radioEnglish.isChecked = true
            }

            1 -> {
                binding.radioGerman.isChecked = true
            }

            2 -> {
                binding.radioSpanish.isChecked = true
            }

            3 -> {
                binding.radioFrench.isChecked = true
            }

            4 -> {
                binding.radioRussian.isChecked = true
            }

            5 -> {
                binding.radioPortuguese.isChecked = true
            }

            6 -> {
                binding.radioFinnish.isChecked = true
            }

            // Dutch is 7 even though it comes first in onRadioButtonClicked; the numbering follows
            // this when, not the branch order there.
            7 -> {
                binding.radioDutch.isChecked = true
            }
        }

    }
}
