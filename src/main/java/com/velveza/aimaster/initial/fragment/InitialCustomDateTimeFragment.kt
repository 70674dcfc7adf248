/*
 * Builds the date-and-time step of a multi-step setup screen. It inflates a layout, binds its
 * child views by id, and fills six spinners (timezone, time type, date format, time format, NTP
 * server, sync frequency) from the settings object held by an activity-scoped view model. Each
 * spinner listener writes the chosen position or value back into those settings. The date and time
 * rows open picker dialogs that store year, month, day, hour and minute there. updateDateText and
 * updateTimeText render the stored values into two text views, and both need mBinding to be set in
 * onCreateView before they run.
 */
package com.velveza.aimaster.initial.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.AdapterView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import com.velveza.aimaster.R
import com.velveza.aimaster.adm.settings.datetime.utils.TimezoneDefine
import com.velveza.aimaster.initial.InitialCustomSetupActivity
import com.velveza.aimaster.initial.model.InitialManager
import com.velveza.aimaster.initial.utilitiess.InitialDefine
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel
import kotlin.LazyThreadSafetyMode
import unnamed.BaseFragment
import unnamed.InitialDateTimeBinding
import unnamed.NextStepNavigable
import unnamed.PreviousStepNavigable
import unnamed.SettingsUtils
import unnamed.TimezoneUtils
import unnamed.isVersionNewerWithSuffix

/**
 * A step page that the setup activity drives through the two navigation interfaces; every value it
 * edits lives in the shared view model's settings, so the fragment itself keeps no setup state
 * beyond the binding.
 */
