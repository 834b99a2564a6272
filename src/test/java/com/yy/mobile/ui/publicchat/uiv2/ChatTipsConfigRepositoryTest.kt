/*
 * Checks that ChatTipsConfigRepository fetches chat_tips.json from ConfigServer and answers with
 * the list under the requested gender's key. Unknown has no key in the file, so it gets an empty
 * list. Each call blocks with a 5 s timeout, so a hung request fails the test instead of stalling
 * it.
 */
package com.yy.mobile.ui.publicchat.uiv2

import com.yy.mobile.http.ConfigHost
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.standin.ConfigServer
import com.yymobile.core.user.Gender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
class ChatTipsConfigRepositoryTest {
    @After fun tearDown() = ConfigServer.stop()

    @Test fun answersTheListOfThatGender() {
        val dir = createTempDirectory().toFile()
        dir.resolve("chat_tips.json").writeText("""{"Male":["m"],"Female":["f1","f2"]}""")
        PluginEntry.init(RuntimeEnvironment.getApplication())
        ConfigHost.host = "http://127.0.0.1:${ConfigServer.start(dir)}"
        fun tips(g: Gender) = ChatTipsConfigRepository.getHttpTipConfigList(g).timeout(5, TimeUnit.SECONDS).blockingGet()
        assertEquals(listOf("f1", "f2"), tips(Gender.Female))
        assertEquals(listOf("m"), tips(Gender.Male))
        assertEquals(emptyList<String>(), tips(Gender.Unknown))
    }
}
