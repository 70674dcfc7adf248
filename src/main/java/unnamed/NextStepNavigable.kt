package unnamed

import com.velveza.aimaster.initial.InitialCustomSetupActivity

/** A custom setup step with a next step: the setup screen's next button calls it. */
interface NextStepNavigable {
    fun onNextStep(activity: InitialCustomSetupActivity)
}
