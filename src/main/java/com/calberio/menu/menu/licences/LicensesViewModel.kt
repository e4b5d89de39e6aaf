/*
 * Supplies the fixed licence list that the licences screen shows. getLicences builds a fresh list
 * on each call from string constants held in the companion object. Most entries go through
 * apacheLicense, which adds the shared Apache head, link and foot. A few entries call LicenseModel
 * directly with one body text and leave the link and foot null. No state is kept between calls,
 * and the order of the list literal is the order in which the adapter receives the items.
 */
package com.calberio.menu.menu.licences

import androidx.lifecycle.ViewModel

/**
 * Being a ViewModel lets the fragment obtain it through ViewModelProvider, which returns the same
 * instance for as long as the fragment's scope lives; it holds no fields of its own.
 */
internal class LicensesViewModel : ViewModel() {

    fun getLicences(): List<LicenseModel> = listOf(
        apacheLicense(
            "AdapterDelegates",
            "Copyright 2015 Hannes Dorfmann",
            "https://github.com/sockeqwe/AdapterDelegates"
        ),
        apacheLicense(
            "Firebase Android",
            "Copyright 2017 Google Inc",
            "https://github.com/firebase/firebase-android-sdk"
        ),
        apacheLicense(
            "Google Play services Plugins",
            "Copyright 2017 Google Inc",
            "https://github.com/google/play-services-plugins"
        ),
        apacheLicense(
            "Decorator",
            "Copyright 2020 Cabriole",
            "https://github.com/cabriole/Decorator"
        ),
        apacheLicense(
            "Gson",
            "Copyright 2008 Google Inc",
            "https://github.com/google/gson"
        ),
        LicenseModel(
            "JUnit",
            "Eclipse Public License - v 1.0",
            "https://github.com/junit-team/junit4",
            eclipseLicense
        ),
        apacheLicense(
            "Koin",
            "Copyright 2017 Arnaud GIULIANI, Laurent BARESSE",
            "https://github.com/InsertKoinIO/koin"
        ),
        apacheLicense(
            "Kotlin",
            "Copyright 2010-2018 JetBrains s.r.o.",
            "https://github.com/JetBrains/kotlin"
        ),
        apacheLicense(
            "Mockk",
            "Copyright [2017] [github.com/mockk]",
            "https://github.com/mockk/mockk"
        ),
        apacheLicense(
            "Kotest",
            "Copyright [2016] [sksamuel]",
            "https://github.com/kotest/kotest"
        ),
        apacheLicense(
            "Material Components for Android",
            "Copyright 2017 Google Inc",
            "https://github.com/material-components/material-components-android"
        ),
        apacheLicense(
            "Mixpanel",
            "Copyright 2018 Mixpanel, Inc.",
            "https://github.com/mixpanel/mixpanel-android"
        ),
        apacheLicense(
            "OkHttp",
            "Copyright 2013 Square, Inc.",
            "https://github.com/square/okhttp"
        ),
        apacheLicense(
            "Retrofit",
            "Copyright 2013 Square, Inc.",
            "https://github.com/square/retrofit"
        ),
        apacheLicense(
            "Timber",
            "Copyright 2013 Jake Wharton",
            "https://github.com/JakeWharton/timber"
        ),
        apacheLicense(
            "QRGen",
            "Copyright 2018 kenglxn",
            "https://github.com/kenglxn/QRGen"
        ),
        apacheLicense(
            "COIL",
            "Copyright 2021 Coil Contributors",
            "https://github.com/coil-kt/coil"
        ),
        apacheLicense(
            "Lottie",
            "Copyright 2021 Lottie Contributors",
            "https://github.com/airbnb/lottie-android"
        ),
        apacheLicense(
            "Accompanist",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://github.com/google/accompanist"
        ),
        LicenseModel(
            "Gradle Play Publisher",
            "Copyright (c) 2014 Christian Becker, Copyright (c) 2014 Björn Hurling, Copyright (c) 2018 Alexandre Saveau",
            "https://github.com/Triple-T/gradle-play-publisher",
            mitLicense
        ),
        apacheLicense(
            "Kotlinter",
            "Copyright 2021 jeremymailen",
            "https://github.com/jeremymailen/kotlinter-gradle"
        ),
        apacheLicense(
            "Store 4",
            "Copyright (c) 2019 Dropbox, Inc.",
            "https://github.com/dropbox/Store"
        ),
        apacheLicense(
            "Turbine",
            "Copyright 2018 Square, Inc.",
            "https://github.com/cashapp/turbine"
        ),
        apacheLicense(
            "Turbine",
            "Copyright 2018 Square, Inc.",
            "https://github.com/cashapp/turbine"
        ),
        //AndroidX
        apacheLicense(
            "AndroidX Core library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-core-release"
        ),
        apacheLicense(
            "AndroidX Compose library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-main/compose"
        ),
        apacheLicense(
            "AndroidX Annotation library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-annotation-release"
        ),
        apacheLicense(
            "AndroidX Palette library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/"
        ),
        apacheLicense(
            "AndroidX Exifinterface library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-exifinterface-release"
        ),
        apacheLicense(
            "AndroidX Dynamic animation library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/"
        ),
        apacheLicense(
            "AndroidX Media library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-media-release"
        ),
        apacheLicense(
            "AndroidX Arch library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-arch-core-release"
        ),
        apacheLicense(
            "AndroidX Fragment library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-fragment-release"
        ),
        apacheLicense(
            "AndroidX AppCompat library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-appcompat-release"
        ),
        apacheLicense(
            "AndroidX Activity library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-activity-release"
        ),
        apacheLicense(
            "AndroidX RecyclerView library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-recyclerview-release"
        ),
        apacheLicense(
            "AndroidX Preference library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/"
        ),
        apacheLicense(
            "AndroidX ConstraintLayout library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/"
        ),
        apacheLicense(
            "AndroidX SupportV4 library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/"
        ),
        apacheLicense(
            "AndroidX Lifecycle extensions library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release"
        ),
        apacheLicense(
            "AndroidX Lifecycle livedata library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release"
        ),
        apacheLicense(
            "AndroidX Lifecycle viewmodel library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-lifecycle-release"
        ),
        apacheLicense(
            "AndroidX Room library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-room-release"
        ),
        apacheLicense(
            "AndroidX Test library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/"
        ),
        apacheLicense(
            "AndroidX Savedstate library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-savedstate-release"
        ),
        apacheLicense(
            "AndroidX Transition library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/+/refs/heads/androidx-transition-release"
        ),
        apacheLicense(
            "AndroidX Espresso library",
            ANDROID_OPEN_SOURCE_PROJECT,
            "https://android.googlesource.com/platform/frameworks/support/"
        ),
    )

