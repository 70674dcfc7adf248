/*
 * Collects small helpers behind a group of interfaces in one class, whose stored variant number
 * only steers which component createComponent builds. The companion object keeps one shared
 * instance per variant, along with static helpers. The helpers search a sorted newline-separated
 * byte list for a dotted name, sync per-app show flags with stored login records, map camera use
 * cases to a use-case type, and find a sync setting across related packages. Window metrics come
 * from walking a context's wrapper chain to a UI context. Most members ignore variant and keep no
 * state.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.WindowManager
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.featuregroup.impl.UseCaseType
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.Executor
import javax.crypto.KeyAgreement
import okio.ByteString

open class AppFactory(@JvmField val variant: Int) : ScaleProvider, UseCaseMapper, ItemChangeListener,
    ComponentProvider, ReleaseListener,
    FeatureChecker, ByteArrayCopier {
    /**
     * Builds a new array of length bytes copied from source starting at offset. For example, a
     * 10-byte source with offset 4 and length 3 gives bytes 4 to 6. A negative length fails when
     * the array is made, and offset plus length past the source end makes System.arraycopy throw
     * IndexOutOfBoundsException.
     */
    override fun copyBytes(
        source: ByteArray,
        offset: Int,
        length: Int
    ): ByteArray {
        val destination = ByteArray(length)
        System.arraycopy(
            source,
            offset,
            destination,
            0,
            length
        )
        return destination
    }

    override fun isEnabled(): Boolean {
        return false
    }

    fun getScale(factor: Float): Float {
        return 1.0f
    }

    /**
     * Variant 2 asks the container for the Executor registered under the ExecutorQualifier key and
     * adapts it, so a non-Executor result fails the cast. Every other variant, including 1, 3 and
     * 4, wraps the container's ComponentMarker provider in ComponentImpl.
     */
    override fun createComponent(container: DependencyContainer): Any {
        return when (variant) {
            2 -> {
                val executor = container.get(
                    TypeKey(ExecutorQualifier::class.java, Executor::class.java)
                ) as Executor
                ExecutorAdapter.adapt(executor)
            }

            else -> {
                val entryPoint = container.getProvider(ComponentMarker::class.java)
                ComponentImpl(entryPoint)
            }
        }
    }

    /**
     * A null input comes back as null, and any input that is not a ByteArray throws
     * ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return input as ByteArray?
    }

    override fun onItemAdded(item: Item) {
    }

    /**
     * Removal disposes the item, so callers must not use it after this callback, while adding does
     * nothing.
     */
    override fun onItemRemoved(item: Item) {
        item.dispose()
    }

    /**
     * With no provider, the JCA lookup picks the first installed provider that supports the
     * algorithm. Otherwise only the given provider is asked. Both paths throw
     * NoSuchAlgorithmException when the algorithm is unsupported.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm)
        }
        return KeyAgreement.getInstance(algorithm, provider)
    }

    /**
     * Computes the window metrics for the given context.
     */
    override fun computeWindowMetrics(
        wrapper: ContextWrapper,
        densityCompatHelper: FontScaleProvider
    ): CurrentWindowMetrics {
        // Unwrap to the nearest Activity or InputMethodService context.
        var uiContext: Context = wrapper
        while (true) {
            // Reaching a context that is not a wrapper resets to the original. For example, an
            // Application wrapper walks to its base context, hits this branch, and comes back as
            // the Application, so the check below accepts it.
            if (uiContext !is ContextWrapper) {
                uiContext = wrapper
                break
            }
            if (uiContext is Activity || uiContext is InputMethodService) {
                break
            }
            // A wrapper with no base context ends the walk at that wrapper, which then usually
            // fails the UI-context check.
            if (uiContext.baseContext == null) {
                break
            }
            uiContext = uiContext.baseContext
        }

        if (uiContext is Activity) {
            // API 30 and later use ApiRBoundsCalculator, while older releases use
            // LegacyBoundsCalculator. Font scale is read from the Activity found by the walk.
            val windowBounds = (if (Build.VERSION.SDK_INT >= 30) ApiRBoundsCalculator.INSTANCE else LegacyBoundsCalculator.INSTANCE)
                .currentWindowBounds(uiContext)
            return CurrentWindowMetrics(
                WindowBounds(windowBounds),
                densityCompatHelper.getFontScale(uiContext)
            )
        }
        // Without a UI context the provided context has not been visually configured.
        if (uiContext !is InputMethodService && uiContext !is Application) {
            throw IllegalArgumentException("Must provide a UiContext or Application Context")
        }
        // For an InputMethodService or Application, the bounds are the default display's full real
        // size from origin 0,0, and font scale comes from the wrapper passed in.
        val wm = wrapper.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = wm.defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        val bounds = Rect(0, 0, point.x, point.y)
        return CurrentWindowMetrics(
            bounds,
            densityCompatHelper.getFontScale(wrapper)
        )
    }

    /**
     * Each shared instance differs only in variant, and only variant 2 changes createComponent.
     */
    companion object {
        @JvmField
        val VARIANT_1 = AppFactory(1)
        @JvmField
        val VARIANT_2 = AppFactory(2)
        @JvmField
        val VARIANT_3 = AppFactory(3)
        @JvmField
        val VARIANT_4 = AppFactory(4)

        /**
         * Binary search over the newline-separated sorted entries in [needle] for the
         * entry equal to the labels of [haystack] from [leftIndex] on, joined by dots.
         */
        @JvmStatic
        fun searchSortedStrings(needle: ByteString, haystack: Array<ByteString>, leftIndex: Int): String? {
            // The search range holds byte offsets into needle, not entry indexes. needle must end
            // with a newline, or the forward scan for the end of an entry runs past the end.
            var rightIndex = needle.size
            var lowIndex = 0
            while (lowIndex < rightIndex) {
                var index = (lowIndex + rightIndex) / 2
                // Steps back from the midpoint to the preceding newline, or to -1 at the start, so
                // the comparison always begins at a whole entry.
                while (index > -1 && needle[index] != '\n'.code.toByte()) {
                    index--
                }
                val lineStart = index + 1
                var lineEnd = lineStart + 1
                while (needle[lineEnd] != '\n'.code.toByte()) {
                    lineEnd++
                }
                val lineLength = lineEnd - lineStart
                var labelIndex = leftIndex
                var changed = false
                var lineIndex = 0
                var position = 0
                var comparison = 0
                // Compares the joined labels against the entry byte by byte, with the haystack
                // side giving a dot (46) when it crosses a label boundary. Setting lineIndex to -1
                // makes it 0 again after the dot step. The loop stops on a mismatch, at the end of
                // the entry, or at the end of the last label.
                while (true) {
                    val otherByte: Int
                    if (changed) {
                        otherByte = 46
                        changed = false
                    } else {
                        otherByte = haystack[labelIndex][lineIndex].toInt() and 255
                    }
                    val byte = needle[lineStart + position].toInt() and 255
                    comparison = otherByte - byte
                    if (comparison != 0) {
                        break
                    }
                    position++
                    lineIndex++
                    if (position == lineLength) {
                        break
                    }
                    if (haystack[labelIndex].size != lineIndex) {
                        continue
                    }
                    if (labelIndex == haystack.size - 1) {
                        break
                    }
                    labelIndex++
                    lineIndex = -1
                    changed = true
                }
                // A haystack byte above the entry byte moves the search past this line. A lower
                // byte falls through and cuts the range at the line's preceding newline.
                if (comparison >= 0) {
                    if (comparison > 0) {
                        lowIndex = lineEnd + 1
                        continue
                    }
                    // On an equal prefix, remaining sums the bytes left in the current label and
                    // in every later label, without counting dots. Equal lengths are a match, and
                    // a longer haystack means the entry is only a prefix, so the search goes
                    // higher. For needle "com\nnet\norg\n" and haystack ["net"], the midpoint 6
                    // walks back to entry "net", all three bytes match, and both remainders are 0,
                    // so "net" is returned.
                    val lineRemaining = lineLength - position
                    var remaining = haystack[labelIndex].size - lineIndex
                    for (idx in labelIndex + 1 until haystack.size) {
                        remaining += haystack[idx].size
                    }
                    if (remaining >= lineRemaining) {
                        if (remaining <= lineRemaining) {
                            return needle.substring(lineStart, lineStart + lineLength).string(Charsets.UTF_8)
                        }
                        lowIndex = lineEnd + 1
                        continue
                    }
                }
                rightIndex = index
            }
            return null
        }

        /**
         * showFlag is a comma-separated list in which positions 0 to 7 each stand for one fixed
         * package name. A flag set to "1" whose package has no stored login record is turned to
         * "0" and written back to loginInfo. The updated entity is then inserted into every
         * related package.
         */
        @JvmStatic
        fun applyShowFlags(context: Context?, loginInfo: NasLoginInfoEntity) {
            context ?: return
            val showFlag = loginInfo.showFlag
            if (showFlag == null || showFlag.length == 0) {
                return
            }
            var updatedFlag = showFlag
            val flags = FlagStringUtils.splitWithSeparator(showFlag, ",")
            var i = 0
            while (i < flags.size) {
                val flag = flags[i]
                // Only the exact string "1" counts as set. A "1" at a position past 7 is reset to
                // "0" in the local string only.
                if (flag == "1") {
                    val packageName: String? = when (i) {
                        0 -> "com.velveza.aidata.plus"
                        1 -> "as.arc.aicontrol"
                        2 -> "com.velveza.aifoto.plus"
                        3 -> "com.velveza.aivideo"
                        4 -> "com.velveza.airemote"
                        5 -> "com.velveza.aidownload"
                        6 -> "com.velveza.aimusics"
                        7 -> "com.velveza.aisecure.plus"
                        else -> null
                    }
                    if (packageName == null) {
                        flags[i] = "0"
                        updatedFlag = FlagStringUtils.joinWithSeparator(",", flags)
                    } else {
                        val info = LoginInfoProviderUtils.findLoginInfo(context, packageName, loginInfo)
                        if (info == null) {
                            flags[i] = "0"
                            updatedFlag = FlagStringUtils.joinWithSeparator(",", flags)
                            loginInfo.showFlag = updatedFlag
                            val packages = AppPackageUtils.getVelvezaPackages(context)
                            if (packages != null && packages.isEmpty() == false) {
                                LoginDispatcher.insertLoginInfoForList(context, packages, loginInfo)
                            }
                        }
                    }
                }
                i++
            }
            // Once StringSearchUtils.containsWord reports no "1" left, the login record is deleted
            // from every related package. For example, "1,0,1" whose two packages both lack
            // records becomes "0,0,0" and triggers this deletion.
            if (StringSearchUtils.containsWord(
                    updatedFlag,
                    "1",
                    false
                ) == false
            ) {
                val packages = AppPackageUtils.getVelvezaPackages(context)
                if (packages == null || packages.isEmpty() == true) {
                    return
                }
                for (packageName in packages) {
                    LoginInfoProviderUtils.deleteLoginInfo(context, packageName, loginInfo)
                    loginInfo.hostId
                    loginInfo.account
                }
            }
        }

        @JvmStatic
        fun toUseCaseType(useCase: UseCase): UseCaseType {
            // The first matching branch wins, so the order of checks decides the type. Video
            // capture is recognized by DialogUtils.isVideoCapture rather than by a type test, and
            // anything unmatched is UNDEFINED.
            return when {
                useCase is Preview -> UseCaseType.PREVIEW
                useCase is SessionCallback -> UseCaseType.IMAGE_CAPTURE
                useCase is ImageAnalysisUseCase -> UseCaseType.IMAGE_ANALYSIS
                DialogUtils.isVideoCapture(useCase) -> UseCaseType.VIDEO_CAPTURE
                useCase is StreamSharingUseCase -> UseCaseType.STREAM_SHARING
                else -> UseCaseType.UNDEFINED
            }
        }

        @JvmStatic
        fun findAppPackageName(context: Context?): String? {
            context ?: return null
            // The app's own sync setting is checked first, and an empty string counts as absent.
            val packageName = context.packageName
            val syncSetting = LoginInfoProviderUtils.getSyncSetting(context, packageName)
            if (syncSetting != null && syncSetting.length != 0) {
                return syncSetting
            }
            val velvezaPackages = AppPackageUtils.getVelvezaPackages(context)
            if (velvezaPackages != null && !velvezaPackages.isEmpty()) {
                // Removes the app's own package from the returned list, so it is not queried
                // twice. The first non-empty setting in list order is returned.
                velvezaPackages.remove(packageName)
                for (otherPackageName in velvezaPackages) {
                    val otherSyncSetting = LoginInfoProviderUtils.getSyncSetting(context, otherPackageName)
                    if (otherSyncSetting != null && otherSyncSetting.length != 0) {
                        return otherSyncSetting
                    }
                }
            }
            return null
        }
    }
}