class InitialCustomDateTimeFragment : BaseFragment(), NextStepNavigable, PreviousStepNavigable {
    /**
     * Resolved lazily to the host activity through requireActivity, so reading it before the
     * fragment is attached throws. Because the view model store comes from the activity, any other
     * fragment scoping to the same activity receives the same InitialCustomSetupViewModel
     * instance.
     */
    private val owner: ViewModelStoreOwner by lazy(
        LazyThreadSafetyMode.NONE
    ) { requireActivity() }
    /**
     * The view model is created on the first read of value, not here. The factory and creation
     * extras come from the activity when it implements HasDefaultViewModelProviderFactory;
     * otherwise the fragment's own default factory and empty extras are used.
     */
    private val viewModelDelegate = ViewModelLazy(
        InitialCustomSetupViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.run { defaultViewModelProviderFactory }
                ?: defaultViewModelProviderFactory
        },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.run {
                defaultViewModelCreationExtras
            } ?: CreationExtras.Empty
        }
    )
    /**
     * Assigned only in onCreateView; touching it earlier, including through updateDateText or
     * updateTimeText, throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: InitialDateTimeBinding

    /**
     * Each call goes through the lazy delegate, so the first call creates or fetches the view
     * model and later calls return that same instance.
     */
    fun getViewModel(): InitialCustomSetupViewModel {
        return viewModelDelegate.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false, so the root is returned detached and
        // layout params are not resolved against container.
        val rootView = inflater.inflate(R.layout.fragment_initial_custom_datetime, null, false)
        // Id of the child view being looked up; reported when it is missing
        var missingId = 2131296521
        // missingId is set before each lookup, so when a lookup returns null the block ends at
        // once with null and missingId still names the view that failed. The Space and three
        // TextView lookups only check that those views exist; they are not passed into the
        // binding.
        val boundBinding = run bind@{
            if (ViewBindings.findChildViewById<Space>(rootView, 2131296521) == null) return@bind null
            missingId = 2131296774
            val dateText = ViewBindings.findChildViewById<TextView>(rootView, 2131296774)
                ?: return@bind null
            missingId = 2131296776
            val dateFormatLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296776)
                ?: return@bind null
            missingId = 2131296777
            val dateFormatSpinner = ViewBindings.findChildViewById<Spinner>(rootView, 2131296777)
                ?: return@bind null
            missingId = 2131296778
            if (ViewBindings.findChildViewById<TextView>(rootView, 2131296778) == null) return@bind null
            missingId = 2131296779
            val dateLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296779)
                ?: return@bind null
            missingId = 2131297019
            val frequencyLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131297019)
                ?: return@bind null
            missingId = 2131297020
            val frequencySpinner = ViewBindings.findChildViewById<Spinner>(rootView, 2131297020)
                ?: return@bind null
            missingId = 2131297348
            val manualLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131297348)
                ?: return@bind null
            missingId = 2131297506
            val ntpLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131297506)
                ?: return@bind null
            missingId = 2131297509
            val ntpServerLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131297509)
                ?: return@bind null
            missingId = 2131297510
            val ntpServerSpinner = ViewBindings.findChildViewById<Spinner>(rootView, 2131297510)
                ?: return@bind null
            // The root is cast, not looked up, so a layout whose root is not a ScrollView throws
            // ClassCastException here rather than taking the null path.
            val scrollView = rootView as ScrollView
            missingId = 2131298146
            val timeText = ViewBindings.findChildViewById<TextView>(rootView, 2131298146)
                ?: return@bind null
            missingId = 2131298150
            val timeFormatLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131298150)
                ?: return@bind null
            missingId = 2131298151
            val timeFormatSpinner = ViewBindings.findChildViewById<Spinner>(rootView, 2131298151)
                ?: return@bind null
            missingId = 2131298152
            if (ViewBindings.findChildViewById<TextView>(rootView, 2131298152) == null) return@bind null
            missingId = 2131298153
            val timeLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131298153)
                ?: return@bind null
            missingId = 2131298164
            val timeTypeLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131298164)
                ?: return@bind null
            missingId = 2131298165
            val timeTypeSpinner = ViewBindings.findChildViewById<Spinner>(rootView, 2131298165)
                ?: return@bind null
            missingId = 2131298166
            if (ViewBindings.findChildViewById<TextView>(rootView, 2131298166) == null) return@bind null
            missingId = 2131298213
            val timezoneLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131298213)
                ?: return@bind null
            missingId = 2131298214
            val timezoneSpinner = ViewBindings.findChildViewById<Spinner>(rootView, 2131298214)
                ?: return@bind null
            InitialDateTimeBinding(
                scrollView, dateText, dateFormatLayout, dateFormatSpinner,
                dateLayout, frequencyLayout, frequencySpinner, manualLayout,
                ntpLayout, ntpServerLayout, ntpServerSpinner, timeText,
                timeFormatLayout, timeFormatSpinner, timeLayout, timeTypeLayout,
                timeTypeSpinner, timezoneLayout, timezoneSpinner
            )
        }
        // Any missing view ends creation with a NullPointerException whose message carries the
        // resource name of the first id that failed.
        mBinding = boundBinding ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        // Runs only after mBinding is assigned, because both methods write into its text views.
        updateDateText()
        updateTimeText()

        // Without a context the whole timezone block is skipped, leaving the timezone spinner with
        // no adapter and no listener.
        context?.let { context ->
            val timezoneDatas = TimezoneUtils.buildTimezoneData()
            // Each timezone entry becomes one label, in the same order as timezoneDatas, so
            // spinner positions index straight back into that list. The firmware version is read
            // again for every entry.
            val list = timezoneDatas.map { timezoneData ->
                val firmwareVersion =
                    InitialManager.getInstance().getSystemVersion()
                // The prefix depends only on the 5.0.0.A000 version comparison: "UTC/GMT" when it
                // reports true, "GMT" otherwise.
                val prefix =
                    if (isVersionNewerWithSuffix(
                            "5.0.0.A000",
                            firmwareVersion
                        )
                    ) {
                        "UTC/GMT"
                    } else "GMT"
                // Three version comparisons pick one of four description tables. If the chosen
                // table yields no resource id for this timezone id, the label falls back to the
                // entry's own description text.
                val description: String? =
                    (if (isVersionNewerWithSuffix(
                            "5.0.0.A000",
                            firmwareVersion
                        )
                    ) {
                        if (isVersionNewerWithSuffix(
                                "5.1.5.R000",
                                firmwareVersion
                            )
                        ) {
                            TimezoneDefine.INSTANCE.getTimezoneDescriptionV515MessageResourceId(
                                timezoneData.id
                            )
                        } else {
                            TimezoneDefine.INSTANCE.getTimezoneDescriptionV5MessageResourceId(
                                timezoneData.id
                            )
                        }
                    } else {
                        if (isVersionNewerWithSuffix(
                                "4.3.4.R000",
                                firmwareVersion
                            )
                        ) {
                            TimezoneDefine.INSTANCE.getTimezoneDescriptionV434MessageResourceId(
                                timezoneData.id
                            )
                        } else {
                            TimezoneDefine.INSTANCE.getTimezoneDescriptionV3MessageResourceId(
                                timezoneData.id
                            )
                        }
                    })?.let { resId ->
                    context.getString(resId)
                } ?: timezoneData.description

                // For example, prefix "GMT", offset "+08:00" and description "X" give "(GMT+08:00)
                // X"; an empty offset gives "(GMT) X".
                if (timezoneData.offset.isEmpty()) {
                    "($prefix) $description"
                } else {
                    "($prefix${timezoneData.offset}) $description"
                }
            }

            val spinnerData = ArrayAdapter(requireContext(), R.layout.spinner_center, list)
            spinnerData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            mBinding.timezoneSpinner.adapter = spinnerData
            // Stores the whole timezone data object, not the position, looked up by position in
            // the same list the labels were mapped from.
            mBinding.timezoneSpinner.onItemSelectedListener = onSelected { position -> getViewModel().settings.timezoneData = timezoneDatas[position] }

            // A timezone already chosen in the settings wins; otherwise the device's local
            // timezone is preselected. The match uses indexOf, so it relies on equality of the
            // timezone data objects.
            val timezoneData = getViewModel().settings.timezoneData
                ?: SettingsUtils.findLocalTimezone()
            val position = timezoneDatas.indexOf(timezoneData)
            mBinding.timezoneSpinner.setSelection(position)
        }

        // Three choices whose spinner position is stored directly as settings.timeType, so this
        // array's order defines the meaning of the stored number.
        val timeFormatArray =
            arrayOf(getString(2131887401),
                getString(2131887397),
                getString(2131887403))
        val timeFormatSpinnerData =
            ArrayAdapter(requireContext(), R.layout.spinner_center, timeFormatArray)
        timeFormatSpinnerData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.timeTypeSpinner.adapter = timeFormatSpinnerData
        mBinding.timeTypeSpinner.onItemSelectedListener =
            onSelected { position -> getViewModel().settings.timeType = position }
        // The stored timeType is used as a position, so it is expected to lie in 0 to 2.
        mBinding.timeTypeSpinner.setSelection(getViewModel().settings.timeType)

        val dateFormatSpinnerData = ArrayAdapter(
            requireContext(), R.layout.spinner_center,
            InitialDefine.INSTANCE.dateFormatArray
        )
        dateFormatSpinnerData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.dateFormatSpinner.adapter = dateFormatSpinnerData
        // Stores the index into InitialDefine.INSTANCE.dateFormatArray, the same array
        // updateDateText reads, then redraws the date so the new format shows at once.
        mBinding.dateFormatSpinner.onItemSelectedListener =
            onSelected { position -> getViewModel().settings.dateFormat = position; updateDateText() }
        mBinding.dateFormatSpinner.setSelection(getViewModel().settings.dateFormat)

        // Two choices stored as settings.timeFormat: position 0 drives the 12-hour display in
        // updateTimeText, and position 1 makes pickTime open in 24-hour mode.
        val timeSystemSpinnerData = ArrayAdapter(
            requireContext(),
            R.layout.spinner_center,
            arrayOf(
                getString(2131887388),
                getString(2131887389)
            )
        )
        timeSystemSpinnerData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.timeFormatSpinner.adapter = timeSystemSpinnerData
        mBinding.timeFormatSpinner.onItemSelectedListener =
            onSelected { position -> getViewModel().settings.timeFormat = position; updateTimeText() }
        mBinding.timeFormatSpinner.setSelection(getViewModel().settings.timeFormat)

        // Unlike the other spinners, the NTP choice is stored as the full display string. The
        // stored ntpServer must equal one of these strings exactly to be preselected.
        val ntpList = arrayOf(
            "pool.ntp.org -- Worldwide",
            "asia.pool.ntp.org -- Asia",
            "europe.pool.ntp.org -- Europe",
            "north-america.pool.ntp.org -- North America",
            "oceania.pool.ntp.org -- Oceania",
            "south-america.pool.ntp.org -- South America"
        )
        val ntpServiceSpinnerData =
            ArrayAdapter(requireContext(), R.layout.spinner_center, ntpList)
        ntpServiceSpinnerData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.ntpServerSpinner.adapter = ntpServiceSpinnerData
        mBinding.ntpServerSpinner.onItemSelectedListener =
            onSelected { position -> getViewModel().settings.ntpServer = ntpList[position] }
        val position = ntpList.indexOf(getViewModel().settings.ntpServer)
        mBinding.ntpServerSpinner.setSelection(position)

        // Three sync-frequency choices stored as settings.frequency by position, so their order
        // fixes what each stored number means.
        val synchronousFrequencyArray = arrayOf(
            getString(2131887394),
            getString(2131887418),
            getString(2131887402),
        )
        val synchronousFrequencySpinnerData =
            ArrayAdapter(requireContext(), R.layout.spinner_center, synchronousFrequencyArray)
        synchronousFrequencySpinnerData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mBinding.frequencySpinner.adapter = synchronousFrequencySpinnerData
        mBinding.frequencySpinner.onItemSelectedListener =
            onSelected { position -> getViewModel().settings.frequency = position }
        mBinding.frequencySpinner.setSelection(getViewModel().settings.frequency)

        // Each row layout forwards its click to the matching spinner's performClick, so tapping
        // anywhere on the row opens that dropdown. The date and time rows open dialogs instead.
        mBinding.timezoneLayout.setOnClickListener(
            { mBinding.timezoneSpinner.performClick() }
        )
        mBinding.timeTypeLayout.setOnClickListener(
            { mBinding.timeTypeSpinner.performClick() }
        )
        mBinding.dateLayout.setOnClickListener(
            { pickDate() }
        )
        mBinding.timeLayout.setOnClickListener(
            { pickTime() }
        )
        mBinding.dateFormatLayout.setOnClickListener(
            { mBinding.dateFormatSpinner.performClick() }
        )
        mBinding.timeFormatLayout.setOnClickListener(
            { mBinding.timeFormatSpinner.performClick() }
        )
        mBinding.ntpServerLayout.setOnClickListener(
            { mBinding.ntpServerSpinner.performClick() }
        )
        mBinding.frequencyLayout.setOnClickListener(
            { mBinding.frequencySpinner.performClick() }
        )
        // The binding root is the ScrollView cast above.
        return mBinding.root
    }

    override fun onNextStep(initialActivity: InitialCustomSetupActivity) {
        // Moving forward goes through the activity's createAndShowFragment with the network step,
        // while moving back uses showFragment with the basic step.
        initialActivity.createAndShowFragment(InitialCustomNetworkFragment::class.java)
    }

    override fun onPreviousStep(initialActivity: InitialCustomSetupActivity) {
        initialActivity.showFragment(InitialCustomBasicFragment::class.java)
    }

    /** A spinner listener that passes the chosen position (a real selection only) to [onPick]. */
    private fun onSelected(onPick: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Negative positions are ignored, so callers only ever receive an index of zero or
            // more.
            if (position >= 0) onPick(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /** The date row opens a date picker on the stored date (zero-based month in the dialog). */
    private fun pickDate() {
        val settings = getViewModel().settings
        // The stored month is one-based and the dialog's is zero-based. For example, stored month
        // 3 opens the dialog on index 2, and picking index 11 stores 12.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            settings.year = year
            settings.month = month + 1
            settings.day = day
            updateDateText()
        }, settings.year, settings.month - 1, settings.day).show()
    }

    /** The time row opens a time picker; 24-hour only when the time format is 1. */
    private fun pickTime() {
        val settings = getViewModel().settings
        // Hour and minute are passed straight through. The last argument is true only when
        // timeFormat is 1, so any other stored value opens a 12-hour picker.
        TimePickerDialog(requireContext(), { _, hour, minute ->
            settings.hour = hour
            settings.minute = minute
            updateTimeText()
        }, settings.hour, settings.minute, settings.timeFormat == 1).show()
    }

    @SuppressLint("SetTextI18n")
    fun updateDateText() {
        // Maps the stored index back to its pattern string, which the when below matches
        // literally.
        val dateFormat =
            InitialDefine.INSTANCE.dateFormatArray[getViewModel().settings.dateFormat]
        val year = getViewModel().settings.year
        val month = getViewModel().settings.month
        val day = getViewModel().settings.day
        // Concatenating "" with 0 and the number zero-pads single digits; for example, month 7
        // becomes "07" and month 12 stays "12".
        val monthText = (if (month < 10) "" + 0 + month else "" + month)
        val dayText = (if (day < 10) "" + 0 + day else "" + day)
        // For example, day 5 and month 11 under "DD.MM.YYYY" give "05.11." followed by the year.
        // Any string not listed falls to the year-first slash form.
        val dateText = when (dateFormat) {
            "MM/DD/YYYY" -> "$monthText/$dayText/$year"
            "DD/MM/YYYY" -> "$dayText/$monthText/$year"
            "MM-DD-YYYY" -> "$monthText-$dayText-$year"
            "DD-MM-YYYY" -> "$dayText-$monthText-$year"
            "MM.DD.YYYY" -> "$monthText.$dayText.$year"
            "DD.MM.YYYY" -> "$dayText.$monthText.$year"
            "YYYY-MM-DD" -> "$year-$monthText-$dayText"
            "YYYY.MM.DD" -> "$year.$monthText.$dayText"
            else -> "$year/$monthText/$dayText"
        }
        mBinding.dateText.text = dateText
    }

    @SuppressLint("SetTextI18n")
    fun updateTimeText() {
        val context = requireContext()
        // This holds settings.timeFormat, the 12-hour or 24-hour choice, not settings.timeType
        // from the time type spinner.
        val timeType = getViewModel().settings.timeFormat
        val hour = getViewModel().settings.hour
        val minute = getViewModel().settings.minute
        // timeFormat 0 selects the 12-hour display: hours 12 to 23 take the PM string and the hour
        // is reduced mod 12, with 0 shown as 12. For example, hour 14 and minute 5 give the PM
        // text, then "02 : 05".
        val timeText = if (timeType == 0) {
            val hourAndHalfDayText = hour.rem(12).let { if (it == 0) 12 else it }
            (if (hour > 11) R.string.date_and_time_time_meridiem_pm else R.string.date_and_time_time_meridiem_am).let {
                context.getString(it)
            } + " " + (
                    (if (hourAndHalfDayText < 10) "" + 0 + hourAndHalfDayText
                    else "" + hourAndHalfDayText) + " : " + (
                    if (minute < 10) "" + 0 + minute
                    else "" + minute))
        } else {
            (if (hour < 10) "" + 0 + hour else "" + hour) + " : " + (
                    if (minute < 10) "" + 0 + minute
                    else minute
                    )
        }
        // Written straight to the bound view, so this must not run before onCreateView has
        // assigned mBinding.
        mBinding.timeText.text = timeText
    }
}