    /**
     * Fills the three licence fields from the shared companion constants, so every entry built
     * here carries identical licence text and link. For example, apacheLicense("Gson", c, l)
     * yields LicenseModel("Gson", c, l, apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot).
     * Changing one of those constants changes every Apache entry at once.
     */
    private fun apacheLicense(title: String, copyright: String, link: String) =
        LicenseModel(title, copyright, link, apacheLicenseHead, apacheLicenseLink, apacheLicenseFoot)

    /**
     * Private constants shared by every getLicences call. Because the list is rebuilt each time,
     * the long licence texts are defined once here and reused by reference rather than repeated
     * for each entry.
     */
    companion object {
        // Passed as the fourth argument of a direct LicenseModel call, so it becomes licenseHead
        // on its own, with licenseLink and licenseFoot left null.
        private const val eclipseLicense =
            "THE ACCOMPANYING PROGRAM IS PROVIDED UNDER THE TERMS OF THIS ECLIPSE PUBLIC LICENSE (\"AGREEMENT\"). ANY USE, REPRODUCTION OR DISTRIBUTION OF THE PROGRAM CONSTITUTES RECIPIENT'S ACCEPTANCE OF THIS AGREEMENT."
        // The head ends with "obtain a copy of the License at". apacheLicense pairs it with
        // apacheLicenseLink, which completes that sentence when the two fields are shown in order.
        private const val apacheLicenseHead =
            "Licensed under the Apache License, Version 2.0 (the \"License\"); you may not use this file except in compliance with the License. You may obtain a copy of the License at"
        // LicenseViewHolder opens whatever text the licenseLink view holds through Uri.parse. If
        // the layout shows this field in that view, this value must stay a bare URL, because any
        // extra words would become part of the parsed URI.
        private const val apacheLicenseLink = "https://www.apache.org/licenses/LICENSE-2.0"
        // Disclaimer that follows the link in each Apache entry. Entries built directly with
        // LicenseModel leave this field null.
        private const val apacheLicenseFoot =
            "Unless required by applicable law or agreed to in writing, software distributed under the License is distributed on an \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied. See the License for the specific language governing permissions and limitations under the License."
        private const val ANDROID_OPEN_SOURCE_PROJECT = "Copyright 2005-2011 The Android Open Source Project"

        // Built by joining literals with +. The explicit \n characters, including the doubled ones
        // between paragraphs, are its only line breaks, so the view showing it must allow several
        // lines for the paragraphs to appear apart. It is passed as the fourth argument of a
        // direct LicenseModel call, so it becomes licenseHead with no link or foot.
        private const val mitLicense =
            "You are hereby granted a non-exclusive, worldwide, royalty-free license to use, copy, modify, and distribute this software in source code or binary form for use in connection with the web services and APIs provided by Facebook.\n" +
                "\n" +
                "As with any software that integrates with the Facebook platform, your use of this software is subject to the Facebook Developer Principles and Policies [https://developers.facebook.com/policy/]. This copyright notice shall be included in all copies or substantial portions of the software.\n" +
                "\n" +
                "THE SOFTWARE IS PROVIDED \"AS IS\", WITHOUT WARRANTY OF ANY KIND, EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE SOFTWARE.\n"
    }
}
